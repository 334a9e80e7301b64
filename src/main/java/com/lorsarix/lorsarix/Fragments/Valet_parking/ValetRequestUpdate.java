/*
 * Request body for a valet booking update, holding who returned the vehicle, payment details,
 * complaint remarks with images and the duration. Gson writes each field under its snake_case key.
 */
package com.lorsarix.lorsarix.Fragments.Valet_parking;

import com.lorsarix.lorsarix.Model.Image;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValetRequestUpdate {
    @SerializedName("returned_by")
    @Expose
    private String returned_by;
    @SerializedName("amount_collected")
    @Expose
    private String amount_collected;
    @SerializedName("payment_mode")
    @Expose
    private String payment_mode;
    @SerializedName("payment_remarks")
    @Expose
    private String payment_remarks;
    @SerializedName("complaint_remarks")
    @Expose
    private String complaint_remarks;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("complaint_images")
    @Expose
    private List<Image> complaint_images;

    /**
     * Fields are private with no setters, so all values are fixed here; under Gson's default
     * settings a null argument is left out of the JSON.
     */
    public ValetRequestUpdate(String returned_by,
                              String amount_collected,
                              String payment_mode,
                              String payment_remarks,
                              String complaint_remarks,
                              String duration,
                              List<Image> complaint_images) {
        this.returned_by = returned_by;
        this.amount_collected = amount_collected;
        this.payment_mode = payment_mode;
        this.payment_remarks = payment_remarks;
        this.complaint_remarks = complaint_remarks;
        this.duration = duration;
        this.complaint_images = complaint_images;
    }

}

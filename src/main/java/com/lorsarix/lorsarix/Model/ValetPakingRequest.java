/*
 * Builds the body of a valet parking request, which Gson turns into JSON under the snake_case
 * keys. There are no getters or setters, so the constructor is the only way to set values and
 * serialization is the only way they are read back. Vehicle, guest and tag details are strings,
 * and three lists carry Image entries.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValetPakingRequest {
    @SerializedName("vehicle_number")
    @Expose
    private String vehicle_number;
    @SerializedName("mobile_number")
    @Expose
    private String mobile_number;
    @SerializedName("guest_name")
    @Expose
    private String guest_name;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicle_type;
    @SerializedName("guest_type")
    @Expose
    private String guest_type;
    @SerializedName("tag_number")
    @Expose
    private String tag_number;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("colour")
    @Expose
    private String colour;
    @SerializedName("vehicle_body_details")
    @Expose
    private String vehicle_body_details;

    @SerializedName("valuables_in_vehicle")
    @Expose
    private String valuables_in_vehicle;
    @SerializedName("front_view_image")
    @Expose
    private List<Image> front_view_image;

    @SerializedName("complaint_images")
    @Expose
    private List<Image> complaint_images;
    @SerializedName("images")
    @Expose
    private List<Image> images;

    /**
     * Parameter order differs from field order: vehicle_type and tag_number come last, after
     * images, so a call that passes them in field order still compiles but swaps the strings. Gson
     * omits null fields when serializing unless serializeNulls is enabled, so a null list drops
     * its key from the JSON.
     */
    public ValetPakingRequest(String vehicle_number, String mobile_number, String guest_name, String guest_type, String make, String model, String colour, String vehicle_body_details, String valuables_in_vehicle, List<Image> front_view_image, List<Image> complaint_images, List<Image> images,String vehicle_type,String tag_number) {
        this.vehicle_number = vehicle_number;
        this.mobile_number = mobile_number;
        this.guest_name = guest_name;
        this.vehicle_type=vehicle_type;
        this.guest_type = guest_type;
        this.tag_number= tag_number;
        this.make = make;
        this.model = model;
        this.colour = colour;
        this.vehicle_body_details = vehicle_body_details;
        this.valuables_in_vehicle = valuables_in_vehicle;
        this.front_view_image = front_view_image;
        this.complaint_images = complaint_images;
        this.images = images;
    }
}

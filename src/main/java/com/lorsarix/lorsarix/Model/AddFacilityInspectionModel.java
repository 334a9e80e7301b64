/*
 * Request body for adding a facility inspection, which Gson serialises under snake_case keys.
 * Every value, identifiers included, travels as a String, and the inspection's images go in as a
 * list. The class has no getters or setters, so the constructor is the only way its fields get
 * values from Java code, and Gson reads them by reflection.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddFacilityInspectionModel {
    @SerializedName("service_request")
    @Expose
    private String service_request;
    @SerializedName("inspection_date")
    @Expose
    private String inspection_date;
    @SerializedName("department_id")
    @Expose
    private String department_id;
    @SerializedName("work_department_id")
    @Expose
    private String work_department_id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("action_taken")
    @Expose
    private String action_taken;
    @SerializedName("observation")
    @Expose
    private String observation;
    @SerializedName("sublocation_id")
    @Expose
    private String sublocation_id;
    @SerializedName("location_id")
    @Expose
    private String location_id;
    @SerializedName("company_id")
    @Expose
    private String company_id;
    @SerializedName("division_id")
    @Expose
    private String division_id;
    @SerializedName("block_id")
    @Expose
    private String block_id;
    @SerializedName("section_id")
    @Expose
    private String section_id;
    /**
     * Left null unless the constructor is given a list. Gson leaves out null fields by default, so
     * a null here drops the "image" key from the JSON entirely.
     */
    @SerializedName("image")
    @Expose
    private List<ImageRequestData> image = null;

    /**
     * The constructor takes fifteen arguments, and all but the last are Strings, in the same order
     * as the fields. Swapping two of them, such as location_id and sublocation_id, still compiles
     * and sends the wrong ids, so callers have to match this order exactly.
     */
    public AddFacilityInspectionModel(String service_request, String inspection_date, String department_id, String work_department_id, String status, String remarks, String action_taken, String observation, String sublocation_id, String location_id, String company_id, String division_id, String block_id, String section_id, List<ImageRequestData> image) {
        this.service_request = service_request;
        this.inspection_date = inspection_date;
        this.department_id = department_id;
        this.work_department_id = work_department_id;
        this.status = status;
        this.remarks = remarks;
        this.action_taken = action_taken;
        this.observation = observation;
        this.sublocation_id = sublocation_id;
        this.location_id = location_id;
        this.company_id = company_id;
        this.division_id = division_id;
        this.block_id = block_id;
        this.section_id = section_id;
        this.image = image;
    }
}

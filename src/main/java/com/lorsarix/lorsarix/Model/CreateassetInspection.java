/*
 * Maps one inspection record to and from JSON through Gson. It carries string ids for where the
 * asset sits and who holds it, date and time text, free-text remarks and status, a list of images
 * and a list of problem strings. Accessors only read and assign, and the class checks nothing, so
 * any field left unset stays null and Gson with default settings omits it when serialising.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreateassetInspection {
    /**
     * asset and asset_id are separate keys, and the class neither derives one from the other nor
     * keeps them in step.
     */
    @SerializedName("asset")
    @Expose
    private String asset;
    @SerializedName("asset_id")
    @Expose
    private String asset_id;
    /**
     * The block, section, location and sublocation ids are independent strings, and nothing here
     * checks that they belong together.
     */
    @SerializedName("block_id")
    @Expose
    private String block_id;
    @SerializedName("company_id")
    @Expose
    private String company_id;
    @SerializedName("condition")
    @Expose
    private String condition;
    @SerializedName("custodian_id")
    @Expose
    private String custodian_id;
    @SerializedName("division_id")
    @Expose
    private String division_id;
    /**
     * Unlike CreateAssetModel, whose key is images, this list is written under the key image. Both
     * hold ImageRequestData, so a list can be passed between the two unchanged, but the JSON key
     * differs.
     */
    @SerializedName("image")
    @Expose
    private List<ImageRequestData> image = null;
    /**
     * Date and time are separate strings with no format enforced, so the JSON carries exactly the
     * text set here.
     */
    @SerializedName("inspection_date")
    @Expose
    private String inspection_date;
    @SerializedName("inspection_scheduling_id")
    @Expose
    private String inspection_scheduling_id;
    @SerializedName("inspection_time")
    @Expose
    private String inspection_time;
    @SerializedName("inspection_type")
    @Expose
    private String inspection_type;
    @SerializedName("location_id")
    @Expose
    private String location_id;
    /**
     * The brackets are part of the key, so Gson writes a JSON array under "pm_cali_problem[]" and
     * reads only a value stored under that exact name. The field is declared as ArrayList rather
     * than List, so its setter accepts only an ArrayList.
     */
    @SerializedName("pm_cali_problem[]")
    @Expose
    private ArrayList<String> pm_cali_problem;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("section_id")
    @Expose
    private String section_id;
    @SerializedName("service_request")
    @Expose
    private String service_request;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("sublocation_id")
    @Expose
    private String sublocation_id;
    @SerializedName("used_by")
    @Expose
    private String used_by;

    public String getAsset() {
        return asset;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public String getBlock_id() {
        return block_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCondition() {
        return condition;
    }

    public String getCustodian_id() {
        return custodian_id;
    }

    public String getDivision_id() {
        return division_id;
    }

    /**
     * Returns the live list, not a copy, so edits made through it change what a later
     * serialisation writes.
     */
    public List<ImageRequestData> getImage() {
        return image;
    }

    public String getInspection_date() {
        return inspection_date;
    }

    public String getInspection_scheduling_id() {
        return inspection_scheduling_id;
    }

    public String getInspection_time() {
        return inspection_time;
    }

    public String getInspection_type() {
        return inspection_type;
    }

    public String getLocation_id() {
        return location_id;
    }

    /**
     * Returns the stored ArrayList itself, so items added after the setter was called still appear
     * in the JSON.
     */
    public ArrayList<String> getPm_cali_problem() {
        return pm_cali_problem;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSection_id() {
        return section_id;
    }

    public String getService_request() {
        return service_request;
    }

    public String getStatus() {
        return status;
    }

    public String getSublocation_id() {
        return sublocation_id;
    }

    public String getUsed_by() {
        return used_by;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCustodian_id(String custodian_id) {
        this.custodian_id = custodian_id;
    }

    public void setDivision_id(String division_id) {
        this.division_id = division_id;
    }

    public void setImage(List<ImageRequestData> image) {
        this.image = image;
    }

    public void setInspection_date(String inspection_date) {
        this.inspection_date = inspection_date;
    }

    public void setInspection_scheduling_id(String inspection_scheduling_id) {
        this.inspection_scheduling_id = inspection_scheduling_id;
    }

    public void setInspection_time(String inspection_time) {
        this.inspection_time = inspection_time;
    }

    public void setInspection_type(String inspection_type) {
        this.inspection_type = inspection_type;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    /**
     * Stores the caller's list by reference rather than copying it.
     */
    public void setPm_cali_problem(ArrayList<String> pm_cali_problem) {
        this.pm_cali_problem = pm_cali_problem;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public void setService_request(String service_request) {
        this.service_request = service_request;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSublocation_id(String sublocation_id) {
        this.sublocation_id = sublocation_id;
    }

    /**
     * used_by is stored apart from custodian_id, and setting one leaves the other untouched.
     */
    public void setUsed_by(String used_by) {
        this.used_by = used_by;
    }
}

/*
 * Holds one inspection record as Gson reads it from JSON and writes it back. Each field is bound
 * to a snake_case key by @SerializedName, and @Expose only matters when the Gson instance is built
 * to keep exposed fields alone. Every value except the image list is plain text, so ids and dates
 * stay as the strings received and any parsing is left to callers. SingleFCInspectionReqResponse
 * carries one of these under its "data" key.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingleFCInspectionReqData {
    @SerializedName("action_taken")
    @Expose
    private String actionTaken;
    @SerializedName("block_id")
    @Expose
    private String blockId;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("division_id")
    @Expose
    private String divisionId;
    /**
     * A JSON number at this key is read by Gson as its text, so an id sent as 42 comes back from
     * getId as "42".
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Stays null when the JSON has no "image" key or has null there, so callers must check for
     * null before looping. An empty JSON array gives an empty list instead.
     */
    @SerializedName("image")
    @Expose
    private List<Image> image = null;
    /**
     * Kept as the raw string; no date format is checked on read or write.
     */
    @SerializedName("inspection_date")
    @Expose
    private String inspectionDate;
    @SerializedName("location_id")
    @Expose
    private String locationId;
    @SerializedName("observation")
    @Expose
    private String observation;
    @SerializedName("ref")
    @Expose
    private String ref;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("sublocation_id")
    @Expose
    private String sublocationId;

    public String getActionTaken() {
        return actionTaken;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this record.
     */
    public List<Image> getImage() {
        return image;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getObservation() {
        return observation;
    }

    public String getRef() {
        return ref;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getStatus() {
        return status;
    }

    public String getSublocationId() {
        return sublocationId;
    }

    public void setActionTaken(String actionTaken) {
        this.actionTaken = actionTaken;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(List<Image> image) {
        this.image = image;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSublocationId(String sublocationId) {
        this.sublocationId = sublocationId;
    }

}

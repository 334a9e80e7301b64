/*
 * Record for a facility inspection as the server returns it inside AddFacilityinspnReqResponse.
 * Gson fills the camelCase fields from the snake_case keys named in @SerializedName, and any key
 * that is missing leaves its field null. Every value is held as a String, identifiers included.
 * Callers read the record through the getters, and the setters let them change it.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFacilityinspnReq {

    /**
     * The JSON key is fixed by the annotation string and not by the Java field name. Renaming the
     * field is therefore harmless, but changing the string stops this field from matching the
     * payload.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ref")
    @Expose
    private String ref;
    /**
     * Kept as its own key next to "id" and "ref". Each of the three maps on its own, and none is
     * derived from another.
     */
    @SerializedName("id_api")
    @Expose
    private String id_api;
    /**
     * Maps "inspection_date" to inspectionDate. The date stays the raw String from the JSON, and
     * no parsing or format check happens here.
     */
    @SerializedName("inspection_date")
    @Expose
    private String inspectionDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("action_taken")
    @Expose
    private String actionTaken;
    @SerializedName("observation")
    @Expose
    private String observation;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("location_id")
    @Expose
    private String locationId;
    @SerializedName("sublocation_id")
    @Expose
    private String sublocationId;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("division_id")
    @Expose
    private String divisionId;
    @SerializedName("block_id")
    @Expose
    private String blockId;
    @SerializedName("section_id")
    @Expose
    private String sectionId;

    /**
     * The getters return the stored values as they are, which includes null for any key that was
     * missing from the JSON.
     */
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

    public String getId_api() {
        return id_api;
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

    /**
     * The setters only assign the value, with no validation, so an empty or null string is stored
     * as given.
     */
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

    public void setId_api(String id_api) {
        this.id_api = id_api;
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

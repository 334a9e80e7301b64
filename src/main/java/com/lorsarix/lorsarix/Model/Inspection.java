/*
 * Holds one inspection record as Gson reads it from or writes it to JSON. Each field carries the
 * JSON key it maps to, and the class adds no logic beyond plain getters and setters. Gson fills
 * the fields directly by reflection, so the setters serve only code that builds or edits a record
 * itself. Dates and times stay as the text the JSON carries, and several keys are typed as Object
 * so that any JSON shape under them is accepted.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Inspection {

    @SerializedName("action_taken")
    @Expose
    private String actionTaken;
    /**
     * Integer rather than int, so a missing or JSON null asset_id leaves null instead of 0;
     * unboxing it into an int without a check throws NullPointerException. The same holds for
     * every Integer field below.
     */
    @SerializedName("asset_id")
    @Expose
    private Integer assetId;
    @SerializedName("condition")
    @Expose
    private String condition;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("custodian_id")
    @Expose
    private Integer custodianId;
    /**
     * Typed as Object, so Gson keeps whatever arrives in its generic form: null stays null, text
     * becomes a String, a number becomes a Double by default, an object becomes a map and an array
     * becomes a list. Callers must check the type before casting, and the other Object fields
     * behave the same way.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("dresets")
    @Expose
    private Object dresets;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The explicit null initializer matches the default. When image is absent from the JSON, the
     * getter returns null rather than an empty list, and each element takes the same generic form
     * as the Object fields.
     */
    @SerializedName("image")
    @Expose
    private List<Object> image = null;
    /**
     * Date and time are kept as two separate strings exactly as received; nothing here parses or
     * validates their format.
     */
    @SerializedName("inspection_date")
    @Expose
    private String inspectionDate;
    @SerializedName("inspection_scheduling_id")
    @Expose
    private Integer inspectionSchedulingId;
    @SerializedName("inspection_time")
    @Expose
    private String inspectionTime;
    @SerializedName("inspection_type")
    @Expose
    private String inspectionType;
    @SerializedName("observation")
    @Expose
    private String observation;
    @SerializedName("pm_cali_check")
    @Expose
    private Object pmCaliCheck;
    @SerializedName("pm_cali_problem")
    @Expose
    private Object pmCaliProblem;
    @SerializedName("ref")
    @Expose
    private String ref;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("service_request")
    @Expose
    private Integer serviceRequest;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("used_by")
    @Expose
    private Integer usedBy;
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    /**
     * The accessors only read and assign, without copying. The list returned by getImage is the
     * field itself, so changes made through it alter this record.
     */
    public String getActionTaken() {
        return actionTaken;
    }

    public void setActionTaken(String actionTaken) {
        this.actionTaken = actionTaken;
    }

    public Integer getAssetId() {
        return assetId;
    }

    public void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getCustodianId() {
        return custodianId;
    }

    public void setCustodianId(Integer custodianId) {
        this.custodianId = custodianId;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Object getDresets() {
        return dresets;
    }

    public void setDresets(Object dresets) {
        this.dresets = dresets;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<Object> getImage() {
        return image;
    }

    /**
     * Stores the caller's list as it is, so later changes to that list show through getImage.
     */
    public void setImage(List<Object> image) {
        this.image = image;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public Integer getInspectionSchedulingId() {
        return inspectionSchedulingId;
    }

    public void setInspectionSchedulingId(Integer inspectionSchedulingId) {
        this.inspectionSchedulingId = inspectionSchedulingId;
    }

    public String getInspectionTime() {
        return inspectionTime;
    }

    public void setInspectionTime(String inspectionTime) {
        this.inspectionTime = inspectionTime;
    }

    public String getInspectionType() {
        return inspectionType;
    }

    public void setInspectionType(String inspectionType) {
        this.inspectionType = inspectionType;
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public Object getPmCaliCheck() {
        return pmCaliCheck;
    }

    public void setPmCaliCheck(Object pmCaliCheck) {
        this.pmCaliCheck = pmCaliCheck;
    }

    public Object getPmCaliProblem() {
        return pmCaliProblem;
    }

    public void setPmCaliProblem(Object pmCaliProblem) {
        this.pmCaliProblem = pmCaliProblem;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getServiceRequest() {
        return serviceRequest;
    }

    public void setServiceRequest(Integer serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getUsedBy() {
        return usedBy;
    }

    public void setUsedBy(Integer usedBy) {
        this.usedBy = usedBy;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}

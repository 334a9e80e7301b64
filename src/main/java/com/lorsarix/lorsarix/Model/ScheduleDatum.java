/*
 * Holds one schedule entry as Gson maps it from JSON, with each field bound by @SerializedName to
 * its snake_case key and the entry's assets nested as a list of SchedulerAsset. Accessors only
 * read and replace fields, and no field is checked or converted. Any key missing from the JSON
 * leaves its field null, so callers must test before use.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleDatum {

    @SerializedName("asset_count")
    @Expose
    private Integer assetCount;
    /**
     * Typed Object because the JSON shape is left open. Gson then stores a JSON string as String,
     * a number as Double, an object as a map and an array as a list, so readers need an instanceof
     * check before casting.
     */
    @SerializedName("certified_by")
    @Expose
    private Object certifiedBy;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("dresets")
    @Expose
    private Object dresets;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("inspected_by")
    @Expose
    private Object inspectedBy;
    /**
     * Kept as the raw JSON string; no date parsing happens here, so the format is whatever the
     * JSON carries.
     */
    @SerializedName("inspection_date")
    @Expose
    private String inspectionDate;
    @SerializedName("inspection_status")
    @Expose
    private String inspectionStatus;
    @SerializedName("inspection_type")
    @Expose
    private String inspectionType;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Stays null, not an empty list, when "scheduler_assets" is absent or JSON null, so check for
     * null before iterating.
     */
    @SerializedName("scheduler_assets")
    @Expose
    private List<SchedulerAsset> schedulerAssets = null;
    @SerializedName("scheduler_code")
    @Expose
    private String schedulerCode;
    @SerializedName("scheduler_id")
    @Expose
    private String schedulerId;
    @SerializedName("scheduler_name")
    @Expose
    private String schedulerName;
    @SerializedName("signature")
    @Expose
    private Object signature;
    /**
     * A JSON array of strings, unlike the single-string technicianId below. The two come from
     * separate keys, and nothing here keeps them in step.
     */
    @SerializedName("technician_api_id")
    @Expose
    private List<String> technicianApiId;
    @SerializedName("technician_id")
    @Expose
    private String technicianId;
    /**
     * Uses the same open Object typing as certifiedBy, so a numeric time arrives as Double and a
     * text time as String.
     */
    @SerializedName("time_from")
    @Expose
    private Object timeFrom;
    @SerializedName("time_to")
    @Expose
    private Object timeTo;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("workdepartmentid")
    @Expose
    private String workdepartmentid;

    /**
     * Returns a boxed Integer, so unboxing it into an int throws NullPointerException when
     * "asset_count" was missing. Nothing here checks it against the size of schedulerAssets.
     */
    public Integer getAssetCount() {
        return assetCount;
    }

    public Object getCertifiedBy() {
        return certifiedBy;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Object getDresets() {
        return dresets;
    }

    public String getId() {
        return id;
    }

    public Object getInspectedBy() {
        return inspectedBy;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public String getInspectionStatus() {
        return inspectionStatus;
    }

    public String getInspectionType() {
        return inspectionType;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the list itself, not a copy, so changes the caller makes to it show up in this
     * object.
     */
    public List<SchedulerAsset> getSchedulerAssets() {
        return schedulerAssets;
    }

    public String getSchedulerCode() {
        return schedulerCode;
    }

    public String getSchedulerId() {
        return schedulerId;
    }

    public String getSchedulerName() {
        return schedulerName;
    }

    public Object getSignature() {
        return signature;
    }

    public List<String> getTechnicianApiId() {
        return technicianApiId;
    }

    public String getTechnicianId() {
        return technicianId;
    }

    public Object getTimeFrom() {
        return timeFrom;
    }

    public Object getTimeTo() {
        return timeTo;
    }

    public String getUid() {
        return uid;
    }

    public String getWorkdepartmentid() {
        return workdepartmentid;
    }

    public void setAssetCount(Integer assetCount) {
        this.assetCount = assetCount;
    }

    public void setCertifiedBy(Object certifiedBy) {
        this.certifiedBy = certifiedBy;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDresets(Object dresets) {
        this.dresets = dresets;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInspectedBy(Object inspectedBy) {
        this.inspectedBy = inspectedBy;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public void setInspectionStatus(String inspectionStatus) {
        this.inspectionStatus = inspectionStatus;
    }

    public void setInspectionType(String inspectionType) {
        this.inspectionType = inspectionType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given reference as is; passing null clears the assets.
     */
    public void setSchedulerAssets(List<SchedulerAsset> schedulerAssets) {
        this.schedulerAssets = schedulerAssets;
    }

    public void setSchedulerCode(String schedulerCode) {
        this.schedulerCode = schedulerCode;
    }

    public void setSchedulerId(String schedulerId) {
        this.schedulerId = schedulerId;
    }

    public void setSchedulerName(String schedulerName) {
        this.schedulerName = schedulerName;
    }

    public void setSignature(Object signature) {
        this.signature = signature;
    }

    public void setTechnicianApiId(List<String> technicianApiId) {
        this.technicianApiId = technicianApiId;
    }

    public void setTechnicianId(String technicianId) {
        this.technicianId = technicianId;
    }

    public void setTimeFrom(Object timeFrom) {
        this.timeFrom = timeFrom;
    }

    public void setTimeTo(Object timeTo) {
        this.timeTo = timeTo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWorkdepartmentid(String workdepartmentid) {
        this.workdepartmentid = workdepartmentid;
    }
}

/*
 * Holds one scheduled-inspection record that Gson decodes from JSON, with each key given by the
 * @SerializedName above its field, and offers a getter and setter for every value. No method
 * checks or converts anything, so getters return exactly what Gson or a setter stored. Any key
 * missing from the JSON leaves its field null. Each element of the scheduler_assets array is
 * decoded into a SchedulerAssetlist.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetSchedulerData {

    /**
     * Boxed Integer, so an absent or JSON-null api_id stays null, and unboxing it into an int
     * without a check throws NullPointerException. asset_count and inspection_type_id behave the
     * same way.
     */
    @SerializedName("api_id")
    @Expose
    private Integer apiId;
    @SerializedName("asset_count")
    @Expose
    private Integer assetCount;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: text stays a String, a number
     * becomes a Double (3 becomes 3.0), an object becomes a map and an array a list. Callers must
     * check the runtime type before casting. time_from and time_to follow the same rule.
     */
    @SerializedName("dresets")
    @Expose
    private Object dresets;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("inspection_date")
    @Expose
    private String inspectionDate;
    @SerializedName("inspection_status")
    @Expose
    private String inspectionStatus;
    @SerializedName("inspection_type")
    @Expose
    private String inspectionType;
    @SerializedName("inspection_type_id")
    @Expose
    private Integer inspectionTypeId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Starts null and stays null when the key is absent, so a missing list and an empty one
     * differ: [] gives an empty list, while no key gives null.
     */
    @SerializedName("scheduler_assets")
    @Expose
    private List<SchedulerAssetlist> schedulerAssets = null;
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
    private String signature;
    /**
     * Held as a String while api_id is an Integer; a JSON number here, such as 7, is kept as the
     * text "7", so comparing it with an Integer id needs an explicit parse.
     */
    @SerializedName("technician_api_id")
    @Expose
    private String technicianApiId;
    @SerializedName("technician_id")
    @Expose
    private String technicianId;
    @SerializedName("time_from")
    @Expose
    private Object timeFrom;
    @SerializedName("time_to")
    @Expose
    private Object timeTo;
    @SerializedName("workdepartmentid")
    @Expose
    private String workdepartmentid;

    public Integer getApiId() {
        return apiId;
    }

    public Integer getAssetCount() {
        return assetCount;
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

    public String getInspectionDate() {
        return inspectionDate;
    }

    public String getInspectionStatus() {
        return inspectionStatus;
    }

    public String getInspectionType() {
        return inspectionType;
    }

    public Integer getInspectionTypeId() {
        return inspectionTypeId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list reference itself, so any change a caller makes to the returned list
     * is seen through this object too.
     */
    public List<SchedulerAssetlist> getSchedulerAssets() {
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

    public String getSignature() {
        return signature;
    }

    public String getTechnicianApiId() {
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

    public String getWorkdepartmentid() {
        return workdepartmentid;
    }

    public void setApiId(Integer apiId) {
        this.apiId = apiId;
    }

    public void setAssetCount(Integer assetCount) {
        this.assetCount = assetCount;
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

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public void setInspectionStatus(String inspectionStatus) {
        this.inspectionStatus = inspectionStatus;
    }

    public void setInspectionType(String inspectionType) {
        this.inspectionType = inspectionType;
    }

    public void setInspectionTypeId(Integer inspectionTypeId) {
        this.inspectionTypeId = inspectionTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given reference without copying and accepts null, so later changes to the
     * caller's list show up here.
     */
    public void setSchedulerAssets(List<SchedulerAssetlist> schedulerAssets) {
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

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTechnicianApiId(String technicianApiId) {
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

    public void setWorkdepartmentid(String workdepartmentid) {
        this.workdepartmentid = workdepartmentid;
    }
}

/*
 * Holds one location schedule entry that Gson fills from JSON, matching each field to the key
 * named in its @SerializedName; @Expose keeps every field in play when Gson is set to handle
 * exposed fields only. A key missing from the JSON leaves its field null, because no field starts
 * with any other value. The getters and setters only read and write the fields with no checks, so
 * whatever Gson or a caller supplies is kept as is.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationScheduleResponse {

    /**
     * Typed Object, so Gson picks the Java type from the JSON token: an object becomes a map, an
     * array a list, text a String and any number a Double (5 is read as 5.0). Callers must check
     * the runtime type before casting.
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
    /**
     * The id is a String here, and Gson's String reading also accepts a bare JSON number, so "id":
     * 12 is stored as "12".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("inspected_by")
    @Expose
    private Object inspectedBy;
    /**
     * Kept as the raw JSON text with no date parsing; any conversion or comparison is left to
     * callers.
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
     * A boxed Integer, so a null or missing key gives null rather than 0, and unboxing it
     * unchecked throws NullPointerException; a fractional value such as 2.5 makes Gson fail the
     * whole parse.
     */
    @SerializedName("sub_location_count")
    @Expose
    private Integer sub_location_count;
    /**
     * Starting at null means an entry without this key has no list at all, not an empty one; when
     * the key is present, Gson adds one String per array element.
     */
    @SerializedName("technician_api_id")
    @Expose
    private List<String> technicianApiId = null;
    @SerializedName("technician_id")
    @Expose
    private String technicianId;
    /**
     * Like the other Object fields, time_from and time_to keep the JSON type the server sends, so
     * a number here comes back as a Double, not text.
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

    public Integer getSub_location_count() {
        return sub_location_count;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this object.
     */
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

    public void setSub_location_count(Integer sub_location_count) {
        this.sub_location_count = sub_location_count;
    }

    /**
     * Stores the given reference as is; passing null makes later getTechnicianApiId calls return
     * null.
     */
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

/*
 * Holds one service request as Gson maps it from JSON, with each field tied to its key by
 * @SerializedName. The fields fall into three kinds. String and Integer fields are converted on
 * read. Object fields keep whatever JSON type arrives. The image field keeps the raw Gson tree.
 * The class has no logic beyond plain getters and setters, so every check on missing or oddly
 * typed values falls to the callers that read it after SingleServiceReqResponse unwraps its "data"
 * key.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingleServiceReqData {
    /**
     * Typed as Object, so with Gson's default settings a JSON string stays a String, a number
     * becomes a Double (7 arrives as 7.0), an object becomes a Map and an array a List. Callers
     * must test the type before casting.
     */
    @SerializedName("admin_remarks")
    @Expose
    private Object adminRemarks;
    /**
     * Bound to "asset_id". The separate "assetid" key feeds assetrfid below, so these two bindings
     * must not be swapped.
     */
    @SerializedName("asset_id")
    @Expose
    private String assetId;

    @SerializedName("asset_bar_code")
    @Expose
    private String asset_bar_code;

    @SerializedName("asset_status")
    @Expose
    private String asset_status;
    @SerializedName("assetname")
    @Expose
    private Object assetname;

    /**
     * The Java name differs from its JSON key: "assetid" is read into assetrfid, and getAssetrfid
     * and setAssetrfid are the only way to reach it.
     */
    @SerializedName("assetid")
    @Expose
    private String assetrfid;
    @SerializedName("block_name")
    @Expose
    private Object block_name;
    /**
     * Gson builds each element from one object in the JSON array, using Check's own bindings. A
     * missing or null key leaves this null rather than empty.
     */
    @SerializedName("checklist")
    @Expose
    private List<Check> checklist = null;
    /**
     * Arrives as a Double for a JSON number (90 becomes 90.0), so callers need ((Number)
     * value).intValue() for whole seconds. A string sent here stays a String, and that cast would
     * then throw.
     */
    @SerializedName("consumed_time_seconds")
    @Expose
    private Object consumed_time_seconds;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("created_by_user_id")
    @Expose
    private String created_by_user_id;
    @SerializedName("criticality_type")
    @Expose
    private String criticality_type;
    /**
     * Gson needs a whole number here. A value such as 3.5 or "abc" makes it throw, and the whole
     * response fails to parse. A missing or null key leaves it null, so unboxing getDepartmentid
     * into an int without a check throws.
     */
    @SerializedName("departmentid")
    @Expose
    private Integer departmentid;
    @SerializedName("departmentname")
    @Expose
    private Object departmentname;
    @SerializedName("dept_approve")
    @Expose
    private Object dept_approve;
    @SerializedName("dept_approve_remarks")
    @Expose
    private Object dept_approve_remarks;
    @SerializedName("dept_approved_by")
    @Expose
    private Object dept_approved_by;
    @SerializedName("dept_approved_date")
    @Expose
    private Object dept_approved_date;
    /**
     * Follows the same Integer rules as departmentid. The divisionname beside it is a String, so a
     * numeric name comes through as its text.
     */
    @SerializedName("divisionid")
    @Expose
    private Integer divisionid;
    @SerializedName("divisionname")
    @Expose
    private String divisionname;
    @SerializedName("estimated_time")
    @Expose
    private Object estimatedTime;
    @SerializedName("feedback_description")
    @Expose
    private String feedback_description;
    @SerializedName("hold_time")
    @Expose
    private Object hold_time;
    /**
     * Accepts a JSON string or number; a number such as 105 is kept as "105". The id-like fields
     * here mix String and Integer, so compare them as text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept as an unconverted Gson tree, so an array, an object or a single string is accepted
     * without failing the parse. Callers check isJsonArray, isJsonObject or isJsonPrimitive before
     * reading it.
     */
    @SerializedName("image")
    @Expose
    private JsonElement image;
    @SerializedName("job_description")
    @Expose
    private String jobDescription;
    @SerializedName("job_priority")
    @Expose
    private String jobPriority;
    @SerializedName("job_type")
    @Expose
    private Object job_type;
    /**
     * Integer, so unlike the string id it rejects non-numeric text, and it is null when the key is
     * absent.
     */
    @SerializedName("reopen_id")
    @Expose
    private Integer reopenId;
    @SerializedName("request_date")
    @Expose
    private String requestDate;
    @SerializedName("request_no")
    @Expose
    private String requestNo;
    @SerializedName("request_type")
    @Expose
    private String requestType;
    /**
     * A numeric Integer, while the requested_byname and requested_byphone fields that follow are
     * kept as strings.
     */
    @SerializedName("requested_by")
    @Expose
    private Integer requestedBy;
    @SerializedName("requested_byname")
    @Expose
    private String requestedByname;

    @SerializedName("requested_byphone")
    @Expose
    private String requested_byphone;

    @SerializedName("requester_status")
    @Expose
    private String requester_status;

    @SerializedName("restrict_edit")
    @Expose
    private String restrict_edit;

    @SerializedName("section_name")
    @Expose
    private Object section_name;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("sub_work")
    @Expose
    private Object sub_work;
    /**
     * An Integer, while to_sublocationid below is a String. Comparing the two needs a conversion;
     * for example, String.valueOf(12) matches "12".
     */
    @SerializedName("sublocationid")
    @Expose
    private Integer sublocationid;
    @SerializedName("sublocationname")
    @Expose
    private String sublocationname;

    @SerializedName("technician_name")
    @Expose
    private Object technician_name;
    @SerializedName("time")
    @Expose
    private String time;

    /**
     * A String, so a numeric JSON value here arrives as its text, unlike the Integer
     * sublocationid.
     */
    @SerializedName("to_sublocationid")
    @Expose
    private String to_sublocationid;
    @SerializedName("to_sublocationname")
    @Expose
    private String to_sublocationname;

    /**
     * Read as a nested value of type UpdatedAt, unlike created_at, which stays a plain string.
     */
    @SerializedName("updated_at")
    @Expose
    private UpdatedAt updatedAt;
    /**
     * The JSON key "user_id" feeds the field userid, distinct from created_by_user_id and
     * requestedBy, which come from their own keys.
     */
    @SerializedName("user_id")
    @Expose
    private String userid;
    /**
     * Each of status, requester_status, asset_status and work_status comes from its own key. None
     * is derived from another, so each must be read separately.
     */
    @SerializedName("work_status")
    @Expose
    private String workStatus;
    @SerializedName("workdepartmentid")
    @Expose
    private Integer workdepartmentid;
    @SerializedName("workdepartmentname")
    @Expose
    private Object workdepartmentname;
    @SerializedName("workdept_approve")
    @Expose
    private Object workdept_approve;
    @SerializedName("workdept_approve_remarks")
    @Expose
    private Object workdept_approve_remarks;
    @SerializedName("workdept_approved_by")
    @Expose
    private Object workdept_approved_by;
    @SerializedName("workdept_approved_date")
    @Expose
    private Object workdept_approved_date;
    /**
     * These workorder values are Objects, so a date string stays a String, but a numeric workorder
     * number would arrive as a Double.
     */
    @SerializedName("workorder_date")
    @Expose
    private Object workorderDate;
    @SerializedName("workorder_no")
    @Expose
    private Object workorderNo;
    @SerializedName("workorder_status_date")
    @Expose
    private Object workorderStatusDate;

    /**
     * Getters return fields exactly as Gson stored them, with no conversion or defaulting. Object
     * getters hand back whatever runtime type the JSON produced.
     */
    public Object getAdminRemarks() {
        return adminRemarks;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getAsset_bar_code() {
        return asset_bar_code;
    }

    public String getAsset_status() {
        return asset_status;
    }

    public Object getAssetname() {
        return assetname;
    }

    public String getAssetrfid() {
        return assetrfid;
    }

    public Object getBlock_name() {
        return block_name;
    }

    /**
     * Returns the stored list itself or null, never a fresh empty list.
     */
    public List<Check> getChecklist() {
        return checklist;
    }

    public Object getConsumed_time_seconds() {
        return consumed_time_seconds;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_by_user_id() {
        return created_by_user_id;
    }

    public String getCriticality_type() {
        return criticality_type;
    }

    public Integer getDepartmentid() {
        return departmentid;
    }

    public Object getDepartmentname() {
        return departmentname;
    }

    public Object getDept_approve() {
        return dept_approve;
    }

    public Object getDept_approve_remarks() {
        return dept_approve_remarks;
    }

    public Object getDept_approved_by() {
        return dept_approved_by;
    }

    public Object getDept_approved_date() {
        return dept_approved_date;
    }

    public Integer getDivisionid() {
        return divisionid;
    }

    public String getDivisionname() {
        return divisionname;
    }

    public Object getEstimatedTime() {
        return estimatedTime;
    }

    public String getFeedback_description() {
        return feedback_description;
    }

    public Object getHold_time() {
        return hold_time;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns null when the key was absent. Otherwise it returns the tree as received, for the
     * caller to inspect.
     */
    public JsonElement getImage() {
        return image;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getJobPriority() {
        return jobPriority;
    }

    public Object getJob_type() {
        return job_type;
    }

    public Integer getReopenId() {
        return reopenId;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getRequestType() {
        return requestType;
    }

    public Integer getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedByname() {
        return requestedByname;
    }

    public String getRequested_byphone() {
        return requested_byphone;
    }

    public String getRequester_status() {
        return requester_status;
    }

    public String getRestrict_edit() {
        return restrict_edit;
    }

    public Object getSection_name() {
        return section_name;
    }

    public String getStatus() {
        return status;
    }

    public Object getSub_work() {
        return sub_work;
    }

    public Integer getSublocationid() {
        return sublocationid;
    }

    public String getSublocationname() {
        return sublocationname;
    }

    public Object getTechnician_name() {
        return technician_name;
    }

    public String getTime() {
        return time;
    }

    public String getTo_sublocationid() {
        return to_sublocationid;
    }

    public String getTo_sublocationname() {
        return to_sublocationname;
    }

    public UpdatedAt getUpdatedAt() {
        return updatedAt;
    }

    public String getUserid() {
        return userid;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public Integer getWorkdepartmentid() {
        return workdepartmentid;
    }

    public Object getWorkdepartmentname() {
        return workdepartmentname;
    }

    public Object getWorkdept_approve() {
        return workdept_approve;
    }

    public Object getWorkdept_approve_remarks() {
        return workdept_approve_remarks;
    }

    public Object getWorkdept_approved_by() {
        return workdept_approved_by;
    }

    public Object getWorkdept_approved_date() {
        return workdept_approved_date;
    }

    public Object getWorkorderDate() {
        return workorderDate;
    }

    public Object getWorkorderNo() {
        return workorderNo;
    }

    public Object getWorkorderStatusDate() {
        return workorderStatusDate;
    }

    /**
     * Setters assign directly with no checks. Gson writes an Object field using the runtime type
     * it holds, so the value set here decides the JSON type sent.
     */
    public void setAdminRemarks(Object adminRemarks) {
        this.adminRemarks = adminRemarks;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAsset_bar_code(String asset_bar_code) {
        this.asset_bar_code = asset_bar_code;
    }

    public void setAsset_status(String asset_status) {
        this.asset_status = asset_status;
    }

    public void setAssetname(Object assetname) {
        this.assetname = assetname;
    }

    public void setAssetrfid(String assetrfid) {
        this.assetrfid = assetrfid;
    }

    public void setBlock_name(Object block_name) {
        this.block_name = block_name;
    }

    /**
     * Stores the caller's list, so later changes to that list show up in this record.
     */
    public void setChecklist(List<Check> checklist) {
        this.checklist = checklist;
    }

    public void setConsumed_time_seconds(Object consumed_time_seconds) {
        this.consumed_time_seconds = consumed_time_seconds;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_by_user_id(String created_by_user_id) {
        this.created_by_user_id = created_by_user_id;
    }

    public void setCriticality_type(String criticality_type) {
        this.criticality_type = criticality_type;
    }

    public void setDepartmentid(Integer departmentid) {
        this.departmentid = departmentid;
    }

    public void setDepartmentname(Object departmentname) {
        this.departmentname = departmentname;
    }

    public void setDept_approve(Object dept_approve) {
        this.dept_approve = dept_approve;
    }

    public void setDept_approve_remarks(Object dept_approve_remarks) {
        this.dept_approve_remarks = dept_approve_remarks;
    }

    public void setDept_approved_by(Object dept_approved_by) {
        this.dept_approved_by = dept_approved_by;
    }

    public void setDept_approved_date(Object dept_approved_date) {
        this.dept_approved_date = dept_approved_date;
    }

    public void setDivisionid(Integer divisionid) {
        this.divisionid = divisionid;
    }

    public void setDivisionname(String divisionname) {
        this.divisionname = divisionname;
    }

    public void setEstimatedTime(Object estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public void setFeedback_description(String feedback_description) {
        this.feedback_description = feedback_description;
    }

    public void setHold_time(Object hold_time) {
        this.hold_time = hold_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Any JsonElement is accepted and written out unchanged on serialization.
     */
    public void setImage(JsonElement image) {
        this.image = image;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public void setJobPriority(String jobPriority) {
        this.jobPriority = jobPriority;
    }

    public void setJob_type(Object job_type) {
        this.job_type = job_type;
    }

    public void setReopenId(Integer reopenId) {
        this.reopenId = reopenId;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setRequestedBy(Integer requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedByname(String requestedByname) {
        this.requestedByname = requestedByname;
    }

    public void setRequested_byphone(String requested_byphone) {
        this.requested_byphone = requested_byphone;
    }

    public void setRequester_status(String requester_status) {
        this.requester_status = requester_status;
    }

    public void setRestrict_edit(String restrict_edit) {
        this.restrict_edit = restrict_edit;
    }

    public void setSection_name(Object section_name) {
        this.section_name = section_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSub_work(Object sub_work) {
        this.sub_work = sub_work;
    }

    public void setSublocationid(Integer sublocationid) {
        this.sublocationid = sublocationid;
    }

    public void setSublocationname(String sublocationname) {
        this.sublocationname = sublocationname;
    }

    public void setTechnician_name(Object technician_name) {
        this.technician_name = technician_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTo_sublocationid(String to_sublocationid) {
        this.to_sublocationid = to_sublocationid;
    }

    public void setTo_sublocationname(String to_sublocationname) {
        this.to_sublocationname = to_sublocationname;
    }

    public void setUpdatedAt(UpdatedAt updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkdepartmentid(Integer workdepartmentid) {
        this.workdepartmentid = workdepartmentid;
    }

    public void setWorkdepartmentname(Object workdepartmentname) {
        this.workdepartmentname = workdepartmentname;
    }

    public void setWorkdept_approve(Object workdept_approve) {
        this.workdept_approve = workdept_approve;
    }

    public void setWorkdept_approve_remarks(Object workdept_approve_remarks) {
        this.workdept_approve_remarks = workdept_approve_remarks;
    }

    public void setWorkdept_approved_by(Object workdept_approved_by) {
        this.workdept_approved_by = workdept_approved_by;
    }

    public void setWorkdept_approved_date(Object workdept_approved_date) {
        this.workdept_approved_date = workdept_approved_date;
    }

    /**
     * Accepts any value. Passing a Date rather than a String changes the JSON Gson writes for this
     * key.
     */
    public void setWorkorderDate(Object workorderDate) {
        this.workorderDate = workorderDate;
    }

    public void setWorkorderNo(Object workorderNo) {
        this.workorderNo = workorderNo;
    }

    public void setWorkorderStatusDate(Object workorderStatusDate) {
        this.workorderStatusDate = workorderStatusDate;
    }
}

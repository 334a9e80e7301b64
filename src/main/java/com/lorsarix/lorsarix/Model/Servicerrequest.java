/*
 * Holds a service request entry as Gson maps it from JSON. Many of its fields are typed Object so
 * they accept whatever JSON value arrives, and it also has a JsonArray field and an UpdatedAt
 * field. It implements Parcelable, but writeToParcel and the Parcel constructor carry only fifteen
 * String fields, in one fixed order. A copy rebuilt from a Parcel therefore has every other field
 * left null, including the other String fields. The remaining methods only store and return
 * fields; reopenId and category are declared after methods that use them, which Java allows.
 */
package com.lorsarix.lorsarix.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Servicerrequest implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("request_no")
    @Expose
    private String requestNo;
    @SerializedName("asset_id")
    @Expose
    private String assetId;
    @SerializedName("asset_name")
    @Expose
    private String assetName;
    @SerializedName("job_priority")
    @Expose
    private String jobPriority;
    @SerializedName("requested_by")
    @Expose
    private String requestedBy;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("request_type")
    @Expose
    private String requestType;
    @SerializedName("request_date")
    @Expose
    private String requestDate;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Read from the JSON key jobdescription, which has no underscore.
     */
    @SerializedName("jobdescription")
    @Expose
    private String jobDescription;
    /**
     * job_type and sub_work keep their JSON names as field names and are typed Object, so Gson may
     * store a String, a Double, a map, a list or null here.
     */
    @SerializedName("job_type")
    @Expose
    private Object job_type;
    @SerializedName("sub_work")
    @Expose
    private Object sub_work;
    @SerializedName("workdepartmentid")
    @Expose
    private Object workDepartmentId;
    @SerializedName("department_id")
    @Expose
    private Object departmentId;
    /**
     * Typed Object here, so a number in workorder_no arrives as a Double rather than an Integer.
     */
    @SerializedName("workorder_no")
    @Expose
    private Object workorderNo;
    @SerializedName("workorder_status")
    @Expose
    private Object workorderStatus;
    @SerializedName("sublocationname")
    @Expose
    private Object sublocationname;
    @SerializedName("asset_status")
    @Expose
    private Object assetStatus;
    @SerializedName("criticality_type")
    @Expose
    private Object criticalityType;
    @SerializedName("workorder_date")
    @Expose
    private String workorderDate;
    @SerializedName("supplier_id")
    @Expose
    private Object supplierId;
    @SerializedName("due_from")
    @Expose
    private Object dueFrom;

    @SerializedName("hold_time")
    @Expose
    private Object holdTime;
    @SerializedName("estimated_time")
    @Expose
    private Object estimatedTime;
    /**
     * Filled from consumed_time_seconds; because it is typed Object, a numeric value comes back as
     * a Double that callers must convert themselves.
     */
    @SerializedName("consumed_time_seconds")
    @Expose
    private Object consumedTime;

    /**
     * Getter and setter for reopenId, whose field is declared just below; like every Object field
     * here, it is not parceled.
     */
    public Object getReopenId() {
        return reopenId;
    }

    public void setReopenId(Object reopenId) {
        this.reopenId = reopenId;
    }

    @SerializedName("reopen_id")
    @Expose
    private Object reopenId;
    @SerializedName("technician_id")
    @Expose
    private Object technicianId;
    @SerializedName("admin_remarks")
    @Expose
    private Object adminRemarks;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("divisionname")
    @Expose
    private String divisionname;
    @SerializedName("division_id")
    @Expose
    private Object divisionId;
    /**
     * Kept as a Gson JsonArray tree rather than mapped to typed objects, so callers read its
     * elements through the JsonElement API.
     */
    @SerializedName("pm_cali")
    @Expose
    private JsonArray pm_cali;
    @SerializedName("assetid_api")
    @Expose
    private String assetid_api;
    @SerializedName("companyid_api")
    @Expose
    private String companyIdapi;
    /**
     * Not written to the Parcel, so it is null in any copy made by createFromParcel.
     */
    @SerializedName("updated_at")
    @Expose
    private UpdatedAt updatedAt;
    @SerializedName("asset_bar_code")
    @Expose
    private String asset_bar_code;


    @SerializedName("dept_approve")
    @Expose
    private Object dept_approve;

    @SerializedName("dept_approved_by")
    @Expose
    private Object dept_approved_by;
    @SerializedName("dept_approve_remarks")
    @Expose
    private Object dept_approve_remarks;
    @SerializedName("dept_approved_date")
    @Expose
    private Object dept_approved_date;
    @SerializedName("workdept_approve")
    @Expose
    private Object workdept_approve;
    @SerializedName("workdept_approved_by")
    @Expose
    private Object workdept_approved_by;
    @SerializedName("workdept_approve_remarks")
    @Expose
    private Object workdept_approve_remarks;
    @SerializedName("workdept_approved_date")
    @Expose
    private Object workdept_approved_date;

    /**
     * to_sublocationid is filled from the JSON key to_sublocation_id, while to_sublocationname
     * below is filled from the key to_sublocationid; neither String is parceled.
     */
    @SerializedName("to_sublocation_id")
    @Expose
    private String to_sublocationid;
    @SerializedName("to_sublocationid")
    @Expose
    private String to_sublocationname;

    /**
     * Reads the fifteen parceled Strings in the order writeToParcel writes them; fields not read
     * here, such as pm_cali, updatedAt and asset_bar_code, stay null in the new object.
     */
    protected Servicerrequest(Parcel in) {
        id = in.readString();
        requestNo = in.readString();
        assetId = in.readString();
        assetName = in.readString();
        jobPriority = in.readString();
        requestedBy = in.readString();
        status = in.readString();
        createdAt = in.readString();
        requestType = in.readString();
        requestDate = in.readString();
        time = in.readString();
        jobDescription = in.readString();
        workorderDate = in.readString();
        companyId = in.readString();
        // category is declared further down the class and is read last because it is written last.
        category = in.readString();
    }

    /**
     * Android finds this CREATOR by name to unparcel the class; createFromParcel delegates to the
     * Parcel constructor, and newArray returns a null-filled array of the requested size.
     */
    public static final Creator<Servicerrequest> CREATOR = new Creator<Servicerrequest>() {
        @Override
        public Servicerrequest createFromParcel(Parcel in) {
            return new Servicerrequest(in);
        }

        @Override
        public Servicerrequest[] newArray(int size) {
            return new Servicerrequest[size];
        }
    };

    public String getTo_sublocationid() {
        return to_sublocationid;
    }

    public void setTo_sublocationid(String to_sublocationid) {
        this.to_sublocationid = to_sublocationid;
    }

    public String getTo_sublocationname() {
        return to_sublocationname;
    }

    public void setTo_sublocationname(String to_sublocationname) {
        this.to_sublocationname = to_sublocationname;
    }

    public Object getSublocationname() {
        return sublocationname;
    }

    public void setSublocationname(Object sublocationname) {
        this.sublocationname = sublocationname;
    }

    public Object getWorkdept_approve() {
        return workdept_approve;
    }

    public void setWorkdept_approve(Object workdept_approve) {
        this.workdept_approve = workdept_approve;
    }

    public Object getWorkdept_approved_by() {
        return workdept_approved_by;
    }

    public void setWorkdept_approved_by(Object workdept_approved_by) {
        this.workdept_approved_by = workdept_approved_by;
    }

    public Object getWorkdept_approve_remarks() {
        return workdept_approve_remarks;
    }

    public void setWorkdept_approve_remarks(Object workdept_approve_remarks) {
        this.workdept_approve_remarks = workdept_approve_remarks;
    }

    public Object getWorkdept_approved_date() {
        return workdept_approved_date;
    }

    public void setWorkdept_approved_date(Object workdept_approved_date) {
        this.workdept_approved_date = workdept_approved_date;
    }

    public Object getDept_approve() {
        return dept_approve;
    }

    public void setDept_approve(Object dept_approve) {
        this.dept_approve = dept_approve;
    }

    public Object getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(Object holdTime) {
        this.holdTime = holdTime;
    }

    public Object getDept_approved_by() {
        return dept_approved_by;
    }

    public void setDept_approved_by(Object dept_approved_by) {
        this.dept_approved_by = dept_approved_by;
    }

    public Object getDept_approve_remarks() {
        return dept_approve_remarks;
    }

    public void setDept_approve_remarks(Object dept_approve_remarks) {
        this.dept_approve_remarks = dept_approve_remarks;
    }

    public Object getDept_approved_date() {
        return dept_approved_date;
    }

    public void setDept_approved_date(Object dept_approved_date) {
        this.dept_approved_date = dept_approved_date;
    }

    public String getAsset_bar_code() {
        return asset_bar_code;
    }

    public void setAsset_bar_code(String asset_bar_code) {
        this.asset_bar_code = asset_bar_code;
    }

    /**
     * Returns null after unparceling, since updatedAt never goes into the Parcel.
     */
    public UpdatedAt getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(UpdatedAt updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getAssetid_api() {
        return assetid_api;
    }

    public void setAssetid_api(String assetid_api) {
        this.assetid_api = assetid_api;
    }

    /**
     * companyIdapi is filled from companyid_api and is separate from companyId, which comes from
     * company_id and is parceled.
     */
    public String getCompanyIdapi() {
        return companyIdapi;
    }

    public void setCompanyIdapi(String companyIdapi) {
        this.companyIdapi = companyIdapi;
    }

    /**
     * Returns 0 because no parceled field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen Strings with writeString, which accepts null, so any of them may be null; the
     * flags argument i is unused, and any field added here must be read back at the same position
     * in the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(requestNo);
        parcel.writeString(assetId);
        parcel.writeString(assetName);
        parcel.writeString(jobPriority);
        parcel.writeString(requestedBy);
        parcel.writeString(status);
        parcel.writeString(createdAt);
        parcel.writeString(requestType);
        parcel.writeString(requestDate);
        parcel.writeString(time);
        parcel.writeString(jobDescription);
        parcel.writeString(workorderDate);
        parcel.writeString(companyId);
        parcel.writeString(category);
    }

    /**
     * Returns the stored JsonArray itself rather than a copy, so changes a caller makes to it show
     * up in this object.
     */
    public JsonArray getPm_cali() {
        return pm_cali;
    }

    /**
     * Stores the given array reference as is; this field is never parceled.
     */
    public void setPm_cali(JsonArray pm_cali) {
        this.pm_cali = pm_cali;
    }

    /**
     * Declared after the constructor and the methods that use it; it is the last String written to
     * and read from the Parcel.
     */
    @SerializedName("category")
    @Expose
    private String category;

    public Object getJob_type() {
        return job_type;
    }

    public void setJob_type(Object job_type) {
        this.job_type = job_type;
    }

    public Object getSub_work() {
        return sub_work;
    }

    public void setSub_work(Object sub_work) {
        this.sub_work = sub_work;
    }

    public Object getDivisionId()
    {
        return divisionId;
    }

    public void setDivisionId(Object divisionId) {
        this.divisionId = divisionId;
    }

    public Object getTechnicianId() {
        return technicianId;
    }

    public void setTechnicianId(Object technicianId) {
        this.technicianId = technicianId;
    }

    public Object getWorkDepartmentId() {
        return workDepartmentId;
    }

    public void setWorkDepartmentId(Object workDepartmentId) {
        this.workDepartmentId = workDepartmentId;
    }

    public Object getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Object departmentId) {
        this.departmentId = departmentId;
    }



    public Object getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(Object estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public Object getConsumedTime() {
        return consumedTime;
    }

    public void setConsumedTime(Object consumedTime) {
        this.consumedTime = consumedTime;
    }

    public Object getAdminRemarks() {
        return adminRemarks;
    }

    public void setAdminRemarks(Object adminRemarks) {
        this.adminRemarks = adminRemarks;
    }

    public Object getAssetStatus() {
        return assetStatus;
    }

    public void setAssetStatus(Object assetStatus) {
        this.assetStatus = assetStatus;
    }

    public Object getCriticalityType() {
        return criticalityType;
    }

    public void setCriticalityType(Object criticalityType) {
        this.criticalityType = criticalityType;
    }

    public Object getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Object supplierId) {
        this.supplierId = supplierId;
    }

    public Object getDueFrom() {
        return dueFrom;
    }

    public void setDueFrom(Object dueFrom) {
        this.dueFrom = dueFrom;
    }

    public Object getWorkorderStatus() {
        return workorderStatus;
    }

    public void setWorkorderStatus(Object workorderStatus) {
        this.workorderStatus = workorderStatus;
    }

    /**
     * Returns the Object from workorder_no; a numeric JSON value comes back as a Double, so 12
     * arrives as 12.0 and must be converted before it is used as an int.
     */
    public Object getWorkorderNo() {
        return workorderNo;
    }

    public void setWorkorderNo(Object workorderNo) {
        this.workorderNo = workorderNo;
    }

    /**
     * Returns null after unparceling, because divisionname is not among the parceled fields.
     */
    public String getDivisionname() {
        return divisionname;
    }

    public void setDivisionname(String divisionname) {
        this.divisionname = divisionname;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getId() {
        return id;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getJobPriority() {
        return jobPriority;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getTime() {
        return time;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getWorkorderDate() {
        return workorderDate;
    }

    public String getCategory() {
        return category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public void setJobPriority(String jobPriority) {
        this.jobPriority = jobPriority;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    /**
     * workorderDate is a String and is parceled, unlike workorderNo and workorderStatus, which are
     * Objects and are not.
     */
    public void setWorkorderDate(String workorderDate) {
        this.workorderDate = workorderDate;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}

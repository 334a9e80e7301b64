/*
 * Carries one service request record in two forms: Gson fills its fields from JSON using the key
 * in each @SerializedName, and the Parcelable methods let the same record be passed between
 * Android components. writeToParcel and the Parcel constructor walk the fields in one fixed order,
 * and each read must line up with its write, so a field added to one must go in at the same
 * position in the other. The two Integer fields carry a presence byte ahead of their value, the
 * four Object fields go through writeValue and readValue, and every other field is a String.
 * Getters and setters only store and return fields.
 */
package com.lorsarix.lorsarix.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceRequestEditData  implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("request_no")
    @Expose
    private String requestNo;
    @SerializedName("asset_id")
    @Expose
    private String assetId;
    @SerializedName("job_priority")
    @Expose
    private String jobPriority;
    /**
     * Integer rather than int so that a missing or null reopen_id stays null; for the same reason
     * the parcel code writes a presence byte ahead of it.
     */
    @SerializedName("reopen_id")
    @Expose
    private Integer reopenId;
    @SerializedName("requested_by")
    @Expose
    private String requestedBy;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("request_type")
    @Expose
    private String requestType;
    @SerializedName("request_date")
    @Expose
    private String requestDate;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("job_description")
    @Expose
    private String jobDescription;
    /**
     * Nullable like reopenId and parceled the same way, with a presence byte before the int.
     */
    @SerializedName("workorder_no")
    @Expose
    private Integer workorderNo;
    @SerializedName("workorder_date")
    @Expose
    private String workorderDate;
    @SerializedName("work_status")
    @Expose
    private String workStatus;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives here: a String, a Double for any
     * number, a map or list, or null.
     */
    @SerializedName("admin_remarks")
    @Expose
    private Object adminRemarks;
    @SerializedName("hold_time")
    @Expose
    private Object holdTime;
    @SerializedName("workorder_status_date")
    @Expose
    private Object workorderStatusDate;
    @SerializedName("departmentid")
    @Expose
    private String departmentid;
    @SerializedName("workdepartmentid")
    @Expose
    private String workdepartmentid;
    @SerializedName("departmentname")
    @Expose
    private String departmentname;
    @SerializedName("workdepartmentname")
    @Expose
    private String workdepartmentname;
    @SerializedName("sublocationid")
    @Expose
    private String sublocationid;
    @SerializedName("sublocationname")
    @Expose
    private String sublocationname;
    @SerializedName("requested_byname")
    @Expose
    private String requestedByname;
    @SerializedName("assetname")
    @Expose
    private Object assetname;
    @SerializedName("divisionid")
    @Expose
    private String divisionid;
    @SerializedName("divisionname")
    @Expose
    private String divisionname;


    /**
     * Rebuilds a record from a Parcel by reading in exactly the order writeToParcel wrote; a
     * single read out of step shifts every later field and can fail or yield wrong values.
     */
    protected ServiceRequestEditData(Parcel in) {
        id = in.readString();
        requestNo = in.readString();
        assetId = in.readString();
        jobPriority = in.readString();
        // A presence byte of 0 means the value was null and nothing more was written, while any
        // other byte means an int follows; for example, reopenId 7 was written as byte 1 followed
        // by int 7.
        if (in.readByte() == 0) {
            reopenId = null;
        } else {
            reopenId = in.readInt();
        }
        requestedBy = in.readString();
        status = in.readString();
        requestType = in.readString();
        requestDate = in.readString();
        time = in.readString();
        jobDescription = in.readString();
        if (in.readByte() == 0) {
            workorderNo = null;
        } else {
            workorderNo = in.readInt();
        }
        workorderDate = in.readString();
        workStatus = in.readString();
        // adminRemarks, holdTime, workorderStatusDate and assetname are Objects, so they are
        // read with readValue in the same order writeToParcel writes them.
        adminRemarks = in.readValue(getClass().getClassLoader());
        holdTime = in.readValue(getClass().getClassLoader());
        workorderStatusDate = in.readValue(getClass().getClassLoader());
        assetname = in.readValue(getClass().getClassLoader());
        // The remaining nine String fields follow the four values, starting with departmentid, in
        // the same order as the writes.
        departmentid=in.readString();
        workdepartmentid=in.readString();
        departmentname=in.readString();
        workdepartmentname=in.readString();
        sublocationid=in.readString();
        sublocationname=in.readString();
        requestedByname=in.readString();
        divisionid=in.readString();
        divisionname=in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels the class;
     * createFromParcel hands the Parcel to the constructor, and newArray returns an array of the
     * given size holding only nulls.
     */
    public static final Creator<ServiceRequestEditData> CREATOR = new Creator<ServiceRequestEditData>() {
        @Override
        public ServiceRequestEditData createFromParcel(Parcel in) {
            return new ServiceRequestEditData(in);
        }

        @Override
        public ServiceRequestEditData[] newArray(int size) {
            return new ServiceRequestEditData[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the order the Parcel constructor reads it; the flags argument i is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(requestNo);
        parcel.writeString(assetId);
        parcel.writeString(jobPriority);
        // The null check must come first because writeInt takes an int, and unboxing a null
        // Integer would throw a NullPointerException.
        if (reopenId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(reopenId);
        }
        parcel.writeString(requestedBy);
        parcel.writeString(status);
        parcel.writeString(requestType);
        parcel.writeString(requestDate);
        parcel.writeString(time);
        parcel.writeString(jobDescription);
        if (workorderNo == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(workorderNo);
        }
        parcel.writeString(workorderDate);
        parcel.writeString(workStatus);
        // writeValue records a type tag before each value so that readValue can rebuild it, which
        // lets these Object fields hold a String, a number or null across the Parcel.
        parcel.writeValue(adminRemarks);
        parcel.writeValue(holdTime);
        parcel.writeValue(workorderStatusDate);
        parcel.writeValue(assetname);
        parcel.writeString(departmentid);
        parcel.writeString(workdepartmentid);
        parcel.writeString(departmentname);
        parcel.writeString(workdepartmentname);
        parcel.writeString(sublocationid);
        parcel.writeString(sublocationname);
        parcel.writeString(requestedByname);
        parcel.writeString(divisionid);
        parcel.writeString(divisionname);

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

    public String getJobPriority() {
        return jobPriority;
    }

    /**
     * Returns null when reopen_id was missing or null in the JSON, and parceling keeps that null.
     */
    public Integer getReopenId() {
        return reopenId;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getStatus() {
        return status;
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

    public Integer getWorkorderNo() {
        return workorderNo;
    }

    public String getWorkorderDate() {
        return workorderDate;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    /**
     * Returns the raw Object Gson produced, so callers must check its runtime type before casting
     * it.
     */
    public Object getAdminRemarks() {
        return adminRemarks;
    }

    public Object getHoldTime() {
        return holdTime;
    }

    public Object getWorkorderStatusDate() {
        return workorderStatusDate;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public String getWorkdepartmentid() {
        return workdepartmentid;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public String getWorkdepartmentname() {
        return workdepartmentname;
    }

    public String getSublocationid() {
        return sublocationid;
    }

    public String getSublocationname() {
        return sublocationname;
    }

    public String getRequestedByname() {
        return requestedByname;
    }

    public Object getAssetname() {
        return assetname;
    }

    public String getDivisionid() {
        return divisionid;
    }

    public String getDivisionname() {
        return divisionname;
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

    public void setJobPriority(String jobPriority) {
        this.jobPriority = jobPriority;
    }

    /**
     * Accepts null; writeToParcel then writes only the 0 presence byte for this field.
     */
    public void setReopenId(Integer reopenId) {
        this.reopenId = reopenId;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public void setWorkorderNo(Integer workorderNo) {
        this.workorderNo = workorderNo;
    }

    public void setWorkorderDate(String workorderDate) {
        this.workorderDate = workorderDate;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * Any Object is accepted here, but writeToParcel passes it to writeValue, so it must be a type
     * Parcel can write.
     */
    public void setAdminRemarks(Object adminRemarks) {
        this.adminRemarks = adminRemarks;
    }

    public void setHoldTime(Object holdTime) {
        this.holdTime = holdTime;
    }

    public void setWorkorderStatusDate(Object workorderStatusDate) {
        this.workorderStatusDate = workorderStatusDate;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public void setWorkdepartmentid(String workdepartmentid) {
        this.workdepartmentid = workdepartmentid;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public void setWorkdepartmentname(String workdepartmentname) {
        this.workdepartmentname = workdepartmentname;
    }

    public void setSublocationid(String sublocationid) {
        this.sublocationid = sublocationid;
    }

    public void setSublocationname(String sublocationname) {
        this.sublocationname = sublocationname;
    }

    public void setRequestedByname(String requestedByname) {
        this.requestedByname = requestedByname;
    }

    public void setAssetname(Object assetname) {
        this.assetname = assetname;
    }

    public void setDivisionid(String divisionid) {
        this.divisionid = divisionid;
    }

    public void setDivisionname(String divisionname) {
        this.divisionname = divisionname;
    }
}

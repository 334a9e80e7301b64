/*
 * Service request record that the server returns inside AddServiceReqResponse, with Gson mapping
 * the snake_case keys onto camelCase fields. The request's own details are typed String. The
 * work-order, status, hold and reopen values are typed Object, so Gson picks their runtime type
 * from the JSON itself. Callers read these through the getters and must check the type before
 * casting, and any key that is absent gives null.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddServiceReq {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("request_date")
    @Expose
    private String requestDate;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("job_priority")
    @Expose
    private String jobPriority;
    @SerializedName("requested_by")
    @Expose
    private String requestedBy;
    @SerializedName("request_type")
    @Expose
    private String requestType;
    @SerializedName("asset_id")
    @Expose
    private String assetId;
    /**
     * Typed Object, so Gson's default adapter decides the type: a JSON string becomes a String, a
     * number becomes a Double, and an object becomes a map. A caller that casts without checking,
     * for example to String, throws ClassCastException when the JSON holds a number such as 5,
     * which arrives as 5.0.
     */
    @SerializedName("job_description")
    @Expose
    private Object jobDescription;
    @SerializedName("work_status")
    @Expose
    private Object workStatus;
    @SerializedName("admin_remarks")
    @Expose
    private Object adminRemarks;
    /**
     * A JSON number here comes back as a Double, so a work order number of 12 reads as 12.0 and
     * not as the text "12".
     */
    @SerializedName("workorder_no")
    @Expose
    private Object workorderNo;
    @SerializedName("status")
    @Expose
    private Object status;
    /**
     * The Object type follows whatever JSON type the server sends. It is null when the key is
     * missing or set to null, and callers should check for that before using it.
     */
    @SerializedName("hold_time")
    @Expose
    private Object holdTime;
    @SerializedName("workorder_date")
    @Expose
    private Object workorderDate;
    @SerializedName("workorder_status_date")
    @Expose
    private Object workorderStatusDate;
    @SerializedName("reopen_id")
    @Expose
    private Object reopenId;
    /**
     * Unlike the work-order fields, this one is typed String, so Gson only accepts a JSON string
     * or a primitive it can read as one.
     */
    @SerializedName("request_no")
    @Expose
    private String requestNo;

    /**
     * Returns the raw deserialised Object without converting it. Callers need an instanceof check
     * before they use it as text.
     */
    public Object getAdminRemarks() {
        return adminRemarks;
    }

    public String getAssetId() {
        return assetId;
    }

    public Object getHoldTime() {
        return holdTime;
    }

    public String getId() {
        return id;
    }

    public Object getJobDescription() {
        return jobDescription;
    }

    public String getJobPriority() {
        return jobPriority;
    }

    public Object getReopenId() {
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

    public String getRequestedBy() {
        return requestedBy;
    }

    public Object getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public Object getWorkStatus() {
        return workStatus;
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
     * A setter on an Object field accepts any type, so the value Gson serialises can differ in
     * JSON type from what the server sent.
     */
    public void setAdminRemarks(Object adminRemarks) {
        this.adminRemarks = adminRemarks;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setHoldTime(Object holdTime) {
        this.holdTime = holdTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobDescription(Object jobDescription) {
        this.jobDescription = jobDescription;
    }

    public void setJobPriority(String jobPriority) {
        this.jobPriority = jobPriority;
    }

    public void setReopenId(Object reopenId) {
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

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWorkStatus(Object workStatus) {
        this.workStatus = workStatus;
    }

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

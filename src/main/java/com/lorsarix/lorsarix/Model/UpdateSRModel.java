/*
 * Collects a service-request update for Gson to turn into a JSON request body, with each field
 * written under the key named in its @SerializedName. There are no getters: Gson reads the private
 * fields by reflection, so from Java the object is filled only through its constructors and
 * setImage. The three long constructors differ in which approval fields they take. Every argument
 * except the lists is a String, so the compiler cannot catch two values passed in the wrong order.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateSRModel {
    @SerializedName("image")
    @Expose
    private List<ImageRequestData> image = null;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Sent as a JSON array of strings. Each constructor stores its pm_calibration argument here.
     */
    @SerializedName("pm_cali")
    @Expose
    private List<String> pm_cali= null;
    @SerializedName("request_type")
    @Expose
    private String requesttype;
    /**
     * Several Java names differ from their keys: sublocid is sent as "sublocationid", priority as
     * "job_priority" and requestby as "requested_by". Match server fields by key, not by Java
     * name.
     */
    @SerializedName("sublocationid")
    @Expose
    private String sublocid;
    @SerializedName("workdepartmentid")
    @Expose
    private String workdeptid;
    @SerializedName("job_priority")
    @Expose
    private String priority;
    @SerializedName("requested_by")
    @Expose
    private String requestby;
    @SerializedName("asset_id")
    @Expose
    private String assetid;
    @SerializedName("request_date")
    @Expose
    private String request_date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("companyid")
    @Expose
    private String companyid;
    @SerializedName("divisionid")
    @Expose
    private String divisionid;
    @SerializedName("departmentid")
    @Expose
    private String deptid;
    @SerializedName("assigned_user")
    private List<String> techinician;
    @SerializedName("asset_status")
    @Expose
    private String assetstatus;
    @SerializedName("job_description")
    @Expose
    private String job_description;
    @SerializedName("estimated_time")
    @Expose
    private String esttime;
    @SerializedName("dept_approve")
    @Expose
    private String dept_approve;
    @SerializedName("dept_approve_remarks")
    @Expose
    private String dept_approve_remarks;
    @SerializedName("workdept_approve")
    @Expose
    private String workdept_approve;
    @SerializedName("workdept_approve_remarks")
    @Expose
    private String workdept_approve_remarks;
    @SerializedName("service_due_date")
    @Expose
    private String  service_due_date;
    @SerializedName("service_due_time")
    @Expose
    private String  service_due_time;
    @SerializedName("requester_status")
    @Expose
    private String  requester_status;
    /**
     * Sent under "feedback_description", so the Java name does not match the key.
     */
    @SerializedName("feedback_description")
    @Expose
    private String  feedback_des;

    @SerializedName("sub_work")
    @Expose
    private String  sub_work;

    @SerializedName("job_type")
    @Expose
    private String  job_type;

    /**
     * Fills every String field and both String lists, including the two approval flags and their
     * remarks. Arguments map by position: the 19th, dept_approve, and the 21st, workdept_approve,
     * are the two flags, and the 20th and 22nd are their remarks.
     */
    public UpdateSRModel(String status, String category, String requesttype, String sublocid, String workdeptid, String priority, String requestby, String assetid, String request_date, String time, String companyid, String divisionid, String deptid, List<String>  techinician, String assetstatus, String job_description, String esttime, List<String> pm_calibration, String dept_approve, String dept_approve_remarks, String workdept_approve, String workdept_approve_remarks, String  service_due_date, String  service_due_time,String  requester_status,String  feedback_des,String  sub_work, String  job_type, List<ImageRequestData> image) {
        this.status = status;
        this.category = category;
        this.pm_cali = pm_calibration;
        this.requesttype = requesttype;
        this.sublocid = sublocid;
        this.workdeptid = workdeptid;
        this.priority = priority;
        this.requestby = requestby;
        this.assetid = assetid;
        this.request_date = request_date;
        this.time = time;
        this.companyid = companyid;
        this.divisionid = divisionid;
        this.deptid = deptid;
        this.techinician = techinician;
        this.assetstatus = assetstatus;
        this.job_description = job_description;
        this.esttime = esttime;
        this.dept_approve = dept_approve;
        this.dept_approve_remarks = dept_approve_remarks;
        this.workdept_approve = workdept_approve;
        this.workdept_approve_remarks = workdept_approve_remarks;
        this.service_due_date = service_due_date;
        this.service_due_time = service_due_time;
        this.requester_status = requester_status;
        this.feedback_des = feedback_des;
        this.sub_work = sub_work;
        this.job_type = job_type;

    }

    /**
     * Leaves every field null, so unless setImage is called, Gson with default settings writes
     * this object as {}.
     */
    public UpdateSRModel() {
    }

    /**
     * Takes 28 arguments, one fewer than the first constructor, with no workdept_approve
     * parameter. That field stays null and the "workdept_approve" key is left out under Gson's
     * default settings. The 21st argument here is workdept_approve_remarks, not a flag.
     */
    public UpdateSRModel(String status, String category, String requesttype, String sublocid, String workdeptid, String priority, String requestby, String assetid, String request_date, String time, String companyid, String divisionid, String deptid, List<String>  techinician, String assetstatus, String job_description, String esttime, List<String>  pm_calibration,  String dept_approve, String dept_approve_remarks, String workdept_approve_remarks, String  service_due_date, String  service_due_time,String  requester_status,String  feedback_des,String  sub_work, String  job_type, List<ImageRequestData>  image){

        this.status = status;
        this.category = category;
        this.pm_cali = pm_calibration;
        this.requesttype = requesttype;
        this.sublocid = sublocid;
        this.workdeptid = workdeptid;
        this.priority = priority;
        this.requestby = requestby;
        this.assetid = assetid;
        this.request_date = request_date;
        this.time = time;
        this.companyid = companyid;
        this.divisionid = divisionid;
        this.deptid = deptid;
        this.techinician = techinician;
        this.assetstatus = assetstatus;
        this.job_description = job_description;
        this.esttime = esttime;
        this.dept_approve = dept_approve;
        this.dept_approve_remarks = dept_approve_remarks;
        this.workdept_approve_remarks = workdept_approve_remarks;
        this.service_due_date = service_due_date;
        this.service_due_time = service_due_time;
        this.requester_status = requester_status;
        this.feedback_des = feedback_des;
        this.sub_work = sub_work;
        this.job_type = job_type;
                this.image = null;

    }

    /**
     * Takes 25 arguments and none of the four approval fields. dept_approve, dept_approve_remarks,
     * workdept_approve and workdept_approve_remarks stay null and drop out of the default JSON.
     * service_due_date follows pm_calibration directly as the 19th argument.
     */
    public UpdateSRModel(String status, String category, String requesttype, String sublocid, String workdeptid, String priority, String requestby, String assetid, String request_date, String time, String companyid, String divisionid, String deptid, List<String>  techinician, String assetstatus, String job_description, String esttime, List<String> pm_calibration, String  service_due_date,String  service_due_time,String  requester_status,   String  feedback_des,String  sub_work, String  job_type, List<ImageRequestData> image) {
        this.status = status;
        this.category = category;
        this.pm_cali = pm_calibration;
        this.requesttype = requesttype;
        this.sublocid = sublocid;
        this.workdeptid = workdeptid;
        this.priority = priority;
        this.requestby = requestby;
        this.assetid = assetid;
        this.request_date = request_date;
        this.time = time;
        this.companyid = companyid;
        this.divisionid = divisionid;
        this.deptid = deptid;
        this.techinician = techinician;
        this.assetstatus = assetstatus;
        this.job_description = job_description;
        this.esttime = esttime;
        this.service_due_date = service_due_date;
        this.service_due_time = service_due_time;
        this.requester_status = requester_status;
        this.feedback_des = feedback_des;
        this.sub_work = sub_work;
        this.job_type = job_type;
        this.image = image;

    }

    /**
     * Replaces the image list after construction. The list is stored as given, not copied, so
     * later changes by the caller show up in the request body.
     */
    public void setImage(List<ImageRequestData> image) {
        this.image = image;
    }
}

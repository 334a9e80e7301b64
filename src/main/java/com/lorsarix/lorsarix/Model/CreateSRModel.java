package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON body of a new service request (api/admin/service_request/service_request), with the keys of
 * the createServiceRequest forms. The approval keys are sent only by the constructors that take them.
 */
public class CreateSRModel {
    @SerializedName("request_type")
    @Expose
    private String request_type;
    @SerializedName("sublocationid")
    @Expose
    private String sublocationid;
    @SerializedName("workdepartmentid")
    @Expose
    private String workdepartmentid;
    @SerializedName("job_priority")
    @Expose
    private String job_priority;
    @SerializedName("requested_by")
    @Expose
    private String requested_by;
    @SerializedName("asset_id")
    @Expose
    private String asset_id;
    @SerializedName("criticality_type")
    @Expose
    private String criticality_type;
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
    private String departmentid;
    @SerializedName("asset_status")
    @Expose
    private String asset_status;
    @SerializedName("facility_inspection_id")
    @Expose
    private String facility_inspection_id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("job_description")
    @Expose
    private String job_description;
    @SerializedName("pm_cali")
    @Expose
    private ArrayList<String> pm_cali;
    @SerializedName("image")
    @Expose
    private List<ImageRequestData> image;
    @SerializedName("sub_work")
    @Expose
    private String sub_work;
    @SerializedName("job_type")
    @Expose
    private String job_type;
    @SerializedName("to_sublocationid")
    @Expose
    private String to_sublocationid;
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

    public CreateSRModel(String request_type, String sublocationid, String workdepartmentid, String job_priority,
            String requested_by, String asset_id, String criticality_type, String request_date, String time,
            String companyid, String divisionid, String departmentid, String asset_status,
            String facility_inspection_id, String status, String job_description, ArrayList<String> pm_cali,
            List<ImageRequestData> image, String sub_work, String job_type, String to_sublocationid) {
        this.request_type = request_type;
        this.sublocationid = sublocationid;
        this.workdepartmentid = workdepartmentid;
        this.job_priority = job_priority;
        this.requested_by = requested_by;
        this.asset_id = asset_id;
        this.criticality_type = criticality_type;
        this.request_date = request_date;
        this.time = time;
        this.companyid = companyid;
        this.divisionid = divisionid;
        this.departmentid = departmentid;
        this.asset_status = asset_status;
        this.facility_inspection_id = facility_inspection_id;
        this.status = status;
        this.job_description = job_description;
        this.pm_cali = pm_cali;
        this.image = image;
        this.sub_work = sub_work;
        this.job_type = job_type;
        this.to_sublocationid = to_sublocationid;
    }

    public CreateSRModel(String request_type, String sublocationid, String workdepartmentid, String job_priority,
            String requested_by, String asset_id, String criticality_type, String request_date, String time,
            String companyid, String divisionid, String departmentid, String asset_status,
            String facility_inspection_id, String status, String job_description, ArrayList<String> pm_cali,
            List<ImageRequestData> image, String sub_work, String job_type, String to_sublocationid,
            String dept_approve, String dept_approve_remarks) {
        this(request_type, sublocationid, workdepartmentid, job_priority, requested_by, asset_id, criticality_type,
                request_date, time, companyid, divisionid, departmentid, asset_status, facility_inspection_id, status,
                job_description, pm_cali, image, sub_work, job_type, to_sublocationid);
        this.dept_approve = dept_approve;
        this.dept_approve_remarks = dept_approve_remarks;
    }

    /**
     * Work department approval; the department remarks go along, as in UpdateSRModel1.
     */
    public CreateSRModel(String request_type, String sublocationid, String workdepartmentid, String job_priority,
            String requested_by, String asset_id, String criticality_type, String request_date, String time,
            String companyid, String divisionid, String departmentid, String asset_status,
            String facility_inspection_id, String status, String job_description, ArrayList<String> pm_cali,
            List<ImageRequestData> image, String sub_work, String job_type, String to_sublocationid,
            String workdept_approve, String workdept_approve_remarks, String dept_approve_remarks) {
        this(request_type, sublocationid, workdepartmentid, job_priority, requested_by, asset_id, criticality_type,
                request_date, time, companyid, divisionid, departmentid, asset_status, facility_inspection_id, status,
                job_description, pm_cali, image, sub_work, job_type, to_sublocationid);
        this.workdept_approve = workdept_approve;
        this.workdept_approve_remarks = workdept_approve_remarks;
        this.dept_approve_remarks = dept_approve_remarks;
    }

    public CreateSRModel(String request_type, String sublocationid, String workdepartmentid, String job_priority,
            String requested_by, String asset_id, String criticality_type, String request_date, String time,
            String companyid, String divisionid, String departmentid, String asset_status,
            String facility_inspection_id, String status, String job_description, ArrayList<String> pm_cali,
            List<ImageRequestData> image, String sub_work, String job_type, String to_sublocationid,
            String dept_approve, String dept_approve_remarks, String workdept_approve, String workdept_approve_remarks) {
        this(request_type, sublocationid, workdepartmentid, job_priority, requested_by, asset_id, criticality_type,
                request_date, time, companyid, divisionid, departmentid, asset_status, facility_inspection_id, status,
                job_description, pm_cali, image, sub_work, job_type, to_sublocationid);
        this.dept_approve = dept_approve;
        this.dept_approve_remarks = dept_approve_remarks;
        this.workdept_approve = workdept_approve;
        this.workdept_approve_remarks = workdept_approve_remarks;
    }
}

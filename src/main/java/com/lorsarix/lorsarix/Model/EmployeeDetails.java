package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An employee of api/admin/company/employee/list. As in the backend's other replies,
 * department_id holds the department's name and departmentid its id.
 */
public class EmployeeDetails {
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("department_id")
    @Expose
    private String department_id;
    @SerializedName("departmentid")
    @Expose
    private String departmentid;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public String getDepartmentid() {
        return departmentid;
    }
}

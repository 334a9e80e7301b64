package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A doctor of a referral clinic as sent in AddReferralModel.
 */
public class Doctors {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("doctor_department_id")
    @Expose
    private String departmentId;
    @SerializedName("id")
    @Expose
    private String id;

    public Doctors(String name, String mobile, String departmentId, String id) {
        this.name = name;
        this.mobile = mobile;
        this.departmentId = departmentId;
        this.id = id;
    }
}

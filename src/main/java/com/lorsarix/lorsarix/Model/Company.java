package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The company settings within the user of api/admin/me. Flags are kept as the text sent.
 */
public class Company {
    @SerializedName("android_version")
    @Expose
    private String android_version;
    @SerializedName("app_block")
    @Expose
    private String app_block;
    @SerializedName("alert_message")
    @Expose
    private String alert_message;
    @SerializedName("mo_no_digits")
    @Expose
    private String mo_no_digits;
    @SerializedName("multiple_complaints")
    @Expose
    private String multiple_complaints;
    @SerializedName("show_technicians_in_external_work_order")
    @Expose
    private String show_technicians_in_external_work_order;
    @SerializedName("show_block_and_section_in_mobile_app")
    @Expose
    private String show_block_and_section_in_mobile_app;
    @SerializedName("facility_inspection_in_sr_mobile_app")
    @Expose
    private String facility_inspection_in_sr_mobile_app;
    @SerializedName("enable_accurate_location_in_app")
    @Expose
    private String enable_accurate_location_in_app;
    @SerializedName("show_division_column")
    @Expose
    private String show_division_column;
    @SerializedName("show_department_in_verification")
    @Expose
    private String show_department_in_verification;
    @SerializedName("show_worklocation_workorder")
    @Expose
    private String show_worklocation_workorder;
    @SerializedName("enable_destination_location_in_facility_request")
    @Expose
    private String enable_destination_location_in_facility_request;
    @SerializedName("disable_approval_for_facility_request")
    @Expose
    private String disable_approval_for_facility_request;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getAndroid_version() {
        return android_version;
    }

    public String getApp_block() {
        return app_block;
    }

    public String getAlert_message() {
        return alert_message;
    }

    public String getMo_no_digits() {
        return mo_no_digits;
    }

    public String getMultiple_complaints() {
        return multiple_complaints;
    }

    public String getShow_technicians_in_external_work_order() {
        return show_technicians_in_external_work_order;
    }

    public String getShow_block_and_section_in_mobile_app() {
        return show_block_and_section_in_mobile_app;
    }

    public String getFacility_inspection_in_sr_mobile_app() {
        return facility_inspection_in_sr_mobile_app;
    }

    public String getEnable_accurate_location_in_app() {
        return enable_accurate_location_in_app;
    }

    public String getShow_division_column() {
        return show_division_column;
    }

    public String getShow_department_in_verification() {
        return show_department_in_verification;
    }

    public String getShow_worklocation_workorder() {
        return show_worklocation_workorder;
    }

    public String getEnable_destination_location_in_facility_request() {
        return enable_destination_location_in_facility_request;
    }

    public String getDisable_approval_for_facility_request() {
        return disable_approval_for_facility_request;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}

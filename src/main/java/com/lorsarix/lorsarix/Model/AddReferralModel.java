/*
 * Request body for adding a referral clinic: its name, location, address, remarks, the company and
 * division ids as Strings, and a list of Doctors. Gson serialises it under the snake_case keys
 * given in the annotations.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddReferralModel {

    /**
     * The field is named clinicname, but it serialises as "clinic_name", and the getter and setter
     * keep the field's spelling.
     */
    @SerializedName("clinic_name")
    @Expose
    private String clinicname;
    @SerializedName("division_id")
    @Expose
    private String division_id;
    @SerializedName("company_id")
    @Expose
    private String company_id;
    @SerializedName("clinic_location")
    @Expose
    private String clinic_location;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * Stays null if the constructor is given null. Gson then leaves the "doctors" key out by
     * default, rather than sending an empty array.
     */
    @SerializedName("doctors")
    @Expose
    private List<Doctors> doctors = null;
    /**
     * Only the constructor can set address, because it has no getter or setter. The value can
     * still reach the JSON, since Gson reads the field directly.
     */
    @SerializedName("address")
    @Expose
    private String address;

    /**
     * All the arguments except doctors are Strings, so the compiler cannot catch two of them
     * passed in the wrong positions. The order is name, division, company, location, remarks,
     * doctors, address.
     */
    public AddReferralModel(String clinicname, String division_id, String company_id, String clinic_location, String remarks, List<Doctors> doctors, String address) {
        this.clinicname = clinicname;
        this.division_id = division_id;
        this.company_id = company_id;
        this.clinic_location = clinic_location;
        this.remarks = remarks;
        this.doctors = doctors;
        this.address =address;
    }

    public String getClinic_location() {
        return clinic_location;
    }

    public String getClinicname() {
        return clinicname;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getDivision_id() {
        return division_id;
    }

    public List<Doctors> getDoctors() {
        return doctors;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setClinic_location(String clinic_location) {
        this.clinic_location = clinic_location;
    }

    public void setClinicname(String clinicname) {
        this.clinicname = clinicname;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setDivision_id(String division_id) {
        this.division_id = division_id;
    }

    public void setDoctors(List<Doctors> doctors) {
        this.doctors = doctors;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}

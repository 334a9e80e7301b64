/*
 * Holds display text that Gson reads from a JSON object whose keys are phrases with spaces and
 * slashes, such as "Add/Edit Doctor", plus a nested menu object read into the inner Menu class.
 * Fields are public and also have getters and setters, so code may read or assign them either way.
 * No field carries @Expose, so a Gson built to keep only exposed fields would skip every one of
 * them.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.SerializedName;

public class CustomLabels {

    /**
     * Keys must match the JSON exactly, including spaces, capitals and the slash. A key such as
     * "add doctor" or "Add Doctor " with a trailing space would not bind, and the field would stay
     * null.
     */
    @SerializedName("Add Doctor")
    public String addDoctor;
    @SerializedName("Add/Edit Doctor")
    public String addeditdoctor;
    @SerializedName("Clinic Location")
    public String clinicLocation;
    @SerializedName("description")
    public String description;
    @SerializedName("Doctor")
    public String doctor;
    @SerializedName("Doctor Department")
    public String doctorDepartment;
    @SerializedName("Dr Name")
    public String drName;
    @SerializedName("Executive Name")
    public String executiveName;
    @SerializedName("Hospital/Clinic")
    public String hospitalClinic;
    /**
     * The menu object is read into a Menu instance. If the key is missing or null, menu stays
     * null, and callers must check it before reading its labels.
     */
    @SerializedName("menu")

    public Menu menu;
    @SerializedName("Patient Name")
    public String patientName;
    @SerializedName("Referral Doctor Mobile")
    public String referralDoctorMobile;
    /**
     * "Referral Patient" also appears inside menu, but the two are separate fields holding
     * separate values.
     */
    @SerializedName("Referral Patient")
    public String referralPatient;

    public String getAddDoctor() {
        return addDoctor;
    }

    public String getAddeditdoctor() {
        return addeditdoctor;
    }

    public String getClinicLocation() {
        return clinicLocation;
    }

    public String getDescription() {
        return description;
    }

    public String getDoctor() {
        return doctor;
    }

    public String getDoctorDepartment() {
        return doctorDepartment;
    }

    public String getDrName() {
        return drName;
    }

    public String getExecutiveName() {
        return executiveName;
    }

    public String getHospitalClinic() {
        return hospitalClinic;
    }

    public Menu getMenu() {
        return menu;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getReferralDoctorMobile() {
        return referralDoctorMobile;
    }

    public String getReferralPatient() {
        return referralPatient;
    }

    public void setAddDoctor(String addDoctor) {
        this.addDoctor = addDoctor;
    }

    public void setAddeditdoctor(String addeditdoctor) {
        this.addeditdoctor = addeditdoctor;
    }

    public void setClinicLocation(String clinicLocation) {
        this.clinicLocation = clinicLocation;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public void setDoctorDepartment(String doctorDepartment) {
        this.doctorDepartment = doctorDepartment;
    }

    public void setDrName(String drName) {
        this.drName = drName;
    }

    public void setExecutiveName(String executiveName) {
        this.executiveName = executiveName;
    }

    public void setHospitalClinic(String hospitalClinic) {
        this.hospitalClinic = hospitalClinic;
    }

    /**
     * Replaces the whole Menu object, so both nested labels change together.
     */
    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setReferralDoctorMobile(String referralDoctorMobile) {
        this.referralDoctorMobile = referralDoctorMobile;
    }

    public void setReferralPatient(String referralPatient) {
        this.referralPatient = referralPatient;
    }


    /**
     * Menu is a non-static inner class, so an instance made with new in Java code needs an
     * enclosing CustomLabels. It holds only the two labels found under the menu key.
     */
    public class Menu {

        @SerializedName("Doctor Referral")
        public String doctorReferral;
        @SerializedName("Referral Patient")
        public String referralPatient;

        public String getDoctorReferral() {
            return doctorReferral;
        }

        public String getReferralPatient() {
            return referralPatient;
        }

        public void setDoctorReferral(String doctorReferral) {
            this.doctorReferral = doctorReferral;
        }

        /**
         * Changes only the copy inside Menu; the top-level referralPatient keeps its own value.
         */
        public void setReferralPatient(String referralPatient) {
            this.referralPatient = referralPatient;
        }
    }
}

/*
 * Holds a user record as Gson reads it from JSON: each field is bound to a snake_case key by
 * @SerializedName, and every field has a plain getter and setter with no checks. Gson writes the
 * fields directly by reflection and does not call the setters, so logic added to a setter won't
 * run while parsing. Only four fields carry @Expose, which matters only to a Gson built with
 * excludeFieldsWithoutExposeAnnotation(). Such an instance would fill just departments,
 * is_super_user, permissions and workDepartments and skip the rest. Any key missing from the JSON
 * leaves its field null.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The numeric fields are boxed Integer, and unboxing an absent one into an int throws
 * NullPointerException, so callers check them before arithmetic or comparisons.
 */
public class User {
    @SerializedName("access_other_company")
    private Integer accessOtherCompany;
    @SerializedName("access_other_department")
    private Integer accessOtherDepartment;
    @SerializedName("access_other_division")
    private Integer accessOtherDivision;
    @SerializedName("access_other_work_department")
    private Integer accessOtherWorkDepartment;
    @SerializedName("access_to")
    private Integer accessTo;
    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private String city;
    @SerializedName("clientid")
    private Integer clientid;
    @SerializedName("company_id")
    private Integer companyId;
    @SerializedName("country")
    private Integer country;
    @SerializedName("current_comp")
    private Integer currentComp;
    @SerializedName("current_divi")
    private Integer currentDivi;
    @SerializedName("department_id")
    private Integer departmentId;
    @Expose
    @SerializedName("departments")
    private List<LoginDepatment> departments = null;
    @SerializedName("designation")
    private String designation;
    @SerializedName("district")
    private String district;
    @SerializedName("division_id")
    private Integer divisionId;
    @SerializedName("dob")
    private String dob;
    @SerializedName("email")
    private String email;
    @SerializedName("employee_id")
    private Integer employeeId;
    @SerializedName("firebase_reg_id")
    private String firebaseRegId;
    /**
     * Integer, so a cost of 12 or 12.0 in the JSON reads as 12, while 12.5 fails with a
     * JsonSyntaxException instead of being rounded.
     */
    @SerializedName("hrcostperhour")
    private Integer hrcostperhour;
    @SerializedName("id")
    private Integer id;
    @SerializedName("is_online")
    private Integer isOnline;
    /**
     * Integer rather than Boolean, so a JSON true or false here fails to parse, and callers
     * compare the number themselves.
     */
    @Expose
    @SerializedName("is_super_user")
    private Integer is_super_user;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private String name;
    /**
     * Read and written like any other string field; a default Gson includes it in serialized
     * output whenever it is non-null.
     */
    @SerializedName("newpassword")
    private String newpassword;
    /**
     * Keeps the permissions object as a raw Gson tree rather than a typed class, so callers look
     * up keys with has() and get() and must cope with a null field when the key is absent.
     */
    @Expose
    @SerializedName("permissions")
    private JsonObject permissions;
    @SerializedName("phone")
    private String phone;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string stays a
     * String, a number becomes a Double (1 reads as 1.0), an object becomes a map and an array a
     * list. The sex field below behaves the same.
     */
    @SerializedName("photo")
    private Object photo;
    @SerializedName("remote_id")
    private Integer remoteId;
    @SerializedName("sex")
    private Object sex;
    @SerializedName("state")
    private String state;
    @SerializedName("street")
    private String street;
    @SerializedName("technician")
    private Integer technician;
    @SerializedName("update_sublocation_via_app")
    private Integer update_sublocation_via_app;
    @SerializedName("username")
    private String username;
    @SerializedName("web")
    private String web;
    @SerializedName("work_department_id")
    private Integer workDepartmentId;
    /**
     * Exposed list of LoginWorkDepartment parsed from the work_departments array; it stays null,
     * not empty, when the key is absent, so check for null before iterating.
     */
    @Expose
    @SerializedName("work_departments")
    private List<LoginWorkDepartment> workDepartments = null;

    public Integer getAccessOtherCompany() {
        return accessOtherCompany;
    }

    public Integer getAccessOtherDepartment() {
        return accessOtherDepartment;
    }

    public Integer getAccessOtherDivision() {
        return accessOtherDivision;
    }

    public Integer getAccessOtherWorkDepartment() {
        return accessOtherWorkDepartment;
    }

    public Integer getAccessTo() {
        return accessTo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public Integer getClientid() {
        return clientid;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getCountry() {
        return country;
    }

    public Integer getCurrentComp() {
        return currentComp;
    }

    public Integer getCurrentDivi() {
        return currentDivi;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this user's
     * departments.
     */
    public List<LoginDepatment> getDepartments() {
        return departments;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDistrict() {
        return district;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public String getFirebaseRegId() {
        return firebaseRegId;
    }

    public Integer getHrcostperhour() {
        return hrcostperhour;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsOnline() {
        return isOnline;
    }

    public Integer getIs_super_user() {
        return is_super_user;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNewpassword() {
        return newpassword;
    }

    /**
     * Hands out the live JsonObject; adding or removing members on it changes the permissions this
     * object holds.
     */
    public JsonObject getPermissions() {
        return permissions;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Callers must test the runtime type, for example with instanceof String, before using the
     * value, since it varies with the JSON.
     */
    public Object getPhoto() {
        return photo;
    }

    public Integer getRemoteId() {
        return remoteId;
    }

    public Object getSex() {
        return sex;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public Integer getTechnician() {
        return technician;
    }

    public Integer getUpdate_sublocation_via_app() {
        return update_sublocation_via_app;
    }

    public String getUsername() {
        return username;
    }

    public String getWeb() {
        return web;
    }

    public Integer getWorkDepartmentId() {
        return workDepartmentId;
    }

    public List<LoginWorkDepartment> getWorkDepartments() {
        return workDepartments;
    }

    public void setAccessOtherCompany(Integer accessOtherCompany) {
        this.accessOtherCompany = accessOtherCompany;
    }

    public void setAccessOtherDepartment(Integer accessOtherDepartment) {
        this.accessOtherDepartment = accessOtherDepartment;
    }

    public void setAccessOtherDivision(Integer accessOtherDivision) {
        this.accessOtherDivision = accessOtherDivision;
    }

    public void setAccessOtherWorkDepartment(Integer accessOtherWorkDepartment) {
        this.accessOtherWorkDepartment = accessOtherWorkDepartment;
    }

    public void setAccessTo(Integer accessTo) {
        this.accessTo = accessTo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientid(Integer clientid) {
        this.clientid = clientid;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public void setCurrentComp(Integer currentComp) {
        this.currentComp = currentComp;
    }

    public void setCurrentDivi(Integer currentDivi) {
        this.currentDivi = currentDivi;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show through
     * getDepartments.
     */
    public void setDepartments(List<LoginDepatment> departments) {
        this.departments = departments;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public void setFirebaseRegId(String firebaseRegId) {
        this.firebaseRegId = firebaseRegId;
    }

    public void setHrcostperhour(Integer hrcostperhour) {
        this.hrcostperhour = hrcostperhour;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }

    public void setIs_super_user(Integer is_super_user) {
        this.is_super_user = is_super_user;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    /**
     * Takes the JsonObject by reference; a caller that keeps and edits it also changes this user's
     * permissions.
     */
    public void setPermissions(JsonObject permissions) {
        this.permissions = permissions;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Accepts any object; if this user is serialized again, Gson writes it by its runtime type, so
     * a Double read from 1 goes back out as 1.0, not 1.
     */
    public void setPhoto(Object photo) {
        this.photo = photo;
    }

    public void setRemoteId(Integer remoteId) {
        this.remoteId = remoteId;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTechnician(Integer technician) {
        this.technician = technician;
    }

    public void setUpdate_sublocation_via_app(Integer update_sublocation_via_app) {
        this.update_sublocation_via_app = update_sublocation_via_app;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public void setWorkDepartmentId(Integer workDepartmentId) {
        this.workDepartmentId = workDepartmentId;
    }

    /**
     * Like setDepartments, keeps the given list itself; passing null makes getWorkDepartments
     * return null again.
     */
    public void setWorkDepartments(List<LoginWorkDepartment> workDepartments) {
        this.workDepartments = workDepartments;
    }
}

/*
 * Holds the fuller user record Gson reads from JSON. It repeats most of User's keys and adds
 * nested company and label objects, several loosely typed accessible_* and employee values, and
 * extra fields such as division_name and geo_fencing. Every field has a plain getter and setter;
 * Gson sets fields by reflection and skips the setters during parsing, and any key absent from the
 * JSON leaves its field null. Nearly all fields carry @Expose, and the two that don't are noted
 * where they are declared.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Integer fields here behave like those in User: a whole number such as 4 or 4.0 reads as 4, while
 * 4.5 makes the parse fail.
 */
public class UserDetails {
    @Expose
    @SerializedName("access_other_company")
    private Integer accessOtherCompany;
    @Expose
    @SerializedName("access_other_department")
    private Integer accessOtherDepartment;
    @Expose
    @SerializedName("access_other_division")
    private Integer accessOtherDivision;
    @Expose
    @SerializedName("access_other_work_department")
    private Integer accessOtherWorkDepartment;
    @Expose
    @SerializedName("access_to")
    private Integer accessTo;
    /**
     * Declared as JsonElement so the value can arrive as an array, an object or a single primitive
     * without breaking the parse. Callers test isJsonArray() or isJsonObject() before reading and
     * also allow for a Java null when the key is missing; the two accessible_* fields below work
     * the same way.
     */
    @Expose
    @SerializedName("accessible_departments")
    private JsonElement accessible_departments;
    @Expose
    @SerializedName("accessible_divisions")
    private JsonElement accessible_divisions;
    @Expose
    @SerializedName("accessible_work_departments")
    private JsonElement accessible_work_departments;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Boolean, unlike the Integer fields around it, so the JSON must send true or false, and a
     * number here makes Gson throw JsonSyntaxException. A missing key leaves null, which
     * Boolean.TRUE.equals(...) treats as false.
     */
    @Expose
    @SerializedName("asset_tracking")
    private Boolean asset_tracking;
    @Expose
    @SerializedName("asset_verification")
    private Boolean asset_verification;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("clientid")
    private Integer clientid;
    /**
     * Nested JSON object parsed into Company under the same Gson rules as this class; it is null
     * when the key is absent, so check it before reaching into it.
     */
    @Expose
    @SerializedName("company")
    private Company company;
    @Expose
    @SerializedName("company_id")
    private Integer companyId;
    @Expose
    @SerializedName("country")
    private Integer country;
    @Expose
    @SerializedName("current_comp")
    private Integer currentComp;
    @Expose
    @SerializedName("current_divi")
    private Integer currentDivi;
    @Expose
    @SerializedName("current_company_name")
    private String current_company_name;
    /**
     * Parsed into CustomLabels like company; a JSON null or a missing key leaves it null.
     */
    @Expose
    @SerializedName("custom_labels")
    private CustomLabels custom_labels;
    @Expose
    @SerializedName("department_id")
    private Integer departmentId;
    @Expose
    @SerializedName("designation")
    private String designation;
    @Expose
    @SerializedName("district")
    private String district;
    @Expose
    @SerializedName("division_id")
    private Integer divisionId;
    @Expose
    @SerializedName("division_name")
    private String division_name;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Kept as a raw JsonElement, so the employee value can be an object, an array or a primitive.
     * No typed class is bound to it here, and callers unpack it with Gson's tree methods.
     */
    @Expose
    @SerializedName("employee")
    private JsonElement employee;
    @Expose
    @SerializedName("employee_id")
    private Integer employeeId;
    @SerializedName("employeename")
    private String employeename;
    @Expose
    @SerializedName("equipment_type_name")
    private String equipment_type_name;
    @Expose
    @SerializedName("firebase_reg_id")
    private String firebaseRegId;
    /**
     * Integer, unlike asset_tracking and asset_verification, so a JSON true or false here makes
     * the parse fail; compare the number instead.
     */
    @Expose
    @SerializedName("geo_fencing")
    private Integer geoFencing;
    @Expose
    @SerializedName("hrcostperhour")
    private Integer hrcostperhour;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("is_online")
    private Integer isOnline;
    @Expose
    @SerializedName("is_super_user")
    private Integer is_super_user;
    /**
     * Integer like geoFencing. Comparing two Integer objects with == checks identity, and
     * comparing one to an int literal unboxes it and throws on null.
     */
    @Expose
    @SerializedName("live_tracking")
    private Integer live_tracking;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("newpassword")
    private String newpassword;
    /**
     * Raw JsonObject as in User: callers read keys with has() and get(), and the getter hands out
     * the live object.
     */
    @Expose
    @SerializedName("permissions")
    private JsonObject permissions;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * Typed Object, so Gson chooses String, Double, Boolean, map or list by the JSON value; a
     * number such as 5 arrives as Double 5.0. The sex field below is read the same way.
     */
    @Expose
    @SerializedName("photo")
    private Object photo;
    @Expose
    @SerializedName("remote_id")
    private Integer remoteId;
    @Expose
    @SerializedName("sex")
    private Object sex;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("street")
    private String street;
    @Expose
    @SerializedName("technician")
    private Integer technician;
    @SerializedName("update_sublocation_via_app")
    private Integer update_sublocation_via_app;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("web")
    private String web;
    @Expose
    @SerializedName("work_department_id")
    private Integer workDepartmentId;
    /**
     * JsonElement like the accessible_* fields, so its JSON value may be a boolean, a number, an
     * object or an array. Callers check the shape, for example with isJsonPrimitive(), before
     * reading it.
     */
    @Expose
    @SerializedName("workorder_enable_real_time")
    private JsonElement workorder_enable_real_time;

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

    /**
     * Returns the stored tree itself; a JsonArray got here can be changed by the caller, and that
     * change is seen by later calls.
     */
    public JsonElement getAccessible_departments() {
        return accessible_departments;
    }

    public JsonElement getAccessible_divisions() {
        return accessible_divisions;
    }

    public JsonElement getAccessible_work_departments() {
        return accessible_work_departments;
    }

    public String getAddress() {
        return address;
    }

    public Boolean getAsset_tracking() {
        return asset_tracking;
    }

    public Boolean getAsset_verification() {
        return asset_verification;
    }

    public String getCity() {
        return city;
    }

    public Integer getClientid() {
        return clientid;
    }

    /**
     * Returns the shared Company instance, not a copy.
     */
    public Company getCompany() {
        return company;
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

    public String getCurrent_company_name() {
        return current_company_name;
    }

    public CustomLabels getCustom_labels() {
        return custom_labels;
    }

    public Integer getDepartmentId() {
        return departmentId;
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

    public String getDivision_name() {
        return division_name;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    /**
     * May be null or a JsonElement of any shape; getAsJsonObject() throws IllegalStateException if
     * the value is not an object.
     */
    public JsonElement getEmployee() {
        return employee;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public String getEmployeename() {
        return employeename;
    }

    public String getEquipment_type_name() {
        return equipment_type_name;
    }

    public String getFirebaseRegId() {
        return firebaseRegId;
    }

    public Integer getGeoFencing() {
        return geoFencing;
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

    public Integer getLive_tracking() {
        return live_tracking;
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

    public JsonObject getPermissions() {
        return permissions;
    }

    public String getPhone() {
        return phone;
    }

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

    public JsonElement getWorkorder_enable_real_time() {
        return workorder_enable_real_time;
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

    /**
     * Stores the element by reference, so a later edit to the caller's JsonArray also changes this
     * record.
     */
    public void setAccessible_departments(JsonElement accessible_departments) {
        this.accessible_departments = accessible_departments;
    }

    public void setAccessible_divisions(JsonElement accessible_divisions) {
        this.accessible_divisions = accessible_divisions;
    }

    public void setAccessible_work_departments(JsonElement accessible_work_departments) {
        this.accessible_work_departments = accessible_work_departments;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Takes a Boolean that may be null; a null stays null and is left out when a default Gson
     * serializes this record.
     */
    public void setAsset_tracking(Boolean asset_tracking) {
        this.asset_tracking = asset_tracking;
    }

    public void setAsset_verification(Boolean asset_verification) {
        this.asset_verification = asset_verification;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientid(Integer clientid) {
        this.clientid = clientid;
    }

    public void setCompany(Company company) {
        this.company = company;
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

    public void setCurrent_company_name(String current_company_name) {
        this.current_company_name = current_company_name;
    }

    /**
     * Replaces the nested labels object outright; nothing here merges old and new values.
     */
    public void setCustom_labels(CustomLabels custom_labels) {
        this.custom_labels = custom_labels;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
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

    public void setDivision_name(String division_name) {
        this.division_name = division_name;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployee(JsonElement employee) {
        this.employee = employee;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public void setEquipment_type_name(String equipment_type_name) {
        this.equipment_type_name = equipment_type_name;
    }

    public void setFirebaseRegId(String firebaseRegId) {
        this.firebaseRegId = firebaseRegId;
    }

    public void setGeoFencing(Integer geoFencing) {
        this.geoFencing = geoFencing;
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

    public void setLive_tracking(Integer live_tracking) {
        this.live_tracking = live_tracking;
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
     * Stores the JsonObject by reference, so both the caller and this record see later edits to
     * it.
     */
    public void setPermissions(JsonObject permissions) {
        this.permissions = permissions;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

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
     * Accepts any JsonElement, and the value is written back out in whatever shape it holds when
     * this record is serialized.
     */
    public void setWorkorder_enable_real_time(JsonElement workorder_enable_real_time) {
        this.workorder_enable_real_time = workorder_enable_real_time;
    }
}

/*
 * Maps one entry of an inspection list from JSON through Gson, with each field tied to its key by
 * @SerializedName and exposed through plain getters and setters. Most values are Strings, user_id
 * is an Integer, and four keys are held as Object so their JSON shape is not fixed here. No field
 * is checked or converted beyond what Gson does while reading.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Inspectionlist {

    /**
     * String fields also accept JSON numbers and booleans, which Gson stores as their text, so an
     * id sent as 12 reads back as "12". A JSON object under such a key makes parsing fail.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("certifiedby")
    @Expose
    private String certifiedby;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("divisionname")
    @Expose
    private String divisionname;
    @SerializedName("dresets")
    @Expose
    private Object dresets;
    /**
     * fromtime and totime stay as the raw text received; nothing here compares them or checks that
     * one comes before the other.
     */
    @SerializedName("fromtime")
    @Expose
    private String fromtime;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * inspection_type is an Object here, although the Inspection model reads the same key as a
     * String. Values arrive in Gson's generic form, a String for text or a Double for a number, so
     * cast only after checking.
     */
    @SerializedName("inspection_type")
    @Expose
    private Object inspectionType;
    @SerializedName("inspectionstatus")
    @Expose
    private String inspectionstatus;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("subcategory_id")
    @Expose
    private String subcategoryId;
    @SerializedName("technician")
    @Expose
    private String technician;
    @SerializedName("totime")
    @Expose
    private String totime;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The only Integer field, so a missing user_id gives null rather than 0 and must be checked
     * before unboxing.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * weightage is kept as text, so any arithmetic on it needs a parse that can fail on empty or
     * non-numeric values.
     */
    @SerializedName("weightage")
    @Expose
    private String weightage;
    /**
     * work_department and work_department_id both stay Object, so an id may come back as a Double,
     * a String or null depending on the JSON.
     */
    @SerializedName("work_department")
    @Expose
    private Object workDepartment;
    @SerializedName("work_department_id")
    @Expose
    private Object workDepartmentId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCertifiedby() {
        return certifiedby;
    }

    public void setCertifiedby(String certifiedby) {
        this.certifiedby = certifiedby;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDivisionname() {
        return divisionname;
    }

    public void setDivisionname(String divisionname) {
        this.divisionname = divisionname;
    }

    public Object getDresets() {
        return dresets;
    }

    public void setDresets(Object dresets) {
        this.dresets = dresets;
    }

    public String getFromtime() {
        return fromtime;
    }

    public void setFromtime(String fromtime) {
        this.fromtime = fromtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getInspectionType() {
        return inspectionType;
    }

    public void setInspectionType(Object inspectionType) {
        this.inspectionType = inspectionType;
    }

    public String getInspectionstatus() {
        return inspectionstatus;
    }

    public void setInspectionstatus(String inspectionstatus) {
        this.inspectionstatus = inspectionstatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public String getTechnician() {
        return technician;
    }

    public void setTechnician(String technician) {
        this.technician = technician;
    }

    public String getTotime() {
        return totime;
    }

    public void setTotime(String totime) {
        this.totime = totime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public Object getWorkDepartment() {
        return workDepartment;
    }

    public void setWorkDepartment(Object workDepartment) {
        this.workDepartment = workDepartment;
    }

    public Object getWorkDepartmentId() {
        return workDepartmentId;
    }

    public void setWorkDepartmentId(Object workDepartmentId) {
        this.workDepartmentId = workDepartmentId;
    }

}

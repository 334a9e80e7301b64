/*
 * Holds a work department record that Gson fills from JSON, each field bound to the key in its
 * @SerializedName and marked with @Expose for Gson setups that handle exposed fields only. The
 * fields mix three kinds: strings kept as received text, boxed Integers that need a whole JSON
 * number or null, and untyped Object fields whose runtime class depends on the JSON token. Getters
 * and setters only read and write the fields with no checks, and any key missing from the JSON
 * leaves its field null.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginWorkDepartment {

    /**
     * afrt_expected and mttr_expected are strings, so a JSON number such as 4 is stored as "4" and
     * any arithmetic needs the caller to parse it first.
     */
    @SerializedName("afrt_expected")
    @Expose
    private String afrtExpected;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Boxed Integer: null when absent, and a value like 2.5 or a non-numeric string fails the
     * parse.
     */
    @SerializedName("company_id")
    @Expose
    private Integer companyId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * deleted_at, dresets, filter_grouping_workdept, icons, internal_type and service_type are all
     * untyped, so each holds a String, Double, Boolean, list or map depending on what the JSON
     * carries.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("dresets")
    @Expose
    private Object dresets;
    @SerializedName("email_cc")
    @Expose
    private String emailCc;
    @SerializedName("email_hod")
    @Expose
    private String emailHod;
    @SerializedName("email_manager")
    @Expose
    private String emailManager;
    /**
     * A JSON array here comes back as a List and an object as a Map; the shape depends only on
     * what the server sends.
     */
    @SerializedName("filter_grouping_workdept")
    @Expose
    private Object filterGroupingWorkdept;
    @SerializedName("icons")
    @Expose
    private Object icons;
    /**
     * The id is an Integer, so JSON 9 reads as 9, while 9.5 fails the parse.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("internal_type")
    @Expose
    private Object internalType;
    @SerializedName("mobile_hod")
    @Expose
    private String mobileHod;
    @SerializedName("mobile_manager")
    @Expose
    private String mobileManager;
    @SerializedName("mttr_expected")
    @Expose
    private String mttrExpected;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("service_type")
    @Expose
    private Object serviceType;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * store_id is a String while company_id and user_id are Integers, so a bare number fits here
     * as text, but the Integer fields reject anything other than a whole number or null.
     */
    @SerializedName("store_id")
    @Expose
    private String storeId;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public String getAfrtExpected() {
        return afrtExpected;
    }

    public String getCode() {
        return code;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public String getDescription() {
        return description;
    }

    public Object getDresets() {
        return dresets;
    }

    public String getEmailCc() {
        return emailCc;
    }

    public String getEmailHod() {
        return emailHod;
    }

    public String getEmailManager() {
        return emailManager;
    }

    /**
     * Callers must test with instanceof before casting, because the runtime type depends on the
     * JSON.
     */
    public Object getFilterGroupingWorkdept() {
        return filterGroupingWorkdept;
    }

    public Object getIcons() {
        return icons;
    }

    public Integer getId() {
        return id;
    }

    public Object getInternalType() {
        return internalType;
    }

    public String getMobileHod() {
        return mobileHod;
    }

    public String getMobileManager() {
        return mobileManager;
    }

    /**
     * Returns the text unparsed, or null when the key was absent.
     */
    public String getMttrExpected() {
        return mttrExpected;
    }

    public String getName() {
        return name;
    }

    public Object getServiceType() {
        return serviceType;
    }

    public String getSlug() {
        return slug;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAfrtExpected(String afrtExpected) {
        this.afrtExpected = afrtExpected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDresets(Object dresets) {
        this.dresets = dresets;
    }

    public void setEmailCc(String emailCc) {
        this.emailCc = emailCc;
    }

    public void setEmailHod(String emailHod) {
        this.emailHod = emailHod;
    }

    public void setEmailManager(String emailManager) {
        this.emailManager = emailManager;
    }

    /**
     * Any object can be stored; nothing checks that it matches what Gson would have produced.
     */
    public void setFilterGroupingWorkdept(Object filterGroupingWorkdept) {
        this.filterGroupingWorkdept = filterGroupingWorkdept;
    }

    public void setIcons(Object icons) {
        this.icons = icons;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInternalType(Object internalType) {
        this.internalType = internalType;
    }

    public void setMobileHod(String mobileHod) {
        this.mobileHod = mobileHod;
    }

    public void setMobileManager(String mobileManager) {
        this.mobileManager = mobileManager;
    }

    public void setMttrExpected(String mttrExpected) {
        this.mttrExpected = mttrExpected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServiceType(Object serviceType) {
        this.serviceType = serviceType;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * A null argument is kept, so getUserId can return null after this call.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}

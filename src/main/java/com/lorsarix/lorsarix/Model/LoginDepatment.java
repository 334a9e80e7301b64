/*
 * Holds a department record that Gson fills from JSON, binding each field to the key in its
 * @SerializedName, with @Expose on every field for Gson setups that handle exposed fields only.
 * Getters and setters just read and write the fields with no validation, and any key absent from
 * the JSON leaves its field null.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginDepatment {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * A boxed Integer: null when the key is missing or null, and a fractional JSON number fails
     * the parse, so check for null before unboxing.
     */
    @SerializedName("company_id")
    @Expose
    private Integer companyId;
    /**
     * Timestamps stay as the JSON strings they arrive as; nothing here parses or compares them.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Typed Object, so its runtime class follows the JSON token: null stays null, text becomes a
     * String, a number a Double (3 reads as 3.0) and an object a map.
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
    /**
     * Contact values are plain strings with no format checks.
     */
    @SerializedName("email_hod")
    @Expose
    private String emailHod;
    @SerializedName("email_manager")
    @Expose
    private String emailManager;
    /**
     * The id is an Integer here, so the JSON must carry a whole number: 7 reads as 7, while 7.5
     * fails the parse.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("mobile_hod")
    @Expose
    private String mobileHod;
    @SerializedName("mobile_manager")
    @Expose
    private String mobileManager;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user_id")
    @Expose
    private Integer userId;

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

    public String getEmailHod() {
        return emailHod;
    }

    public String getEmailManager() {
        return emailManager;
    }

    /**
     * Returns the boxed value, so comparing two ids with == compares references; use equals.
     */
    public Integer getId() {
        return id;
    }

    public String getMobileHod() {
        return mobileHod;
    }

    public String getMobileManager() {
        return mobileManager;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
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

    /**
     * Accepts any object, since the field is untyped; getDeletedAt returns whatever was set,
     * unchanged.
     */
    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDresets(Object dresets) {
        this.dresets = dresets;
    }

    public void setEmailHod(String emailHod) {
        this.emailHod = emailHod;
    }

    public void setEmailManager(String emailManager) {
        this.emailManager = emailManager;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMobileHod(String mobileHod) {
        this.mobileHod = mobileHod;
    }

    public void setMobileManager(String mobileManager) {
        this.mobileManager = mobileManager;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}

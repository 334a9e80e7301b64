/*
 * Gson data holder for one material record. Each field is filled from the JSON key named in its
 * @SerializedName, and the getters and setters only read and write those fields, with no checks or
 * conversion. Lists of these come back inside MaterialResponse. The @Expose marks only matter when
 * the Gson instance is built to skip fields that lack them.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaterialDetails {

    /**
     * Every numeric field is a boxed Integer, so a key that is missing or null in the JSON leaves
     * it null, and unboxing it into an int without a check throws NullPointerException.
     */
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("company_id")
    @Expose
    private Integer companyId;
    /**
     * Timestamps stay as the raw JSON text and nothing here parses them, so the caller must parse
     * before comparing or sorting.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Typed as Object, so Gson fills it with whatever shape arrives: null, a String, a Double for
     * a number, or a map or list for nested JSON. Callers must check the runtime type before
     * casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("division_id")
    @Expose
    private Integer divisionId;
    /**
     * Also an untyped Object, with the same possible runtime shapes as deletedAt.
     */
    @SerializedName("dresets")
    @Expose
    private Object dresets;
    /**
     * expiryCheck and validateStock are Integers rather than booleans, and a non-numeric JSON
     * value here makes Gson fail the whole parse.
     */
    @SerializedName("expiry_check")
    @Expose
    private Integer expiryCheck;
    /**
     * Stored as sent; nothing in this class checks that it is present or unique.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("material_type")
    @Expose
    private String materialType;
    @SerializedName("measurement")
    @Expose
    private String measurement;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slug")
    @Expose
    private String slug;
    /**
     * Free text, and no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("upload_folder")
    @Expose
    private String uploadFolder;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("validate_stock")
    @Expose
    private Integer validateStock;

    public Integer getCategoryId() {
        return categoryId;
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

    /**
     * Returns the parsed Object unchanged; see the field note for the types it can hold.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    public Object getDresets() {
        return dresets;
    }

    public Integer getExpiryCheck() {
        return expiryCheck;
    }

    public Integer getId() {
        return id;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getMeasurement() {
        return measurement;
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

    public String getUploadFolder() {
        return uploadFolder;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getValidateStock() {
        return validateStock;
    }

    /**
     * Setters store the value as given, including null, without validation, and change only this
     * instance.
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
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

    public void setDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
    }

    public void setDresets(Object dresets) {
        this.dresets = dresets;
    }

    public void setExpiryCheck(Integer expiryCheck) {
        this.expiryCheck = expiryCheck;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public void setMeasurement(String measurement) {
        this.measurement = measurement;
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

    public void setUploadFolder(String uploadFolder) {
        this.uploadFolder = uploadFolder;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setValidateStock(Integer validateStock) {
        this.validateStock = validateStock;
    }
}

/*
 * Record of an asset audit as Gson reads it from JSON. It arrives nested inside AssetAudits under
 * "asset_audit". Ids come in as Integer, dates and timestamps stay as raw Strings, and deleted_at
 * is left as an Object whose runtime type follows the JSON. Every field starts null and stays null
 * when its key is missing, so the boxed Integer getters can return null.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetAudit__1 {
    /**
     * Integer rather than int, so a missing or null id gives null and not 0. Unboxing it without a
     * check would throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("ref")
    @Expose
    private String ref;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The start and end dates are kept as the JSON strings. Nothing here parses them or checks
     * that the start falls before the end.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * Holds only the numeric category id, because no category object is mapped into this class.
     */
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("company_id")
    @Expose
    private Integer companyId;
    @SerializedName("division_id")
    @Expose
    private Integer divisionId;
    /**
     * The documents value and the upload folder are stored as two separate raw strings, and
     * nothing here joins them into a path.
     */
    @SerializedName("documents")
    @Expose
    private String documents;
    @SerializedName("upload_folder")
    @Expose
    private String uploadFolder;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * The created and updated timestamps are unparsed Strings, copied straight from the JSON.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Typed Object, so a JSON null gives null, a string gives a String, and a number gives a
     * Double. Callers must check the type before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    /**
     * The getters return the boxed values as they are. Comparing two ids with == tests whether
     * they are the same object, not whether they are equal, so equals is needed.
     */
    public Integer getCategoryId() {
        return categoryId;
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

    public Integer getDivisionId() {
        return divisionId;
    }

    public String getDocuments() {
        return documents;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getRef() {
        return ref;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStartDate() {
        return startDate;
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

    /**
     * The setters only assign the value, with no range or null checks.
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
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

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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
}

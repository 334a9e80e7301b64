/*
 * One audited asset entry as Gson reads it from JSON. It holds foreign-key ids for the asset,
 * custodian, department, sub-location and user. Next to those ids it also carries the full parent
 * audit under "asset_audit" and the auditing user under "user". The nested AssetAudit__1 and
 * AuditedUser objects are filled from their own JSON objects, so nothing keeps them consistent
 * with the matching id fields.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetAudits {

    /**
     * Boxed Integer ids become null when their key is missing, so callers have to check for null
     * before unboxing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * Holds the parent audit's id, which is separate from the nested assetAudit object. The two
     * only agree if the server sends matching values.
     */
    @SerializedName("asset_audit_id")
    @Expose
    private Integer assetAuditId;
    @SerializedName("asset_id")
    @Expose
    private Integer assetId;
    @SerializedName("custodian_id")
    @Expose
    private Integer custodianId;
    @SerializedName("department_id")
    @Expose
    private Integer departmentId;
    @SerializedName("sublocation_id")
    @Expose
    private Integer sublocationId;
    @SerializedName("used_by")
    @Expose
    private Integer usedBy;
    /**
     * The PO and serial numbers are Strings, but purchase_jvno and remarks are Object, so those
     * two take whatever JSON type the server sends.
     */
    @SerializedName("po_number")
    @Expose
    private String poNumber;
    /**
     * Typed Object, so a numeric value arrives as a Double and a string as a String. The caller
     * has to check which it is before casting.
     */
    @SerializedName("purchase_jvno")
    @Expose
    private Object purchaseJvno;
    @SerializedName("serial_no")
    @Expose
    private String serialNo;
    /**
     * Unlike the String remarks in AssetAudit__1, these remarks are Object-typed, so they may not
     * be text at all.
     */
    @SerializedName("remarks")
    @Expose
    private Object remarks;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * Gson fills this from the nested "asset_audit" JSON object, using the field mappings in
     * AssetAudit__1. It is null if that object is absent.
     */
    @SerializedName("asset_audit")
    @Expose
    private AssetAudit__1 assetAudit;
    /**
     * Gson fills this from the nested "user" JSON object. It is null when the key is missing, even
     * if userId holds a value.
     */
    @SerializedName("user")
    @Expose
    private AuditedUser user;

    /**
     * Returns the nested audit object, which can be null even when getAssetAuditId returns a
     * value.
     */
    public AssetAudit__1 getAssetAudit() {
        return assetAudit;
    }

    public Integer getAssetAuditId() {
        return assetAuditId;
    }

    public Integer getAssetId() {
        return assetId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getCustodianId() {
        return custodianId;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public Integer getId() {
        return id;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public Object getPurchaseJvno() {
        return purchaseJvno;
    }

    public Object getRemarks() {
        return remarks;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public Integer getSublocationId() {
        return sublocationId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUsedBy() {
        return usedBy;
    }

    /**
     * May return null, so callers should check it before reading from the user.
     */
    public AuditedUser getUser() {
        return user;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAssetAudit(AssetAudit__1 assetAudit) {
        this.assetAudit = assetAudit;
    }

    public void setAssetAuditId(Integer assetAuditId) {
        this.assetAuditId = assetAuditId;
    }

    public void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustodianId(Integer custodianId) {
        this.custodianId = custodianId;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public void setPurchaseJvno(Object purchaseJvno) {
        this.purchaseJvno = purchaseJvno;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSublocationId(Integer sublocationId) {
        this.sublocationId = sublocationId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsedBy(Integer usedBy) {
        this.usedBy = usedBy;
    }

    public void setUser(AuditedUser user) {
        this.user = user;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}

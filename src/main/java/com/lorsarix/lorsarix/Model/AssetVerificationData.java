/*
 * Holds one asset verification record that Gson decodes from or encodes to JSON, with each field
 * tied to a fixed JSON key by @SerializedName. Each accessor simply reads or writes its field, so
 * values arrive exactly as sent and absent keys leave fields null. Several keys identify the asset
 * in different ways (asset, asset_id, assetid, asset_uid, id). They are kept as separate fields,
 * so setting one never updates another.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetVerificationData {

    @SerializedName("asset")
    @Expose
    private String asset;
    @SerializedName("asset_id")
    @Expose
    private String assetId;
    @SerializedName("asset_verification_id")
    @Expose
    private String assetVerificationId;
    /**
     * asset_uid is an Integer while assetid and asset_id are Strings. A JSON value such as "12"
     * fits the String fields as it is, and Gson also parses that numeric text into this Integer,
     * but non-numeric text here makes the decode fail.
     */
    @SerializedName("asset_uid")
    @Expose
    private Integer asset_uid;
    @SerializedName("assetid")
    @Expose
    private String assetid;
    /**
     * The JSON key is bar_code with an underscore, while the field and its accessors use barcode;
     * code that builds JSON by hand must use the annotated key.
     */
    @SerializedName("bar_code")
    @Expose
    private String barcode;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    /**
     * Typed as Object, so Gson decodes a number here as a Double (7 becomes 7.0) and text as a
     * String. Callers comparing it with an id string must convert it first. used_by_id follows the
     * same rule.
     */
    @SerializedName("custodian_id")
    @Expose
    private Object custodianId;
    @SerializedName("department_id")
    @Expose
    private String departmentId;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("division_id")
    @Expose
    private String divisionId;
    @SerializedName("entry_date")
    @Expose
    private String entryDate;
    /**
     * An Integer filled from the id key, separate from asset_verification_id, which is held as a
     * String from its own key. The two are never synchronized.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("location_id")
    @Expose
    private String locationId;
    /**
     * Boxed, so a missing quantity is null rather than 0; check for null before doing arithmetic
     * with it.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("rfc")
    @Expose
    private String rfc;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("sublocation_id")
    @Expose
    private String sublocationId;
    @SerializedName("used_by_id")
    @Expose
    private Object used_by_id;
    @SerializedName("verification_code")
    @Expose
    private String verificationCode;
    @SerializedName("verification_date")
    @Expose
    private String verificationDate;

    public String getAsset() {
        return asset;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getAssetVerificationId() {
        return assetVerificationId;
    }

    public Integer getAsset_uid() {
        return asset_uid;
    }

    public String getAssetid() {
        return assetid;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getComments() {
        return comments;
    }

    public String getCompanyId() {
        return companyId;
    }

    public Object getCustodianId() {
        return custodianId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public Integer getId() {
        return id;
    }

    public String getLocationId() {
        return locationId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getRfc() {
        return rfc;
    }

    public String getStatus() {
        return status;
    }

    public String getSublocationId() {
        return sublocationId;
    }

    public Object getUsed_by_id() {
        return used_by_id;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getVerificationDate() {
        return verificationDate;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAssetVerificationId(String assetVerificationId) {
        this.assetVerificationId = assetVerificationId;
    }

    public void setAsset_uid(Integer asset_uid) {
        this.asset_uid = asset_uid;
    }

    public void setAssetid(String assetid) {
        this.assetid = assetid;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCustodianId(Object custodianId) {
        this.custodianId = custodianId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSublocationId(String sublocationId) {
        this.sublocationId = sublocationId;
    }

    /**
     * Writes the same field as setUsed_by_id, so either setter fills used_by_id, and whichever is
     * called last wins.
     */
    public void setUsedBy(Object used_by_id) {
        this.used_by_id = used_by_id;
    }

    public void setUsed_by_id(Object used_by_id) {
        this.used_by_id = used_by_id;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setVerificationDate(String verificationDate) {
        this.verificationDate = verificationDate;
    }

}

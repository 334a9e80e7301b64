/*
 * Maps one asset's JSON object onto private fields through Gson annotations. Gson writes the
 * fields directly by their @SerializedName keys and never calls the setters. The getters and
 * setters only copy values in and out, with no checks or conversion.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetDetailsforVerification {

    @SerializedName("host_name")
    @Expose
    private String host_name;
    @SerializedName("manufacturer_name")
    @Expose
    private String manufacturer_name;
    @SerializedName("asset_type")
    @Expose
    private String assetType;
    @SerializedName("asset_group_id")
    @Expose
    private Integer assetGroupId;
    @SerializedName("subcategory_id")
    @Expose
    private Integer subcategoryId;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("rfc")
    @Expose
    private String rfc;
    /**
     * id is a String here, unlike the Integer ids beside it. Gson's String adapter also accepts a
     * JSON number, so an id sent as 42 arrives as the text "42".
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Numeric ids are boxed Integer, so a key that is missing or null in the JSON leaves the field
     * null. Unboxing that value into an int throws NullPointerException.
     */
    @SerializedName("uid")
    @Expose
    private Integer uid;
    @SerializedName("sublocation_name")
    @Expose
    private String sublocationName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("bar_code")
    @Expose
    private String barCode;
    @SerializedName("serial_no")
    @Expose
    private String serialNo;
    @SerializedName("used_by")
    @Expose
    private String usedBy;
    @SerializedName("custodian_id")
    @Expose
    private Integer custodianId;

    /**
     * Accessors store and return values exactly as given, with no null handling or trimming. Their
     * names follow the field names, so they mix snake_case (getHost_name) with camelCase
     * (getAssetType).
     */
    public String getHost_name() {
        return host_name;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public String getManufacturer_name() {
        return manufacturer_name;
    }

    public void setManufacturer_name(String manufacturer_name) {
        this.manufacturer_name = manufacturer_name;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public Integer getAssetGroupId() {
        return assetGroupId;
    }

    public void setAssetGroupId(Integer assetGroupId) {
        this.assetGroupId = assetGroupId;
    }

    public Integer getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(Integer subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getSublocationName() {
        return sublocationName;
    }

    public void setSublocationName(String sublocationName) {
        this.sublocationName = sublocationName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getUsedBy() {
        return usedBy;
    }

    public void setUsedBy(String usedBy) {
        this.usedBy = usedBy;
    }

    public Integer getCustodianId() {
        return custodianId;
    }

    public void setCustodianId(Integer custodianId) {
        this.custodianId = custodianId;
    }
}

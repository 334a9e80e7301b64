/*
 * Holds one material row that Gson fills from JSON, and every field is a String, so numeric JSON
 * values are kept as text: a stock of 12 is stored as "12" and a cost of 4.5 as "4.5". Each field
 * is bound to the key in its @SerializedName and marked with @Expose. Getters and setters pass
 * values through unchanged, and absent keys leave fields null.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaterialApiDetails {

    @SerializedName("batch_no")
    @Expose
    private String batchNo;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("issue_unit")
    @Expose
    private String issueUnit;
    @SerializedName("item_code")
    @Expose
    private String itemCode;
    @SerializedName("item_desc")
    @Expose
    private String itemDesc;
    @SerializedName("location_code")
    @Expose
    private String locationCode;
    @SerializedName("manufacture")
    @Expose
    private String manufacture;
    /**
     * Text only; callers must parse it, for example with new BigDecimal, and handle null or
     * non-numeric values before doing so.
     */
    @SerializedName("purchase_cost")
    @Expose
    private String purchaseCost;
    /**
     * Same as purchase_cost: the stock arrives as text and must be parsed before any comparison or
     * sum.
     */
    @SerializedName("stock")
    @Expose
    private String stock;
    @SerializedName("vendor_code")
    @Expose
    private String vendorCode;
    @SerializedName("vendor_name")
    @Expose
    private String vendorName;

    public String getBatchNo() {
        return batchNo;
    }

    public String getId() {
        return id;
    }

    public String getIssueUnit() {
        return issueUnit;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getPurchaseCost() {
        return purchaseCost;
    }

    /**
     * Returns the raw text, so "10" and "10.0" compare as different strings.
     */
    public String getStock() {
        return stock;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssueUnit(String issueUnit) {
        this.issueUnit = issueUnit;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setPurchaseCost(String purchaseCost) {
        this.purchaseCost = purchaseCost;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public void setVendorName(String vendorName) {
        // Stores the reference as given; null is kept.
        this.vendorName = vendorName;
    }
}

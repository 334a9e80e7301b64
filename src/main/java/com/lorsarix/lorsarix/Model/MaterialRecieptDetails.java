/*
 * Gson data holder for one line of a material receipt. It pairs plain ids with the nested
 * Manufacturer and Material objects that the JSON may carry alongside them. Getters and setters
 * pass values through unchanged.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaterialRecieptDetails {

    /**
     * Kept as raw text, and no date parsing or format check happens here.
     */
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Must be a whole number: a fractional price such as 12.5 in the JSON makes Gson throw while
     * parsing, and a missing key leaves the field null.
     */
    @SerializedName("item_price")
    @Expose
    private Integer itemPrice;
    /**
     * Parsed into a nested Manufacturer. It and manufacturerId come from separate keys, so either
     * may be null and nothing here checks that they agree.
     */
    @SerializedName("manufacturer")
    @Expose
    private Manufacturer manufacturer;
    @SerializedName("manufacturer_id")
    @Expose
    private Integer manufacturerId;
    /**
     * Same pairing as manufacturer: material and materialId are filled independently and are not
     * kept in step.
     */
    @SerializedName("material")
    @Expose
    private Material material;
    @SerializedName("material_id")
    @Expose
    private Integer materialId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A boxed Integer, so check for null before doing arithmetic, because unboxing null throws.
     */
    @SerializedName("qty")
    @Expose
    private Integer qty;
    /**
     * A String, so values with leading zeros or letters are kept exactly as sent.
     */
    @SerializedName("serial_no")
    @Expose
    private String serialNo;

    public String getExpiryDate() {
        return expiryDate;
    }

    public Integer getId() {
        return id;
    }

    public Integer getItemPrice() {
        return itemPrice;
    }

    public Manufacturer getManufacturer() {
        return manufacturer;
    }

    public Integer getManufacturerId() {
        return manufacturerId;
    }

    public Material getMaterial() {
        return material;
    }

    public Integer getMaterialId() {
        return materialId;
    }

    public String getName() {
        return name;
    }

    public Integer getQty() {
        return qty;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemPrice(Integer itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setManufacturer(Manufacturer manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setManufacturerId(Integer manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}

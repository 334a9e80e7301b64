/*
 * Gson-bound record for one material entry that maps snake_case JSON keys to fields, with plain
 * getters and setters and no logic of its own. Numeric values are boxed Integers, so a missing or
 * null key leaves the field null instead of 0, and unboxing or arithmetic needs a null check
 * first. Timestamps and the date stay raw strings. "deleted_at" is typed Object, so Gson fills it
 * with whatever JSON shape arrives.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewMaterial {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("manufacturer_id")
    @Expose
    private Integer manufacturerId;
    @SerializedName("supplier_id")
    @Expose
    private Integer supplierId;
    /**
     * Gson reads an Integer with a whole-number parser, so a value with a fraction such as 12.5
     * fails the whole parse instead of being rounded.
     */
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    /**
     * Stored exactly as received. With price 20 and quantity 3, this class does not compute 60; it
     * keeps whatever number the JSON carried.
     */
    @SerializedName("total_amount")
    @Expose
    private Integer totalAmount;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Because the field is Object, Gson yields a String for a JSON string, a Double for a number,
     * a map for an object, a list for an array, or null. Code reading getDeletedAt must check the
     * runtime type before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("work_order_id")
    @Expose
    private Integer workOrderId;
    @SerializedName("material_ref")
    @Expose
    private String materialRef;
    @SerializedName("material")
    @Expose
    private String material;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Unlike the Integer ids, storeId is a String, and Gson accepts a JSON number here as text, so
     * 5 arrives as "5".
     */
    @SerializedName("store_id")
    @Expose
    private String storeId;
    @SerializedName("material_type")
    @Expose
    private Integer materialType;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("serial_no")
    @Expose
    private String serialNo;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the raw Object described at the field, with no conversion.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getManufacturerId() {
        return manufacturerId;
    }

    public String getMaterial() {
        return material;
    }

    public String getMaterialRef() {
        return materialRef;
    }

    public Integer getMaterialType() {
        return materialType;
    }

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getWorkOrderId() {
        return workOrderId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setManufacturerId(Integer manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setMaterialRef(String materialRef) {
        this.materialRef = materialRef;
    }

    public void setMaterialType(Integer materialType) {
        this.materialType = materialType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Setting the total does not touch price or quantity, and setPrice or setQuantity never update
     * the total, so callers keep the three in step themselves.
     */
    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setWorkOrderId(Integer workOrderId) {
        this.workOrderId = workOrderId;
    }
}

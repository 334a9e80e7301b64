/*
 * Holds a manufacturer record that Gson fills from JSON, matching each field to the key in its
 * @SerializedName, with @Expose on every field. Getters and setters pass values through with no
 * checks, and keys missing from the JSON leave fields null.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Manufacturer {

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Untyped, like dresets, manufacturing_year and serial_no, so the runtime class follows the
     * JSON token and must be checked before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("dresets")
    @Expose
    private Object dresets;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("manufacturer_address")
    @Expose
    private String manufacturerAddress;
    /**
     * A JSON number such as 5 is read as the Double 5.0, while a quoted value stays a String.
     */
    @SerializedName("manufacturing_year")
    @Expose
    private Object manufacturingYear;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The same serial can come back as a String or a Double depending on whether the JSON quotes
     * it.
     */
    @SerializedName("serial_no")
    @Expose
    private Object serialNo;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * The folder value is kept as received text; nothing here checks or builds a path from it.
     */
    @SerializedName("upload_folder")
    @Expose
    private String uploadFolder;

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public Object getDresets() {
        return dresets;
    }

    /**
     * A boxed Integer that is null when the key was absent, so unbox it only after a null check.
     */
    public Integer getId() {
        return id;
    }

    public String getManufacturerAddress() {
        return manufacturerAddress;
    }

    public Object getManufacturingYear() {
        return manufacturingYear;
    }

    public String getName() {
        return name;
    }

    public Object getSerialNo() {
        return serialNo;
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

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDresets(Object dresets) {
        this.dresets = dresets;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setManufacturerAddress(String manufacturerAddress) {
        this.manufacturerAddress = manufacturerAddress;
    }

    public void setManufacturingYear(Object manufacturingYear) {
        this.manufacturingYear = manufacturingYear;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores any object unchanged; getSerialNo returns exactly this reference.
     */
    public void setSerialNo(Object serialNo) {
        this.serialNo = serialNo;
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
}

/*
 * Holds a smaller asset record read from JSON by Gson, binding each private field to a snake_case
 * key through @SerializedName. It offers plain getters and setters with no validation. It shares
 * many keys with AssetItem, but keeps related records as ids only, without the matching name
 * fields.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetItemDetails  {

    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("criticality_type")
    @Expose
    private String criticalityType;
    @SerializedName("department_id")
    @Expose
    private Integer departmentId;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A String like AssetItem's id, so a numeric JSON id arrives as its text, for example 42
     * becomes "42".
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The same images key maps to a field named image in AssetItem. This list is null when the key
     * is absent and empty when the JSON sends [].
     */
    @SerializedName("images")
    @Expose
    private List<Image> images = null;
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rfc")
    @Expose
    private String rfc;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("subcategory_id")
    @Expose
    private Integer subcategoryId;
    @SerializedName("sublocation_id")
    @Expose
    private Integer sublocationId;
    @SerializedName("supplier_id")
    @Expose
    private Integer supplierId;
    @SerializedName("used_by")
    @Expose
    private String usedBy;
    @SerializedName("work_department_id")
    @Expose
    private Integer workDepartmentId;
    @SerializedName("asset_type")
    @Expose
    private String assetType;
    @SerializedName("asset_group_id")
    @Expose
    private Integer assetGroupId;
    /**
     * A camelCase Java name for cmc_expiry, read as an unparsed String exactly as the JSON gives
     * it.
     */
    @SerializedName("cmc_expiry")
    @Expose
    private String cmcExpiry;
    @SerializedName("image_upload_url")
    @Expose
    private String image_upload_url;
    /**
     * Object rather than Integer, so Gson reads a number here as Double by default (12 becomes
     * 12.0), a string as String and null as null. Casting the value straight to Integer throws
     * ClassCastException.
     */
    @SerializedName("utility_master_id")
    @Expose
    private Object utilityMasterId;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCriticalityType() {
        return criticalityType;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage_upload_url() {
        return image_upload_url;
    }

    /**
     * Returns the list reference itself, so changes made through the result alter this object.
     */
    public List<Image> getImages() {
        return images;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public String getRfc() {
        return rfc;
    }

    public String getStatus() {
        return status;
    }

    public Integer getSubcategoryId() {
        return subcategoryId;
    }

    public Integer getSublocationId() {
        return sublocationId;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public String getUsedBy() {
        return usedBy;
    }

    public Integer getWorkDepartmentId() {
        return workDepartmentId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCriticalityType(String criticalityType) {
        this.criticalityType = criticalityType;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_upload_url(String image_upload_url) {
        this.image_upload_url = image_upload_url;
    }

    /**
     * Stores the given list without copying it; null is accepted.
     */
    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubcategoryId(Integer subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setSublocationId(Integer sublocationId) {
        this.sublocationId = sublocationId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public void setUsedBy(String usedBy) {
        this.usedBy = usedBy;
    }

    /**
     * Assigns without checks, like every setter in this class; passing null clears the id.
     */
    public void setWorkDepartmentId(Integer workDepartmentId) {
        this.workDepartmentId = workDepartmentId;
    }
}

/*
 * Maps an asset record to and from JSON through Gson, using snake_case keys such as asset_group_id
 * and a list of ImageRequestData under images. Every value except the image list is a String, so
 * ids travel as text. Setters simply replace the field, and nothing is validated.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateAssetModel {

    @SerializedName("asset_group_id")

    @Expose
    private String asset_group_id;
    @SerializedName("asset_type")

    @Expose
    private String asset_type;
    @SerializedName("category_id")

    @Expose
    private String category_id;
    @SerializedName("company_id")

    @Expose
    private String company_id;
    @SerializedName("division_id")

    @Expose
    private String division_id;
    /**
     * The JSON key is images, while the field and its accessors are singular, and only the
     * annotation matters to Gson. The list starts null and Gson with default settings omits it
     * until setImage supplies a list; an empty list is written as [].
     */
    @SerializedName("images")

    @Expose
    private List<ImageRequestData> image = null;
    @SerializedName("name")

    @Expose
    private String name;
    @SerializedName("status")

    @Expose
    private String status;
    @SerializedName("subcategory_id")

    @Expose
    private String subcategory_id;

    public String getAsset_group_id() {
        return asset_group_id;
    }

    public String getAsset_type() {
        return asset_type;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getDivision_id() {
        return division_id;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this model's
     * contents.
     */
    public List<ImageRequestData> getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getSubcategory_id() {
        return subcategory_id;
    }

    public void setAsset_group_id(String asset_group_id) {
        this.asset_group_id = asset_group_id;
    }

    public void setAsset_type(String asset_type) {
        this.asset_type = asset_type;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setDivision_id(String division_id) {
        this.division_id = division_id;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show up here.
     */
    public void setImage(List<ImageRequestData> image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubcategory_id(String subcategory_id) {
        this.subcategory_id = subcategory_id;
    }
}

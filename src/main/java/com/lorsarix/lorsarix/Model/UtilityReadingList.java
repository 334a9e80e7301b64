/*
 * Maps one row of a utility reading listing from JSON. Almost every value, including ids and
 * multiplication_factor, is typed as String, and the loosely shaped keys are kept as Object or
 * JsonElement. Gson fills it through the @SerializedName keys, and the accessors only pass values
 * through; nothing here converts or validates. Compared with UtilityReading, it adds keys such as
 * asset, ref, utility_type and utility_parent_id and has no timestamps.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UtilityReadingList {

    @SerializedName("actual_reading")
    @Expose
    private String actualReading;
    @SerializedName("asset")
    @Expose
    private String asset;
    /**
     * String ids accept JSON numbers too, since Gson's string adapter reads 42 as "42". Comparing
     * with UtilityReading's Integer assetId therefore needs Integer.parseInt or String.valueOf.
     */
    @SerializedName("asset_id")
    @Expose
    private String assetId;
    /**
     * Object, so the key may hold null, a number or a string. With Gson's default policy a number
     * such as 3 comes back as Double 3.0, so casting it to Integer throws ClassCastException.
     */
    @SerializedName("company_id")
    @Expose
    private Object companyId;
    @SerializedName("consumption_type")
    @Expose
    private String consumptionType;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Same token-driven typing as companyId.
     */
    @SerializedName("division_id")
    @Expose
    private Object divisionId;
    /**
     * Kept as a raw JsonElement so any JSON shape is accepted. Callers must check isJsonObject,
     * isJsonArray or isJsonPrimitive before reading it, because getAsJsonObject on another shape
     * throws IllegalStateException.
     */
    @SerializedName("extra_reading")
    @Expose
    private JsonElement extra_reading;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("last_reading")
    @Expose
    private String lastReading;
    /**
     * String here, so arithmetic needs Float.parseFloat. That throws NumberFormatException on an
     * empty or non-numeric value and NullPointerException on null.
     */
    @SerializedName("multiplication_factor")
    @Expose
    private String multiplicationFactor;
    /**
     * Raw JsonElement like extra_reading, and it needs the same shape checks before use.
     */
    @SerializedName("pm_name")
    @Expose
    private JsonElement pm_name;
    @SerializedName("reading")
    @Expose
    private String reading;
    @SerializedName("reading_date")
    @Expose
    private String readingDate;
    @SerializedName("reading_time")
    @Expose
    private String readingTime;
    @SerializedName("ref")
    @Expose
    private String ref;
    @SerializedName("unit_of_measure")
    @Expose
    private String unitOfMeasure;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Same key as UtilityReading.utilityMaster, but held as text.
     */
    @SerializedName("utility_master")
    @Expose
    private String utilityMaster;
    @SerializedName("utility_parent_id")
    @Expose
    private String utilityParentId;
    @SerializedName("utility_type")
    @Expose
    private String utilityType;

    public String getActualReading() {
        return actualReading;
    }

    public String getAsset() {
        return asset;
    }

    public String getAssetId() {
        return assetId;
    }

    public Object getCompanyId() {
        return companyId;
    }

    public String getConsumptionType() {
        return consumptionType;
    }

    public String getDescription() {
        return description;
    }

    public Object getDivisionId() {
        return divisionId;
    }

    public JsonElement getExtra_reading() {
        return extra_reading;
    }

    public String getId() {
        return id;
    }

    public String getLastReading() {
        return lastReading;
    }

    public String getMultiplicationFactor() {
        return multiplicationFactor;
    }

    public JsonElement getPm_name() {
        return pm_name;
    }

    public String getReading() {
        return reading;
    }

    public String getReadingDate() {
        return readingDate;
    }

    public String getReadingTime() {
        return readingTime;
    }

    public String getRef() {
        return ref;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public String getUserId() {
        return userId;
    }

    public String getUtilityMaster() {
        return utilityMaster;
    }

    public String getUtilityParentId() {
        return utilityParentId;
    }

    public String getUtilityType() {
        return utilityType;
    }

    public void setActualReading(String actualReading) {
        this.actualReading = actualReading;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    public void setConsumptionType(String consumptionType) {
        this.consumptionType = consumptionType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDivisionId(Object divisionId) {
        this.divisionId = divisionId;
    }

    public void setExtra_reading(JsonElement extra_reading) {
        this.extra_reading = extra_reading;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastReading(String lastReading) {
        this.lastReading = lastReading;
    }

    public void setMultiplicationFactor(String multiplicationFactor) {
        this.multiplicationFactor = multiplicationFactor;
    }

    public void setPm_name(JsonElement pm_name) {
        this.pm_name = pm_name;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public void setReadingDate(String readingDate) {
        this.readingDate = readingDate;
    }

    public void setReadingTime(String readingTime) {
        this.readingTime = readingTime;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUtilityMaster(String utilityMaster) {
        this.utilityMaster = utilityMaster;
    }

    public void setUtilityParentId(String utilityParentId) {
        this.utilityParentId = utilityParentId;
    }

    public void setUtilityType(String utilityType) {
        this.utilityType = utilityType;
    }
}

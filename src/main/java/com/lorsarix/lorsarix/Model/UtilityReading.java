/*
 * Holds one utility meter reading and maps it to and from JSON through the @SerializedName keys.
 * It pairs the new reading with the previous one, last_reading with its date and time, and links
 * it to a utility master and an asset by numeric id. It can be built in one step through the full
 * constructor, or created empty and filled through the setters, which is also how Gson fills it
 * when parsing. Readings, dates and times are kept as strings, so any numeric comparison or date
 * arithmetic has to parse them first.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UtilityReading {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("user_id")
    @Expose
    private Integer userId;

    /**
     * utility_master is an Integer id here, while UtilityReadingList carries the same key as a
     * String, so code moving values between the two has to convert.
     */
    @SerializedName("utility_master")
    @Expose
    private Integer utilityMaster;

    @SerializedName("consumption_type")
    @Expose
    private  String consumptionType;

    @SerializedName("unit_of_measure")
    @Expose
    private String unitOfMeasure;

    /**
     * Float here but String in UtilityReadingList; a null Float means the key was absent.
     */
    @SerializedName("multiplication_factor")
    @Expose
    private Float multiplicationFactor;

    @SerializedName("asset_id")
    @Expose
    private Integer assetId ;

    /**
     * reading and actual_reading are separate strings; nothing in this class computes one from the
     * other or from multiplicationFactor.
     */
    @SerializedName("reading")
    @Expose
    private String reading;

    @SerializedName("actual_reading")
    @Expose
    private String actualReading;

    @SerializedName("reading_date")
    @Expose
    private String readingDate;

    @SerializedName("reading_time")
    @Expose
    private String readingTime;

    /**
     * last_reading, last_reading_date and last_reading_time are independent strings, and nothing
     * here checks that they come before the current reading.
     */
    @SerializedName("last_reading")
    @Expose
    private String lastReading;

    @SerializedName("last_reading_date")
    @Expose
    private String lastReadingDate;

    @SerializedName("last_reading_time")
    @Expose
    private String lastReadingTime;

    @SerializedName("vehicle_no")
    @Expose
    private String vehicleNo;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Timestamps here are plain strings, unlike UtilityList, which reads created_at and updated_at
     * as nested objects.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Object, so its Java type follows the JSON token: with Gson's default policy a number arrives
     * as Double and a string as String.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    /**
     * Arguments are stored in declaration order and must be passed in that order. Many
     * neighbouring parameters are Strings, so swapping readingDate and readingTime, or reading and
     * lastReading, compiles without error and stores the wrong values.
     */
    public UtilityReading(Integer id, Integer userId, Integer utilityMaster, String consumptionType, String unitOfMeasure, Float multiplicationFactor, Integer assetId, String reading, String actualReading, String readingDate, String readingTime, String lastReading, String lastReadingDate, String lastReadingTime, String vehicleNo, String description, String createdAt, String updatedAt, Object deletedAt) {
        this.id = id;
        this.userId = userId;
        this.utilityMaster = utilityMaster;
        this.consumptionType = consumptionType;
        this.unitOfMeasure = unitOfMeasure;
        this.multiplicationFactor = multiplicationFactor;
        this.assetId = assetId;
        this.reading = reading;
        this.actualReading = actualReading;
        this.readingDate = readingDate;
        this.readingTime = readingTime;
        this.lastReading = lastReading;
        this.lastReadingDate = lastReadingDate;
        this.lastReadingTime = lastReadingTime;
        this.vehicleNo = vehicleNo;
        this.description = description;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
    }

    /**
     * Leaves every field null. Gson uses this no-argument constructor when parsing, then sets only
     * the fields whose keys appear in the JSON.
     */
    public UtilityReading(){

    }

    public String getActualReading() {
        return actualReading;
    }

    public Integer getAssetId() {
        return assetId;
    }

    public String getConsumptionType() {
        return consumptionType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getLastReading() {
        return lastReading;
    }

    public String getLastReadingDate() {
        return lastReadingDate;
    }

    public String getLastReadingTime() {
        return lastReadingTime;
    }

    public Float getMultiplicationFactor() {
        return multiplicationFactor;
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

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUtilityMaster() {
        return utilityMaster;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setActualReading(String actualReading) {
        this.actualReading = actualReading;
    }

    public void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    public void setConsumptionType(String consumptionType) {
        this.consumptionType = consumptionType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public void setLastReading(String lastReading) {
        this.lastReading = lastReading;
    }

    public void setLastReadingDate(String lastReadingDate) {
        this.lastReadingDate = lastReadingDate;
    }

    public void setLastReadingTime(String lastReadingTime) {
        this.lastReadingTime = lastReadingTime;
    }

    public void setMultiplicationFactor(Float multiplicationFactor) {
        this.multiplicationFactor = multiplicationFactor;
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

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUtilityMaster(Integer utilityMaster) {
        this.utilityMaster = utilityMaster;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}

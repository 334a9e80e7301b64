/*
 * Gson maps each entry of a utility list response onto this plain holder. Each field is bound to
 * the snake_case JSON key named in its @SerializedName, and the getters and setters only read and
 * write those fields. UtiliyList_Response carries a list of these objects in its data array. Keys
 * missing from the JSON leave the matching field null, so callers must null-check every boxed
 * getter, including the numeric ones.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UtilityList {

    /**
     * api_id is numeric while id below is text; they are separate JSON keys and neither is derived
     * from the other.
     */
    @SerializedName("api_id")
    @Expose
    private Integer api_id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("consumption_type")
    @Expose
    private String consumptionType;
    /**
     * created_at is read as a nested JSON object, not as a string, so a plain timestamp string
     * under this key makes Gson throw a JsonSyntaxException instead of filling UtilityCreatedAt.
     */
    @SerializedName("created_at")
    @Expose
    private UtilityCreatedAt createdAt;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON token. Null stays null, a string
     * becomes String and an object becomes a map; under Gson's default number policy a number such
     * as 5 becomes Double 5.0.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Also left as Object, so the same token-driven typing as deletedAt applies.
     */
    @SerializedName("dresets")
    @Expose
    private Object dresets;
    /**
     * Declared String, so Gson's string adapter reads a numeric JSON id such as 12 as "12".
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Boxed Float, null when the key is absent, so unboxing it in arithmetic without a check
     * throws NullPointerException.
     */
    @SerializedName("multiplication_factor")
    @Expose
    private Float multiplicationFactor;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("unit_of_measure")
    @Expose
    private String unitOfMeasure;
    /**
     * Nested object with date, timezone and timezone_type parts, parsed by UtilityUpdatedAt.
     */
    @SerializedName("updated_at")
    @Expose
    private UtilityUpdatedAt updatedAt;
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public Integer getApi_id() {
        return api_id;
    }

    public String getCode() {
        return code;
    }

    public String getConsumptionType() {
        return consumptionType;
    }

    public UtilityCreatedAt getCreatedAt() {
        return createdAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public String getDescription() {
        return description;
    }

    public Object getDresets() {
        return dresets;
    }

    public String getId() {
        return id;
    }

    public Float getMultiplicationFactor() {
        return multiplicationFactor;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getStatus() {
        return status;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public UtilityUpdatedAt getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setApi_id(Integer api_id) {
        this.api_id = api_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConsumptionType(String consumptionType) {
        this.consumptionType = consumptionType;
    }

    public void setCreatedAt(UtilityCreatedAt createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDresets(Object dresets) {
        this.dresets = dresets;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMultiplicationFactor(Float multiplicationFactor) {
        this.multiplicationFactor = multiplicationFactor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public void setUpdatedAt(UtilityUpdatedAt updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}

/*
 * Holds one category entry parsed by Gson, with each field bound to a fixed JSON key and exposed
 * through plain getters and setters. The values are kept as sent, and no method validates or
 * converts them, so handling of null, odd types or formats falls to callers.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryResponse {

    @SerializedName("afrt_expected")
    @Expose
    private String afrtExpected;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * deletedAt and dresets are typed Object, so any JSON shape is accepted. Gson fills them with
     * null, String, Double, Boolean, a map or a list, and callers must check the runtime type
     * before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("dresets")
    @Expose
    private Object dresets;

    /**
     * The JSON key filter_grouping differs from the field name filter_group and its accessors.
     * Only the annotation string controls parsing, so it must keep matching the server's key.
     */
    @SerializedName("filter_grouping")
    @Expose
    private String filter_group;

    /**
     * id is a String, while id_original and user_id are Integer. A number under id is stored as
     * its text, but a non-integer value under either Integer key makes Gson throw
     * JsonSyntaxException when parsing.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("id_original")
    @Expose
    private Integer idOriginal;
    /**
     * afrt_expected and mttr_expected are kept as unparsed strings, so any numeric use needs an
     * explicit parse that handles null and bad input.
     */
    @SerializedName("mttr_expected")
    @Expose
    private String mttrExpected;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public String getAfrtExpected() {
        return afrtExpected;
    }

    public String getCode() {
        return code;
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

    public String getFilter_group() {
        return filter_group;
    }

    public String getId() {
        return id;
    }

    public Integer getIdOriginal() {
        return idOriginal;
    }

    public String getMttrExpected() {
        return mttrExpected;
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

    public Integer getUserId() {
        return userId;
    }

    public void setAfrtExpected(String afrtExpected) {
        this.afrtExpected = afrtExpected;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setFilter_group(String filter_group) {
        this.filter_group = filter_group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdOriginal(Integer idOriginal) {
        this.idOriginal = idOriginal;
    }

    public void setMttrExpected(String mttrExpected) {
        this.mttrExpected = mttrExpected;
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

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}

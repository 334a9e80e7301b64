/*
 * Response wrapper for a list of assets. It holds the items, a total count, and a numeric code,
 * all filled by Gson from "items", "total_count" and "code".
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetDetailsResponse {

    /**
     * Taken from "total_count" exactly as the server sends it. Nothing here checks it against
     * items.size(), so the two can differ.
     */
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;
    /**
     * Starts null, and stays null if the JSON has no "items" key, which is different from an empty
     * array giving an empty list. Callers should check for null before iterating.
     */
    @SerializedName("items")
    @Expose
    private List<Datamodel> items = null;
    @SerializedName("code")
    @Expose
    private Integer code;

    public Integer getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to the list also changes this
     * response.
     */
    public List<Datamodel> getItems() {
        return items;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setItems(List<Datamodel> items) {
        this.items = items;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}

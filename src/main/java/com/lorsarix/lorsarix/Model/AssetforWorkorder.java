/*
 * Carries a list response parsed by Gson: a numeric code, a total_count value and a list of Item
 * elements, each read from the JSON key named in its annotation.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetforWorkorder {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Both Integer fields and the items list stay null when their keys are missing, so unboxing
     * code or totalCount, or iterating items, needs a null check first.
     */
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;
    @SerializedName("items")
    @Expose
    private List<Item> items = null;

    public Integer getCode() {
        return code;
    }

    public List<Item> getItems() {
        return items;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

}

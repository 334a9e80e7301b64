/*
 * Gson wrapper for a list response of materials: items maps to MaterialDetails entries, and
 * total_count is kept separately.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaterialResponse {

    /**
     * Null, not empty, when the key is absent, and total_count is never checked against its size.
     */
    @SerializedName("items")
    @Expose
    private List<MaterialDetails> items = null;
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;

    public List<MaterialDetails> getItems() {
        return items;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setItems(List<MaterialDetails> items) {
        this.items = items;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}

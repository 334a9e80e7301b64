/*
 * Gson wrapper for a paged list of receipt lines: the JSON items array becomes a list of
 * MaterialRecieptDetails, and total_count is kept beside it.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaterialReciept {

    /**
     * Stays null, not empty, when the JSON has no items key, so check for null before looping.
     */
    @SerializedName("items")
    @Expose
    private List<MaterialRecieptDetails> items = null;
    /**
     * Stored as sent, and nothing ties it to items.size().
     */
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;

    public List<MaterialRecieptDetails> getItems() {
        return items;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setItems(List<MaterialRecieptDetails> items) {
        this.items = items;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}

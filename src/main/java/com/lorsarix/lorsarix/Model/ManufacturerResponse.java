/*
 * Wraps a list of ManufacturerDetails parsed from the JSON key items together with the number
 * under total_count; the two are read separately, so nothing ties totalCount to items.size().
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManufacturerResponse {

    @SerializedName("items")
    @Expose
    private List<ManufacturerDetails> items = null;
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;

    public List<ManufacturerDetails>  getItems() {
        return items;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setItems(List<ManufacturerDetails> items) {
        this.items = items;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}

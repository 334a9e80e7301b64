package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/admin/supplier/search/supplier.
 */
public class SuppliersResponse {
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;
    @SerializedName("items")
    @Expose
    private List<SuppiliersData> items;

    public Integer getTotalCount() {
        return totalCount;
    }

    public List<SuppiliersData> getItems() {
        return items;
    }
}

package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/admin/assets/asset/list.
 */
public class FilterAssetList {
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;
    @SerializedName("items")
    @Expose
    private List<FilterAssetResponse> items;

    public Integer getTotalCount() {
        return totalCount;
    }

    public List<FilterAssetResponse> getItems() {
        return items;
    }
}

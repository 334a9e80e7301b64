package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/admin/location/list/sub_location.
 */
public class SublocationListResponse {
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;
    @SerializedName("items")
    @Expose
    private List<SubData> items;

    public Integer getTotalCount() {
        return totalCount;
    }

    public List<SubData> getItems() {
        return items;
    }
}

/*
 * Binds a top-level JSON reply of a code, a total_count and an items array of AssetInspectionItems
 * through Gson. The values are stored as received and never checked against each other.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetInspectionResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;
    /**
     * Null when items is absent from the JSON. total_count is kept as sent and is not compared to
     * this list's size.
     */
    @SerializedName("items")
    @Expose
    private List<AssetInspectionItems> items = null;

    public Integer getCode() {
        return code;
    }

    public List<AssetInspectionItems> getItems() {
        return items;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setItems(List<AssetInspectionItems> items) {
        this.items = items;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}

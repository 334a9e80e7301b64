/*
 * Holds one response page of EmployeeItem entries under items, plus a total_count key, both mapped
 * by Gson.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeResponse {

    /**
     * Read as sent and never compared with items.size(), so it may count entries beyond this page.
     */
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;
    @SerializedName("items")
    @Expose
    private List<EmployeeItem> items = null;

    public List<EmployeeItem> getItems() {
        return items;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setItems(List<EmployeeItem> items) {
        this.items = items;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }


}

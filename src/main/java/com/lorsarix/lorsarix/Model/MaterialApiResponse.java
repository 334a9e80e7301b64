/*
 * Wraps a list of MaterialApiDetails parsed from the JSON key items together with the number under
 * total_count; Gson reads the two separately, so totalCount need not equal items.size().
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaterialApiResponse {

    @SerializedName("items")
    @Expose
    private List<MaterialApiDetails> items = null;
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;

    public List<MaterialApiDetails> getItems() {
        return items;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setItems(List<MaterialApiDetails> items) {
        this.items = items;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}

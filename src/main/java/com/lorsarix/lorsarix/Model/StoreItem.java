package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the store search (api/admin/work_department/search/work_department).
 */
public class StoreItem {
    @SerializedName("items")
    @Expose
    private List<StoreItemDetails> items;

    public List<StoreItemDetails> getItems() {
        return items;
    }
}

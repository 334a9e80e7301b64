/*
 * Gson wrapper for a reply carrying an Integer code, a list of SublocationItems under items and an
 * Integer total_count. Nothing here ties total_count to the list's size, and any of the three is
 * null when its key is missing.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationInspectionResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("items")
    @Expose
    private List<SublocationItems> items = null;
    @SerializedName("total_count")
    @Expose
    private Integer total_count;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<SublocationItems> getItems() {
        return items;
    }

    public void setItems(List<SublocationItems> items) {
        this.items = items;
    }

    public Integer getTotal_count() {
        return total_count;
    }

    public void setTotal_count(Integer total_count) {
        this.total_count = total_count;
    }

}

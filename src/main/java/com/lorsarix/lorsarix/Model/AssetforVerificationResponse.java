/*
 * Carries a list response parsed by Gson: a numeric code, the total_count value and a list of
 * ItemDetails elements, each bound to its JSON key by annotation.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetforVerificationResponse {
    @SerializedName("code")
    @Expose
    private Integer code;

    /**
     * An Integer, so it stays null when total_count is missing, and unboxing it into an int then
     * throws NullPointerException; the field and accessors are spelled totalcount and
     * getTotalcount.
     */
    @SerializedName("total_count")
    @Expose
    private Integer totalcount;
    @SerializedName("items")
    @Expose
    private List<ItemDetails> items;

    public Integer getCode() {
        return code;
    }

    public List<ItemDetails> getItems() {
        return items;
    }

    public Integer getTotalcount(){
        return totalcount;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setItems(List<ItemDetails> items) {
        this.items = items;
    }
    public  void setTotalcount(Integer totalcount){
        this.totalcount=totalcount;
    }
}

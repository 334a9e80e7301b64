/*
 * Wraps a trip list reply: Gson fills code, meta and the list of Trip_data from the "code", "meta"
 * and "data" keys. An absent key leaves its field null, so getData may return null rather than an
 * empty list.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Triplist_response {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("data")
    @Expose
    private List<Trip_data> data;

    public Integer getCode() {
        return code;
    }

    public Meta getMeta() {
        return meta;
    }

    public List<Trip_data> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setData(List<Trip_data> data) {
        this.data = data;
    }


}

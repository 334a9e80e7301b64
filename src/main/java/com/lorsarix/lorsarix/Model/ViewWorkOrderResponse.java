/*
 * Gson target for a work-order list response: an integer "code", a "data" list of WorkOrderDetails
 * and a "meta" value of type Meta, each left null when its key is missing.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewWorkOrderResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private List<WorkOrderDetails> data = null;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    /**
     * code is boxed, so a response without "code" gives null, and comparing it with == to an int
     * unboxes it and throws NullPointerException.
     */
    public Integer getCode() {
        return code;
    }

    public List<WorkOrderDetails> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<WorkOrderDetails> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}

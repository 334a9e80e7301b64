/*
 * Carries a response with a numeric code and a data list of CategoryResponse entries, parsed by
 * Gson; both are null when their keys are missing.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private List<CategoryResponse> data;

    public Integer getCode() {
        return code;
    }

    public List<CategoryResponse> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<CategoryResponse> data) {
        this.data = data;
    }
}

/*
 * Wraps a utility list response: the numeric code and the data array, whose entries are parsed as
 * UtilityList. data stays null when the key is missing, so check it before iterating.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UtiliyList_Response {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private List<UtilityList> data = null;


    public Integer getCode() {
        return code;
    }

    public List<UtilityList> getData() {
        return data;
    }


    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<UtilityList> data) {
        this.data = data;
    }

}

/*
 * Gson wrapper for a reply with an Integer code and a list of LocationScheduleResponse entries
 * under data. Both stay null when their keys are absent, so check them before use.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LOcationScheduledata {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private List<LocationScheduleResponse> data = null;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<LocationScheduleResponse> getData() {
        return data;
    }

    public void setData(List<LocationScheduleResponse> data) {
        this.data = data;
    }

}

/*
 * Wraps a Gson-parsed reply that holds a numeric code and a list of Inspectionlist entries under
 * data. Either one is null when its key is missing, so callers must check before reading the list.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InspectionResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private List<Inspectionlist> data = null;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<Inspectionlist> getData() {
        return data;
    }

    public void setData(List<Inspectionlist> data) {
        this.data = data;
    }

}

/*
 * Gson target for a response envelope holding an integer "code" and a "data" array of
 * ViewFacilityinspection records, each left null when its key is missing.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ViewFacilityinspnReqResponse {
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("data")
    @Expose
    private ArrayList<ViewFacilityinspection> data = null;

    /**
     * code is a boxed Integer, so it is null when the key is absent, and unboxing it into an int
     * then throws NullPointerException.
     */
    public Integer getCode() {
        return code;
    }

    public ArrayList<ViewFacilityinspection> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(ArrayList<ViewFacilityinspection> data) {
        this.data = data;
    }
}

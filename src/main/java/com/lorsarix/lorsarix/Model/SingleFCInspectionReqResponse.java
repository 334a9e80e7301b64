/*
 * Unwraps the JSON envelope whose "data" object holds one SingleFCInspectionReqData. getData
 * returns null when that key is absent or null, and other top-level keys are ignored.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleFCInspectionReqResponse {

    @SerializedName("data")
    @Expose
    private SingleFCInspectionReqData data;

    public SingleFCInspectionReqData getData() {
        return data;
    }

    public void setData(SingleFCInspectionReqData data) {
        this.data = data;
    }

}

/*
 * Unwraps the JSON envelope whose "data" object holds one SingleServiceReqData. getData returns
 * null if that key is missing or null.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleServiceReqResponse {

    @SerializedName("data")
    @Expose
    private SingleServiceReqData data;

    public SingleServiceReqData getData() {
        return data;
    }

    public void setData(SingleServiceReqData data) {
        this.data = data;
    }

}

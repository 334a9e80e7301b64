/*
 * Gson fills this from a JSON reply, putting the numeric "code" value in an Integer and the nested
 * "data" object in an AddServiceReq; the accessors read or replace them unchecked.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkOrder_Response {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private AddServiceReq data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public AddServiceReq getData() {
        return data;
    }

    public void setData(AddServiceReq data) {
        this.data = data;
    }

}

/*
 * Wraps the server's reply to adding a service request: a numeric code together with the service
 * request record under "data".
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddServiceReqResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Null if the reply has no "data" key, so callers should check it before reading the nested
     * record.
     */
    @SerializedName("data")
    @Expose
    private AddServiceReq data;

    public Integer getCode() {
        return code;
    }

    public AddServiceReq getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(AddServiceReq data) {
        this.data = data;
    }
}

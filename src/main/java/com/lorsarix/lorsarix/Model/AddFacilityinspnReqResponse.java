/*
 * Wraps the server's reply to adding a facility inspection: a numeric code together with the
 * inspection record under "data".
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFacilityinspnReqResponse {

    /**
     * An Integer rather than an int, so a reply without "code" gives null. Unboxing it without a
     * null check would throw.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private AddFacilityinspnReq data;

    public Integer getCode() {
        return code;
    }

    public AddFacilityinspnReq getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(AddFacilityinspnReq data) {
        this.data = data;
    }
}

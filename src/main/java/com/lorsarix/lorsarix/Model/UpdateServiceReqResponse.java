/*
 * Reply to a service-request update: Gson fills the numeric "code" and decodes the "data" object
 * as ServiceRequestEditData. Either field stays null when its key is absent.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateServiceReqResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private ServiceRequestEditData data;

    public Integer getCode() {
        return code;
    }

    public ServiceRequestEditData getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(ServiceRequestEditData data) {
        this.data = data;
    }

}

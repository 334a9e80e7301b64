/*
 * Decodes a response holding a numeric code and a data array, and Gson turns each element of the
 * array into an Asset_transferdat. data is null when the key is absent and an empty list for [].
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Asset_transfer_response {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private List<Asset_transferdat> data;

    public Integer getCode() {
        return code;
    }

    public List<Asset_transferdat> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<Asset_transferdat> data) {
        this.data = data;
    }

}

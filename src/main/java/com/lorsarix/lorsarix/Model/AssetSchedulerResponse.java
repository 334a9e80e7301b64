/*
 * Wraps one AssetSchedulerData under the JSON key data, next to a numeric code. Both stay null
 * when their keys are absent, so check data before reading its fields.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetSchedulerResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private AssetSchedulerData data;

    public Integer getCode() {
        return code;
    }

    public AssetSchedulerData getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(AssetSchedulerData data) {
        this.data = data;
    }
}

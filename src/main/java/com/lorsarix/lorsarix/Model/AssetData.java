/*
 * Response wrapper for a single asset: a numeric code together with the asset's details under
 * "data", both filled by Gson.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetData {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Null if the JSON has no "data" object, so callers should check it before reading the
     * details.
     */
    @SerializedName("data")
    @Expose
    private AssetItemDetails data;

    public Integer getCode() {
        return code;
    }

    public AssetItemDetails getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(AssetItemDetails data) {
        this.data = data;
    }
}

/*
 * Gson wrapper whose data key holds a single AssetDetailsforVerification object; data is null when
 * the key is missing or null.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemDetails {

    @SerializedName("data")
    @Expose
    private AssetDetailsforVerification data;

    public AssetDetailsforVerification getData() {
        return data;
    }

    public void setData(AssetDetailsforVerification data) {
        this.data = data;
    }

}

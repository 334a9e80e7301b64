/*
 * Wraps a single AssetItem that Gson reads from the JSON key data, with no other state.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datamodel {

    @SerializedName("data")
    @Expose
    private AssetItem data;

    public AssetItem getData() {
        return data;
    }

    public void setData(AssetItem data) {
        this.data = data;
    }

}

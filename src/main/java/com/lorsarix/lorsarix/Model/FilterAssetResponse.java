package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterAssetResponse {
    @SerializedName("data")
    @Expose
    private FilterAssetDetails data;

    public FilterAssetDetails getData() {
        return data;
    }
}

package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubData {
    @SerializedName("data")
    @Expose
    private SublocationDetails data;

    public SublocationDetails getData() {
        return data;
    }
}

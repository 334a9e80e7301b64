/*
 * Wraps the data array of a JSON payload as a list of AssetVerificationData; the list stays null
 * when the key is absent.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerificationArray  {
    @SerializedName("data")
    @Expose
    private List<AssetVerificationData> data = null;

    public List<AssetVerificationData> getData() {
        return data;
    }

    public void setData(List<AssetVerificationData> data) {
        this.data = data;
    }
}

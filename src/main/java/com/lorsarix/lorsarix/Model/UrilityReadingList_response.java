/*
 * Reply carrying a numeric "code" and a "data" array that Gson turns into UtilityReadingList
 * objects. data starts null and stays null when the key is missing, so callers should check it
 * before iterating.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UrilityReadingList_response {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private List<UtilityReadingList> data = null;

    public Integer getCode() {
        return code;
    }

    public List<UtilityReadingList> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<UtilityReadingList> data) {
        this.data = data;
    }

}

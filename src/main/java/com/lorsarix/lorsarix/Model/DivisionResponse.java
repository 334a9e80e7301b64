/*
 * Holds a response with a numeric code and a list of Division entries under data, mapped by Gson
 * from those keys.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DivisionResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * The explicit null equals the default, and an absent data key leaves it null.
     */
    @SerializedName("data")
    @Expose
    private List<Division> data = null;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<Division> getData() {
        return data;
    }

    public void setData(List<Division> data) {
        this.data = data;
    }

}

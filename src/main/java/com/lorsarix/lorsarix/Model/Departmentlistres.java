/*
 * Holds a response body with a numeric code and a list of Departments under data, both filled by
 * Gson from those JSON keys.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Departmentlistres {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Stays null when data is absent or JSON null, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Departments> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<Departments> getData() {
        return data;
    }

    public void setData(List<Departments> data) {
        this.data = data;
    }

}

/*
 * Holds a Gson-parsed reply made of a numeric code and a list of WorkDepartment entries. Its
 * getters and setters only store and return these two values.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkDepartmentResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Stays null, not empty, when "data" is missing from the JSON.
     */
    @SerializedName("data")
    @Expose
    private List<WorkDepartment> data = null;

    public Integer getCode() {
        return code;
    }

    public List<WorkDepartment> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<WorkDepartment> data) {
        this.data = data;
    }

}

package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeItem {
    @SerializedName("data")
    @Expose
    private EmployeeDetails data;

    public EmployeeDetails getData() {
        return data;
    }
}

package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleBlock {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}

/*
 * Maps a Gson-parsed JSON object with a numeric "code" and a "data" array of ScheduleDatum
 * entries; the getters and setters only read and replace these two fields.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleData {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private List<ScheduleDatum> data = null;

    public Integer getCode() {
        return code;
    }

    public List<ScheduleDatum> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<ScheduleDatum> data) {
        this.data = data;
    }

}

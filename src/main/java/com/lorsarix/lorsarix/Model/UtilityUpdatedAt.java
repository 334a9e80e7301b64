/*
 * Holds a nested timestamp object from JSON in three parts: the date text, the timezone name and
 * the timezone_type integer. Gson fills them through the @SerializedName keys, and nothing here
 * parses or combines them into a date value.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UtilityUpdatedAt {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    @SerializedName("timezone_type")
    @Expose
    private Integer timezoneType;

    public String getDate() {
        return date;
    }

    public String getTimezone() {
        return timezone;
    }

    public Integer getTimezoneType() {
        return timezoneType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTimezoneType(Integer timezoneType) {
        this.timezoneType = timezoneType;
    }
}

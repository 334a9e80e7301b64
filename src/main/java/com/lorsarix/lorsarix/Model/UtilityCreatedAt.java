/*
 * Holds a date value as Gson reads it from JSON: the date text, a timezone string and an integer
 * timezone type, all kept as sent without parsing.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UtilityCreatedAt {
    /**
     * Plain string; turning it into a date, together with timezone, is left to callers.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("timezone")
    private String timezone;
    @Expose
    @SerializedName("timezone_type")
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

package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The days a work order may be done on: a day holds its short name when chosen, else "".
 */
public class Availabledays {
    @SerializedName("sun")
    @Expose
    private String sun = "";
    @SerializedName("mon")
    @Expose
    private String mon = "";
    @SerializedName("tue")
    @Expose
    private String tue = "";
    @SerializedName("wed")
    @Expose
    private String wed = "";
    @SerializedName("thu")
    @Expose
    private String thu = "";
    @SerializedName("fri")
    @Expose
    private String fri = "";
    @SerializedName("sat")
    @Expose
    private String sat = "";
    @SerializedName("all")
    @Expose
    private String all = "";

    public String getSun() {
        return sun;
    }

    public String getMon() {
        return mon;
    }

    public String getTue() {
        return tue;
    }

    public String getWed() {
        return wed;
    }

    public String getThu() {
        return thu;
    }

    public String getFri() {
        return fri;
    }

    public String getSat() {
        return sat;
    }

    public String getAll() {
        return all;
    }

    public void setSun(String sun) {
        this.sun = sun;
    }

    public void setMon(String mon) {
        this.mon = mon;
    }

    public void setTue(String tue) {
        this.tue = tue;
    }

    public void setWed(String wed) {
        this.wed = wed;
    }

    public void setThu(String thu) {
        this.thu = thu;
    }

    public void setFri(String fri) {
        this.fri = fri;
    }

    public void setSat(String sat) {
        this.sat = sat;
    }
}

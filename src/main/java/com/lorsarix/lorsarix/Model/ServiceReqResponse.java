/*
 * Maps a JSON reply with a numeric "code", a "data" array of Servicerrequest items and a "meta"
 * object. Fields stay null when their keys are absent, and getData returns the stored list itself.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceReqResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList for this field.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Servicerrequest> data = null;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public Integer getCode() {
        return code;
    }

    public ArrayList<Servicerrequest> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(ArrayList<Servicerrequest> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}

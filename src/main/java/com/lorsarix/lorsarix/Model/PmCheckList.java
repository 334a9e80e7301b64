/*
 * Gson holder for one checklist row whose id, text1 and text2 are all raw JsonElement values, so
 * any JSON type parses without error.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PmCheckList {

    /**
     * Callers must check the element type, e.g. with isJsonPrimitive(), before calling getAsInt or
     * getAsString, which can throw on other shapes.
     */
    @SerializedName("id")
    @Expose
    private JsonElement id;
    @SerializedName("text1")
    @Expose
    private JsonElement text1;
    @SerializedName("text2")
    @Expose
    private JsonElement text2;

    public JsonElement getId() {
        return id;
    }

    public JsonElement getText1() {
        return text1;
    }

    public JsonElement getText2() {
        return text2;
    }

    public void setId(JsonElement id) {
        this.id = id;
    }

    public void setText1(JsonElement text1) {
        this.text1 = text1;
    }

    public void setText2(JsonElement text2) {
        this.text2 = text2;
    }
}

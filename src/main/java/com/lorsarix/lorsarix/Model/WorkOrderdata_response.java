/*
 * Gson parses a reply's single "data" object into WorkData here, and a missing or null "data" key
 * leaves getData() returning null.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkOrderdata_response {

    @SerializedName("data")
    @Expose
    private WorkData data;

    public WorkData getData() {
        return data;
    }

    public void setData(WorkData data) {
        this.data = data;
    }
}

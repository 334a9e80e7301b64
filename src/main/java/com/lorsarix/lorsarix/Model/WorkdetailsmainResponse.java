/*
 * Gson maps the reply's "data" object onto a Workstatusdataresponse in this one field, and a
 * missing key leaves getData() returning null.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkdetailsmainResponse {

    @SerializedName("data")
    @Expose
    private Workstatusdataresponse data;

    public Workstatusdataresponse getData() {
        return data;
    }

    public void setData(Workstatusdataresponse data) {
        this.data = data;
    }
}

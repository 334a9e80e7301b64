/*
 * Gson-mapped holder for an acknowledgement: a signature image plus who acknowledged it and the
 * date, each bound to a snake_case JSON key.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Acknowledge_signature {
    @SerializedName("signature")
    @Expose
    private ImageRequestData signature = null;
    @SerializedName("acknowledged_by")
    @Expose
    private String acknowledged_by = null;
    @SerializedName("acknowledged_date")
    @Expose
    private String acknowledged_date = null;

    public String getAcknowledged_by() {
        return acknowledged_by;
    }

    public String getAcknowledged_date() {
        return acknowledged_date;
    }

    public ImageRequestData getSignature() {
        return signature;
    }

    public void setAcknowledged_by(String acknowledged_by) {
        this.acknowledged_by = acknowledged_by;
    }

    public void setAcknowledged_date(String acknowledged_date) {
        this.acknowledged_date = acknowledged_date;
    }

    public void setSignature(ImageRequestData signature) {
        this.signature = signature;
    }
}

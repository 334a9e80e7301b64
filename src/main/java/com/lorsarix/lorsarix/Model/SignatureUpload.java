/*
 * Request body that pairs an inspection scheduling id with one ImageRequestData signature, written
 * by Gson under the keys inspection_scheduling_id and signature.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignatureUpload {

    @SerializedName("inspection_scheduling_id")
    @Expose
    private Integer inspection_scheduling_id;

    /**
     * The explicit null is already the default for an object field, so signature stays null until
     * setSignature is called.
     */
    @SerializedName("signature")
    @Expose
    private ImageRequestData signature = null;

    public Integer getInspection_scheduling_id() {
        return inspection_scheduling_id;
    }

    public void setInspection_scheduling_id(Integer inspection_scheduling_id) {
        this.inspection_scheduling_id = inspection_scheduling_id;
    }

    public ImageRequestData getSignature() {
        return signature;
    }

    public void setSignature(ImageRequestData signature) {
        this.signature = signature;
    }
}

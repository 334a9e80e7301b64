package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that certifies a facility inspection schedule with a signature image.
 */
public class FacililtySignature {
    @SerializedName("inspection_scheduling_id")
    @Expose
    private Integer inspection_scheduling_id;
    @SerializedName("signature")
    @Expose
    private ImageRequestData signature;

    public void setInspection_scheduling_id(Integer inspection_scheduling_id) {
        this.inspection_scheduling_id = inspection_scheduling_id;
    }

    public void setSignature(ImageRequestData signature) {
        this.signature = signature;
    }
}

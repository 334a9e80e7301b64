/*
 * Carries the names of who signed an asset in and out, together with the two signature images as
 * ImageRequestData objects, for Gson to read from or write to JSON under the sign_in and sign_out
 * keys.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetTransferImage {

    @Expose
    @SerializedName("sign_in_by")
    private String signinby;

    @Expose
    @SerializedName("sign_out_by")
    private String signoutby;

    /**
     * The Java name insignature maps to sign_in_image. Renaming the field is harmless, but
     * changing the annotation changes the JSON key.
     */
    @Expose
    @SerializedName("sign_in_image")
    private ImageRequestData insignature = null;

    @Expose
    @SerializedName("sign_out_image")
    private ImageRequestData outsignature = null;

    public ImageRequestData getInsignature() {
        return insignature;
    }

    public ImageRequestData getOutsignature() {
        return outsignature;
    }

    public String getSigninby() {
        return signinby;
    }

    public String getSignoutby() {
        return signoutby;
    }

    public void setInsignature(ImageRequestData insignature) {
        this.insignature = insignature;
    }

    public void setOutsignature(ImageRequestData outsignature) {
        this.outsignature = outsignature;
    }

    public void setSigninby(String signinby) {
        this.signinby = signinby;
    }

    public void setSignoutby(String signoutby) {
        this.signoutby = signoutby;
    }
}

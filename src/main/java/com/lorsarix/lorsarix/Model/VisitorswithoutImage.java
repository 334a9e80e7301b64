/*
 * Carries a reduced visitor entry for Gson: name, mobile, proof type id, ID card number, pass id
 * and the original-ID-collected value, all strings bound to snake_case JSON keys. Unlike Visitors,
 * it has no location ids, visitor type or image lists. A six-argument constructor sets every
 * field, and the accessors do nothing else.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorswithoutImage {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("visitor_proof_type_id")
    @Expose
    private String visitorProofTypeId;
    @SerializedName("id_card_no")
    @Expose
    private String idCardNo;
    @SerializedName("pass_id")
    @Expose
    private String passId;

    /**
     * Kept as a raw string, with no conversion to a boolean or check on allowed values.
     */
    @SerializedName("original_id_collected")
    @Expose
    private String original_id_collected;

    public String getOriginal_id_collected() {
        return original_id_collected;
    }

    public void setOriginal_id_collected(String original_id_collected) {
        this.original_id_collected = original_id_collected;
    }

    /**
     * All six parameters are Strings in field-declaration order, from name to
     * original_id_collected. The compiler cannot catch two swapped arguments, such as mobile and
     * idCardNo.
     */
    public VisitorswithoutImage(String name, String mobile, String visitorProofTypeId, String idCardNo, String passId,String original_id_collected) {
        this.name = name;
        this.mobile = mobile;
        this.visitorProofTypeId = visitorProofTypeId;
        this.original_id_collected = original_id_collected;
        this.idCardNo = idCardNo;
        this.passId = passId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVisitorProofTypeId() {
        return visitorProofTypeId;
    }

    public void setVisitorProofTypeId(String visitorProofTypeId) {
        this.visitorProofTypeId = visitorProofTypeId;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPassId() {
        return passId;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }
}

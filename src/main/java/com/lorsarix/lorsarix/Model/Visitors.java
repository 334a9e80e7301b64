/*
 * Carries one visitor entry for JSON exchange through Gson. It holds contact and proof details as
 * strings, location ids, a visitor type, and three image lists for a photo, a signature and proof
 * images. A single fourteen-argument constructor fills every field, and the accessors only get and
 * set. Several Java names differ from their JSON keys, such as block for "block_id" and locid for
 * "location_id".
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Visitors {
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
    @SerializedName("block_id")
    @Expose
    private String block;
    @SerializedName("section_id")
    @Expose
    private String section;
    @SerializedName("location_id")
    @Expose
    private String locid;
    @SerializedName("sublocation_id")
    @Expose
    private String sublocid;
    @SerializedName("image")
    @Expose
    private List<Image> image = null;
    @SerializedName("signature")
    @Expose
    private List<Image> signature = null;

    /**
     * Parameter order differs from field order: after the five identity strings come image,
     * original_id_collected, signature and visitor_proof_image, then block, section, locid,
     * sublocid and visitor_type. Eleven parameters are Strings and three are List<Image>, so
     * swapped arguments of the same type compile unnoticed.
     */
    public Visitors(String name, String mobile, String visitorProofTypeId, String idCardNo, String passId, List<Image> image,String original_id_collected,List<Image> signature,List<Image> visitor_proof_image,String block,String section,String locid,String sublocid,String visitor_type) {
        this.name = name;
        this.mobile = mobile;
        this.visitor_proof_image = visitor_proof_image;
        this.visitorProofTypeId = visitorProofTypeId;
        this.original_id_collected = original_id_collected;
        this.idCardNo = idCardNo;
        this.passId = passId;
        this.block = block;
        this.section = section;
        this.locid = locid;
        this.sublocid = sublocid;
        this.visitor_type = visitor_type;
        // The lists are stored by reference, so later changes to the caller's lists show up in
        // this object and in its JSON.
        this.image = image;
        this.signature = signature;
    }

    /**
     * Declared after the constructor, but declaration position has no effect here because the
     * constructor body assigns the field either way.
     */
    @SerializedName("visitor_proof_image")
    @Expose
    private List<Image> visitor_proof_image;

    /**
     * Stored as an unconstrained string; no boolean or other conversion happens in this class.
     */
    @SerializedName("original_id_collected")
    @Expose
    private String original_id_collected;

    public String getVisitor_type() {
        return visitor_type;
    }

    public void setVisitor_type(String visitor_type) {
        this.visitor_type = visitor_type;
    }

    /**
     * There is no no-argument constructor, so when Gson builds a Visitors from JSON it allocates
     * the object without running the constructor, and keys absent from the JSON leave their fields
     * null.
     */
    @SerializedName("visitor_type")
    @Expose
    private String visitor_type;

    public String getOriginal_id_collected() {
        return original_id_collected;
    }

    public void setOriginal_id_collected(String original_id_collected) {
        this.original_id_collected = original_id_collected;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getLocid() {
        return locid;
    }

    public void setLocid(String locid) {
        this.locid = locid;
    }

    public String getSublocid() {
        return sublocid;
    }

    public void setSublocid(String sublocid) {
        this.sublocid = sublocid;
    }



    public List<Image> getSignature() {
        return signature;
    }

    public void setSignature(List<Image> signature) {
        this.signature = signature;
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

    public List<Image> getVisitor_proof_image() {
        return visitor_proof_image;
    }

    public void setVisitor_proof_image(List<Image> visitor_proof_image) {
        this.visitor_proof_image = visitor_proof_image;
    }

    public List<Image> getImage() {
        return image;
    }

    public void setImage(List<Image> image) {
        this.image = image;
    }
}

/*
 * Holds one facility inspection record parsed from JSON by Gson, with each field bound to a
 * snake_case key through @SerializedName. It can also travel between Android components as a
 * Parcelable. writeToParcel flattens the thirteen strings and then the image list in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Identifiers, status and the inspection date are kept as raw strings, so nothing here parses or
 * validates them.
 */
package com.lorsarix.lorsarix.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewFacilityinspection implements Parcelable {


    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ref")
    @Expose
    private String ref;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("inspection_date")
    @Expose
    private String inspectionDate;
    @SerializedName("division_id")
    @Expose
    private String divisionId;
    @SerializedName("block_id")
    @Expose
    private String blockId;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("location_id")
    @Expose
    private String locationId;
    @SerializedName("sublocation_id")
    @Expose
    private String sublocationId;
    @SerializedName("observation")
    @Expose
    private String observation;
    @SerializedName("action_taken")
    @Expose
    private String actionTaken;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * Stays null when the JSON has no "image" key or its value is null, so callers of getImage
     * must handle null as well as an empty list.
     */
    @SerializedName("image")
    @Expose
    private List<Image> image = null;

    /**
     * A Parcel carries no field names, so these reads must follow writeToParcel's order exactly.
     * Moving, adding or removing one field on only one side shifts every value after it into the
     * wrong field.
     */
    protected ViewFacilityinspection(Parcel in) {
        id = in.readString();
        ref = in.readString();
        status = in.readString();
        inspectionDate = in.readString();
        divisionId = in.readString();
        blockId = in.readString();
        sectionId = in.readString();
        companyId = in.readString();
        locationId = in.readString();
        sublocationId = in.readString();
        observation = in.readString();
        actionTaken = in.readString();
        remarks = in.readString();
        // Pairs with writeList in writeToParcel and uses Image's class loader to rebuild the
        // elements. A list written as null comes back as null rather than empty.
        image = in.readArrayList(Image.class.getClassLoader());

    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances from a
     * Parcel and to allocate typed arrays, so its name and modifiers must not change.
     */
    public static final Creator<ViewFacilityinspection> CREATOR = new Creator<ViewFacilityinspection>() {
        @Override
        public ViewFacilityinspection createFromParcel(Parcel in) {
            return new ViewFacilityinspection(in);
        }

        @Override
        public ViewFacilityinspection[] newArray(int size) {
            return new ViewFacilityinspection[size];
        }
    };

    public String getActionTaken() {
        return actionTaken;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getId() {
        return id;
    }

    public List<Image> getImage() {
        return image;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getObservation() {
        return observation;
    }

    public String getRef() {
        return ref;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getStatus() {
        return status;
    }

    public String getSublocationId() {
        return sublocationId;
    }

    public void setActionTaken(String actionTaken) {
        this.actionTaken = actionTaken;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(List<Image> image) {
        this.image = image;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSublocationId(String sublocationId) {
        this.sublocationId = sublocationId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order of these writes is the Parcel layout and must match the reads in the Parcel
        // constructor one for one.
        dest.writeString(id);
        dest.writeString(ref);
        dest.writeString(status);
        dest.writeString(inspectionDate);
        dest.writeString(divisionId);
        dest.writeString(blockId);
        dest.writeString(sectionId);
        dest.writeString(companyId);
        dest.writeString(locationId);
        dest.writeString(sublocationId);
        dest.writeString(observation);
        dest.writeString(actionTaken);
        dest.writeString(remarks);
        // writeList writes the size and then each element through Parcel's generic value writer,
        // so every element must be a type Parcel can write or a runtime exception is thrown.
        dest.writeList(image);
    }
}

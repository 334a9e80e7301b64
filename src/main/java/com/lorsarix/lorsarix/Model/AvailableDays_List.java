/*
 * Pairs an Availabledays object read from available_days with a list of ImageRequestData read from
 * image, both bound by Gson annotations.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableDays_List {
    @SerializedName("available_days")
    @Expose
    private Availabledays availableDays;
    /**
     * The explicit null initializer means a response without an image key leaves null here rather
     * than an empty list, so callers must check before iterating.
     */
    @SerializedName("image")
    @Expose
    private List<ImageRequestData> image = null;

    public Availabledays getAvailableDays() {
        return availableDays;
    }

    public List<ImageRequestData> getImage() {
        return image;
    }

    public void setAvailableDays(Availabledays availableDays) {
        this.availableDays = availableDays;
    }

    public void setImage(List<ImageRequestData> image) {
        this.image = image;
    }

}

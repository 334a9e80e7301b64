package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/admin/vehicle_booking/vehicle_booking/<id>.
 */
public class SingleTripResponse {
    @SerializedName("data")
    @Expose
    private Trip_data data;

    public Trip_data getData() {
        return data;
    }
}

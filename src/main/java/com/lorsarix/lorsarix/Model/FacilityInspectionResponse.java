package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/admin/inspection/facility_inspection.
 */
public class FacilityInspectionResponse {
    @SerializedName("data")
    @Expose
    private List<FacilityInspection> data;

    public List<FacilityInspection> getData() {
        return data;
    }
}

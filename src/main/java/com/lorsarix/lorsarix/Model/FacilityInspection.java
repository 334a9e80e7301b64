package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacilityInspection {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("id_api")
    @Expose
    private String id_api;
    @SerializedName("ref")
    @Expose
    private String ref;
    @SerializedName("inspection_date")
    @Expose
    private String inspectionDate;
    @SerializedName("sublocation_id")
    @Expose
    private String sublocationId;

    public String getId() {
        return id;
    }

    public String getId_api() {
        return id_api;
    }

    public String getRef() {
        return ref;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public String getSublocationId() {
        return sublocationId;
    }
}

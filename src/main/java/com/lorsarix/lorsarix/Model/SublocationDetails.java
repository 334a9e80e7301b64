package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sub location as api/admin/location sends it: the *_id_api keys hold the ids and the
 * plain *_id keys the names.
 */
public class SublocationDetails {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("sublocation_id_api")
    @Expose
    private String sublocationIdApi;
    @SerializedName("division_id_api")
    @Expose
    private String divisionIdApi;
    @SerializedName("division_id")
    @Expose
    private String divisionId;
    @SerializedName("block_id_api")
    @Expose
    private String blockIdApi;
    @SerializedName("block_id")
    @Expose
    private String blockId;
    @SerializedName("section_id_api")
    @Expose
    private String sectionIdApi;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("location_id_api")
    @Expose
    private String locationIdApi;
    @SerializedName("location_id")
    @Expose
    private String locationId;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getSublocationIdApi() {
        return sublocationIdApi;
    }

    public String getDivisionIdApi() {
        return divisionIdApi;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getBlockIdApi() {
        return blockIdApi;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getSectionIdApi() {
        return sectionIdApi;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getLocationIdApi() {
        return locationIdApi;
    }

    public String getLocationId() {
        return locationId;
    }
}

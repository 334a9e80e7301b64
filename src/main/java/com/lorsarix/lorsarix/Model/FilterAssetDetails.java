package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterAssetDetails {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("uid")
    @Expose
    private Integer uid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rfc")
    @Expose
    private String rfc;
    @SerializedName("bar_code")
    @Expose
    private String barCode;
    @SerializedName("custodian_id")
    @Expose
    private Integer custodianId;
    @SerializedName("used_by")
    @Expose
    private String usedBy;

    public String getId() {
        return id;
    }

    public Integer getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getRfc() {
        return rfc;
    }

    public String getBarCode() {
        return barCode;
    }

    public Integer getCustodianId() {
        return custodianId;
    }

    public String getUsedBy() {
        return usedBy;
    }
}

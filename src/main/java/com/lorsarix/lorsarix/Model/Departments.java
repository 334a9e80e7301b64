package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A department of api/admin/department/department. code is the id the callers filter by.
 */
public class Departments {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("codename")
    @Expose
    private String codename;
    @SerializedName("name")
    @Expose
    private String name;

    public String getCode() {
        return code;
    }

    public String getCodename() {
        return codename;
    }

    public String getName() {
        return name;
    }
}

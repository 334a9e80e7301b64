/*
 * Holds a user entry read by Gson from JSON with id, name and is_super_user keys, and exposes each
 * through a plain getter and setter.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuditedUser {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Stored as a numeric Integer rather than a boolean, and null when the key is absent, so
     * compare it only after a null check.
     */
    @Expose
    @SerializedName("is_super_user")
    private Integer isSuperUser;

    public Integer getId() {
        return id;
    }

    public Integer getIsSuperUser() {
        return isSuperUser;
    }

    public String getName() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsSuperUser(Integer isSuperUser) {
        this.isSuperUser = isSuperUser;
    }

    public void setName(String name) {
        this.name = name;
    }
}

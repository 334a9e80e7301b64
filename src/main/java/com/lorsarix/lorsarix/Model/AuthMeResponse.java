/*
 * Combines a config object and a user object from one JSON response; Gson parses each with its own
 * type, and either one is null if its key is missing.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthMeResponse {

    @Expose
    @SerializedName("config")
    private Config config;

    @Expose
    @SerializedName("user")
    private UserDetails user;

    public Config getConfig() {
        return config;
    }

    public UserDetails getUser() {
        return user;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setUser(UserDetails user) {
        this.user = user;
    }
}

/*
 * Gson holder for the meta block of a response. Pagination is parsed into a Pagination object,
 * while both count blocks stay as raw JsonElement trees.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meta {

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;
    /**
     * Kept as a JsonElement so that any JSON shape parses. Callers must test isJsonObject() or
     * similar before reading keys. The Java names drop the underscores of status_counts and
     * work_status_counts.
     */
    @SerializedName("status_counts")
    @Expose
    private JsonElement statuscount;
    @SerializedName("work_status_counts")
    @Expose
    private JsonElement workstatuscount;

    public Pagination getPagination() {
        return pagination;
    }

    public JsonElement getStatuscount() {
        return statuscount;
    }

    public JsonElement getWorkstatuscount() {
        return workstatuscount;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setStatuscount(JsonElement statuscount) {
        this.statuscount = statuscount;
    }

    public void setWorkstatuscount(JsonElement workstatuscount) {
        this.workstatuscount = workstatuscount;
    }
}

package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stored image as the backend lists it, and as it is sent back inside request bodies.
 * Serializable, so that a parcelled ViewFacilityinspection keeps its image list.
 */
public class Image implements java.io.Serializable {
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("folder")
    @Expose
    private String folder;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("url")
    @Expose
    private String url;

    public String getCaption() {
        return caption;
    }

    public String getFile() {
        return file;
    }

    public String getFolder() {
        return folder;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

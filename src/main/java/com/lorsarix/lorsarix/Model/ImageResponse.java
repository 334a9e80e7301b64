package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the multipart image upload.
 */
public class ImageResponse {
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
}

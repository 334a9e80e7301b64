package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An uploaded file as it is attached to a request body (the fields of ImageResponse).
 */
public class ImageRequestData {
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
}

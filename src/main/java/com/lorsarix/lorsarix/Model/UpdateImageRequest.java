/*
 * Request body whose only key, "image", holds a list of ImageRequestData. While the list is null,
 * Gson's default settings leave the key out.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateImageRequest {
	@SerializedName("image")
	@Expose
	private List<ImageRequestData> image = null;

	public List<ImageRequestData> getImage() {
		return image;
	}

	public void setImage(List<ImageRequestData> image) {
		this.image = image;
	}
}

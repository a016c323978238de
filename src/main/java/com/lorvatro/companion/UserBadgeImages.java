/*
 * Pairs two image sets parsed from JSON: "x1" maps to ImagesNormal and "x2" to ImagesLarger. Both
 * classes carry the same four image keys.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBadgeImages {

    @SerializedName("x1")
    @Expose
    private ImagesNormal imagesNormal;
    @SerializedName("x2")
    @Expose
    private ImagesLarger imagesLarger;

    public ImagesLarger getImagesLarger() {
        return imagesLarger;
    }

    public ImagesNormal getImagesNormal() {
        return imagesNormal;
    }

    public void setImagesLarger(ImagesLarger imagesLarger) {
        this.imagesLarger = imagesLarger;
    }

    public void setImagesNormal(ImagesNormal imagesNormal) {
        this.imagesNormal = imagesNormal;
    }
}

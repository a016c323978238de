package com.lorvatro.companion;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class UserBadgeImages {

    @c_2(a = "x1")
    @a_2
    private ImagesNormal imagesNormal;
    @c_2(a = "x2")
    @a_2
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

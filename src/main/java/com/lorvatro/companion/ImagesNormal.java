/*
 * Holds the same four image strings as ImagesLarger under the same JSON keys. UserBadgeImages
 * reads it from "x1", next to ImagesLarger under "x2".
 */
package com.lorvatro.companion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImagesNormal {

    @SerializedName("header")
    @Expose
    private String header;
    @SerializedName("club_logo")
    @Expose
    private String clubLogo;
    @SerializedName("pro_profile_picture")
    @Expose
    private String proProfilePicture;
    @SerializedName("badge")
    @Expose
    private String badge;


    public String getBadge() {
        return badge;
    }

    public String getClubLogo() {
        return clubLogo;
    }

    public String getHeader() {
        return header;
    }

    public String getProProfilePicture() {
        return proProfilePicture;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setClubLogo(String clubLogo) {
        this.clubLogo = clubLogo;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setProProfilePicture(String proProfilePicture) {
        this.proProfilePicture = proProfilePicture;
    }
}

package com.lorvatro.companion;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class ImagesNormal {

    @c_2(a = "header")
    @a_2
    private String header;
    @c_2(a = "club_logo")
    @a_2
    private String clubLogo;
    @c_2(a = "pro_profile_picture")
    @a_2
    private String proProfilePicture;
    @c_2(a = "badge")
    @a_2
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

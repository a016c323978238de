package com.lorvatro.companion;

import com.google.a.a.c_2;

public class JWPlaylistWrapper {
    @c_2(a = "data")
    private JWPlaylist jwPlaylist;


    public JWPlaylist getJwPlaylist() {
        return jwPlaylist;
    }

    public void setJwPlaylist(JWPlaylist jwPlaylist) {
        this.jwPlaylist = jwPlaylist;
    }
}

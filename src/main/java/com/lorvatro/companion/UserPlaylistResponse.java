package com.lorvatro.companion;

import com.google.a.a.c_2;

public class UserPlaylistResponse {

    @c_2(a = "data")
    private JWPlaylist response;

    public JWPlaylist getResponse() {
        return response;
    }

    public void setResponse(JWPlaylist response) {
        this.response = response;
    }
}

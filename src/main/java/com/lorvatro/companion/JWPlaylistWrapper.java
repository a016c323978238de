/*
 * Unwraps a response whose playlist sits under the top-level "data" key. The getter returns null
 * when that key is absent.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class JWPlaylistWrapper {
    @SerializedName("data")
    private JWPlaylist jwPlaylist;


    public JWPlaylist getJwPlaylist() {
        return jwPlaylist;
    }

    public void setJwPlaylist(JWPlaylist jwPlaylist) {
        this.jwPlaylist = jwPlaylist;
    }
}

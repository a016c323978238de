/*
 * Unwraps a single JWPlaylist found under the "data" key, just as JWPlaylistWrapper does.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class UserPlaylistResponse {

    @SerializedName("data")
    private JWPlaylist response;

    public JWPlaylist getResponse() {
        return response;
    }

    public void setResponse(JWPlaylist response) {
        this.response = response;
    }
}

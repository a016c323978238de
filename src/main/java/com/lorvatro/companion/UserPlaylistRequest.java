/*
 * Request body for a new user playlist, which Gson serializes as a single "title" field.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class UserPlaylistRequest {

    @SerializedName("title")
    private String title;

    public UserPlaylistRequest(String title) {
        this.title = title;
    }
}

/*
 * Request body that Gson serializes as a JSON object whose playlist_ids field holds the given set
 * of ids.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class AddVideoToPlaylistRequest {

    @SerializedName("playlist_ids")
    private Set<String> playlistIds;

    public AddVideoToPlaylistRequest(Set<String> playlistIds) {
        this.playlistIds = playlistIds;
    }
}

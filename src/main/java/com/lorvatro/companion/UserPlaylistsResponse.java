/*
 * Holds the list of UserPlaylistItem rows parsed from the "data" key. The list is null if that key
 * is absent.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPlaylistsResponse {

    public List<UserPlaylistItem> getPlaylistItems() {
        return playlistItems;
    }

    public void setPlaylistItems(List<UserPlaylistItem> playlistItems) {
        this.playlistItems = playlistItems;
    }

    @SerializedName("data")
    private List<UserPlaylistItem> playlistItems;
}

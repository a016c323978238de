/*
 * Gson-mapped list of followed playlists, read from the JSON "data" array as collection bar items.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowedPlaylistsResponse {

    @SerializedName("data")
    private List<CollectionBarItem> items;

    public List<CollectionBarItem> getItems() {
        return items;
    }
}

package com.lorvatro.companion;

import com.google.a.a.c_2;

import java.util.List;

public class UserPlaylistsResponse {

    public List<UserPlaylistItem> getPlaylistItems() {
        return playlistItems;
    }

    public void setPlaylistItems(List<UserPlaylistItem> playlistItems) {
        this.playlistItems = playlistItems;
    }

    @c_2(a = "data")
    private List<UserPlaylistItem> playlistItems;
}

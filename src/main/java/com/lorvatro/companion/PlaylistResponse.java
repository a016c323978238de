/*
 * Wraps a list call's reply: a success flag, a message and the PlaylistItem rows under "data".
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaylistResponse {

    private String message;
    @SerializedName("success")
    private boolean successful;
    @SerializedName("data")
    private List<PlaylistItem> playlistItems;

    public String getMessage() {
        return message;
    }

    /**
     * Despite the singular name, returns the whole list, or null if "data" was missing.
     */
    public List<PlaylistItem> getPlaylistItem() {
        return playlistItems;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlaylistItems(List<PlaylistItem> playlistItems) {
        this.playlistItems = playlistItems;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }
}

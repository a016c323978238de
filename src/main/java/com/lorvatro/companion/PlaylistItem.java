/*
 * A playlist row with view type 5 that Gson fills from JSON, reading the title from the "name"
 * key. UserPlaylistItem returns the same view type 5.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class PlaylistItem extends ViewType {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String title;
    /**
     * Read here as a boolean, whereas JWPlaylist and UserPlaylistItem store the same
     * "allow_delete" key as an int.
     */
    @SerializedName("allow_delete")
    private boolean deleteAllowed;

    @Override
    public String getDiffId() {
        return id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    public boolean isDeleteAllowed() {
        return deleteAllowed;
    }

    public void setDeleteAllowed(boolean deleteAllowed) {
        this.deleteAllowed = deleteAllowed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * A user playlist row with view type 5, the same as PlaylistItem. Gson fills the title, id, delete
 * flag, video total and image. The in-user-playlist flag is set only through its setter. The
 * delete flag is kept as an int and read as a boolean through isDeleteAllowed.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class UserPlaylistItem extends ViewType {
    @SerializedName("title")
    private String title;
    @SerializedName("id")
    private String id;
    private boolean isInUserPlaylist;
    @SerializedName("allow_delete")
    private int deleteAllowed;
    /**
     * Read from the "videos_total" key and defaults to 0 when it is missing.
     */
    @SerializedName("videos_total")
    private int videoCount;

    @SerializedName("image")
    private String image;


    public int getDeleteAllowed() {
        return deleteAllowed;
    }

    @Override
    public String getDiffId() {
        // Joins the id with the video count. For example, id "abc" with 12 videos gives "abc12",
        // so a change in count gives the row a new id.
        return id+String.valueOf(getVideoCount());
    }


    public String getId() {
        return id;
    }


    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoCount() {
        return videoCount;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    public boolean isDeleteAllowed() {
        // True only when the stored value is exactly 1. Any other number, including a missing key
        // read as 0, gives false.
        return deleteAllowed == 1 ? true : false;
    }

    public boolean isInUserPlaylist() {
        return isInUserPlaylist;
    }

    /**
     * Stores the raw int unchecked, so a value such as 2 later reads as not allowed.
     */
    public void setDeleteAllowed(int deleteAllowed) {
        this.deleteAllowed = deleteAllowed;
    }

    public void setDeleteAllowed(boolean deleteAllowed) {
        // The boolean overload always stores 1 or 0.
        this.deleteAllowed = deleteAllowed ? 1 : 0;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setImage(String image) {
        this.image = image;
    }

    public void setInUserPlaylist(boolean inUserPlaylist) {
        isInUserPlaylist = inUserPlaylist;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}

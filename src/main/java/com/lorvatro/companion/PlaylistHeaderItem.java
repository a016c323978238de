/*
 * A list row with view type 4 that is built in code rather than parsed. It carries a playlist's
 * id, title and slug, plus two flags passed to the constructor.
 */
package com.lorvatro.companion;

public class PlaylistHeaderItem extends ViewType{
    private String playlistId;
    private String title;
    private String slug;
    /**
     * Set from the constructor's isPlaylistInUsersCollection argument or from setUserPlaylist.
     * Nothing in this class derives it.
     */
    private boolean isUserPlaylist;
    private boolean isDeleteAllowed;


    public PlaylistHeaderItem(String playlistId, String title, String slug, boolean isPlaylistInUsersCollection, boolean deleteAllowed) {
        this.playlistId = playlistId;
        this.title = title;
        this.slug = slug;
        this.isUserPlaylist = isPlaylistInUsersCollection;
        isDeleteAllowed = deleteAllowed;
    }

    @Override
    public String getDiffId() {
        // The diff id is the title, not the playlist id, so two headers with the same title but
        // different ids compare as the same item. Calling setTitle changes the id.
        return title;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    public boolean isDeleteAllowed() {
        return isDeleteAllowed;
    }

    public boolean isUserPlaylist() {
        return isUserPlaylist;
    }

    public void setDeleteAllowed(boolean deleteAllowed) {
        isDeleteAllowed = deleteAllowed;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserPlaylist(boolean userPlaylist) {
        isUserPlaylist = userPlaylist;
    }
}

/*
 * Models a playlist that Gson parses from JSON: metadata strings, a list of ViewType rows under
 * "playlist", pagination links and a delete flag. JWPlaylistWrapper and UserPlaylistResponse both
 * reach it through a "data" key. Title and description have getters but no setters, so they come
 * only from parsing.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JWPlaylist {

    /**
     * The id is read from the "feedid" key, not "id".
     */
    @SerializedName("feedid")
    private String id;

    @SerializedName("card_separator_image")
    private String cardSeparatorImage;

    @SerializedName("slug")
    private String slug;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * The list is typed as the ViewType base, so each element's concrete row class depends on how
     * Gson was set up to build ViewType values.
     */
    @SerializedName("playlist")
    private List<ViewType> videos;
    @SerializedName("links")
    private PaginationLinks paginationLinks;
    @SerializedName("owner_user_type")
    private String ownerUserType;

    @SerializedName("image")
    private String image;
    /**
     * Kept as the raw JSON int; only isDeleteAllowed turns it into a boolean.
     */
    @SerializedName("allow_delete")
    private int isDeleteAllowed;


    public String getCardSeparatorImage() {
        return cardSeparatorImage;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getOwnerUserType() {
        return ownerUserType;
    }

    public PaginationLinks getPaginationLinks() {
        return paginationLinks;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public List<ViewType> getVideos() {
        return videos;
    }

    public boolean isDeleteAllowed() {
        // Only exactly 1 counts as allowed. A value of 2 or -1 returns false, and so does a
        // missing key, which leaves the default 0.
        return isDeleteAllowed == 1;
    }

    public void setCardSeparatorImage(String cardSeparatorImage) {
        this.cardSeparatorImage = cardSeparatorImage;
    }

    public void setDeleteAllowed(boolean deleteAllowed) {
        // Writes back 1 or 0, so a later isDeleteAllowed call returns the same boolean that was
        // set.
        this.isDeleteAllowed = deleteAllowed ? 1 : 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOwnerUserType(String ownerUserType) {
        this.ownerUserType = ownerUserType;
    }

    public void setPaginationLinks(PaginationLinks paginationLinks) {
        this.paginationLinks = paginationLinks;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setVideos(List<ViewType> videos) {
        this.videos = videos;
    }
}

package com.lorvatro.companion;

import com.google.a.a.c_2;

import java.util.List;

public class JWPlaylist {

    @c_2(a = "feedid")
    private String id;

    @c_2(a = "card_separator_image")
    private String cardSeparatorImage;

    @c_2(a = "slug")
    private String slug;

    @c_2(a = "title")
    private String title;

    @c_2(a = "description")
    private String description;

    @c_2(a = "playlist")
    private List<ViewType> videos;
    @c_2(a = "links")
    private PaginationLinks paginationLinks;
    @c_2(a = "owner_user_type")
    private String ownerUserType;

    @c_2(a = "image")
    private String image;
    @c_2(a = "allow_delete")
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
        return isDeleteAllowed == 1;
    }

    public void setCardSeparatorImage(String cardSeparatorImage) {
        this.cardSeparatorImage = cardSeparatorImage;
    }

    public void setDeleteAllowed(boolean deleteAllowed) {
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

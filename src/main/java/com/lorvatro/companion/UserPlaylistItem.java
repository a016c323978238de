package com.lorvatro.companion;

import com.google.a.a.c_2;

public class UserPlaylistItem extends ViewType {
    @c_2(a = "title")
    private String title;
    @c_2(a = "id")
    private String id;
    private boolean isInUserPlaylist;
    @c_2(a = "allow_delete")
    private int deleteAllowed;
    @c_2(a = "videos_total")
    private int videoCount;

    @c_2(a = "image")
    private String image;


    public int getDeleteAllowed() {
        return deleteAllowed;
    }

    @Override
    public String getDiffId() {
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
        return deleteAllowed == 1 ? true : false;
    }

    public boolean isInUserPlaylist() {
        return isInUserPlaylist;
    }

    public void setDeleteAllowed(int deleteAllowed) {
        this.deleteAllowed = deleteAllowed;
    }

    public void setDeleteAllowed(boolean deleteAllowed) {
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

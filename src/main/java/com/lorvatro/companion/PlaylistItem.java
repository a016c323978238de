package com.lorvatro.companion;

import com.google.a.a.c_2;

public class PlaylistItem extends ViewType {

    @c_2(a = "id")
    private String id;
    @c_2(a = "name")
    private String title;
    @c_2(a = "allow_delete")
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

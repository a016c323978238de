/*
 * Gson model of one collection-bar entry, plus selected and backgroundColor, which the app sets
 * through setters. The type string picks the view type in getViewType. Subclasses such as
 * CreateNewPlaylistCollectionItem override that choice with a fixed value.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

/** An item of the collection bar: a playlist, a link or a user playlist. */
public class CollectionBarItem {

    public static final String TYPE_LINK = "link";
    public static final String TYPE_MY_PLAYLIST = "my-playlist";
    public static final String TYPE_MY_LORVATRO = "my-lorvatro";

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("slug")
    private String slug;
    @SerializedName("url")
    private String url;
    @SerializedName("image")
    private String image;

    /**
     * UI state toggled through setSelected; it has no SerializedName of its own.
     */
    private boolean selected;
    /**
     * Color int set through setBackgroundColor; it is 0 until set.
     */
    private int backgroundColor;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /** 0 JW playlist, 2 external link, 3 user playlist, 4 "create playlist", 5 user playlist update. */
    public int getViewType() {
        // Calling equals on the constant means a null or unknown type falls through to 0 instead
        // of throwing. For example, "link" gives 2, "my-playlist" gives 3, "my-lorvatro" gives 5,
        // and null gives 0.
        if (TYPE_LINK.equals(type)) {
            return 2;
        } else if (TYPE_MY_PLAYLIST.equals(type)) {
            return 3;
        } else if (TYPE_MY_LORVATRO.equals(type)) {
            return 5;
        }
        return 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}

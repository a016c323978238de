/*
 * Gson model of a video's reactions and view count; reactions is null and views 0 when absent.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class VideoMetadata {

    @SerializedName("reactions")
    private Reactions reactions;
    @SerializedName("views")
    private int views;

    public Reactions getReactions() {
        return reactions;
    }

    public int getViews() {
        return views;
    }
}

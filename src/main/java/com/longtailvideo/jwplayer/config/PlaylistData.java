/*
 * Read-only holder for a JSON array of playlist items and a loaded flag that starts false.
 */
package com.longtailvideo.jwplayer.config;

import org.json.JSONArray;

public class PlaylistData {

    private JSONArray items;
    private boolean loaded = false;

    public boolean isLoaded() {
        return loaded;
    }

    public JSONArray getItems() {
        return items;
    }
}

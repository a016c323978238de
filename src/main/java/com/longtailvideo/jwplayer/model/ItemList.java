/*
 * Holds a list of AudioTrackLabel objects. getItems returns the very list reference that was
 * passed to the constructor.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.audio.AudioTrackLabel;

import java.util.List;

public class ItemList {
    private final List<AudioTrackLabel> items;

    public ItemList(List<AudioTrackLabel> items) {
        this.items = items;
    }

    public List<AudioTrackLabel> getItems() {
        return items;
    }
}

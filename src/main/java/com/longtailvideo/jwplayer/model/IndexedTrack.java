/*
 * Pairs an int index with a PlaylistItem2 in final fields exposed by getters. The constructor does
 * no checks, so a negative index or a null track is kept as given.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;

public class IndexedTrack {
    private final int index;
    private final PlaylistItem2 track;

    public IndexedTrack(int index, PlaylistItem2 track) {
        this.index = index;
        this.track = track;
    }

    public int getIndex() {
        return index;
    }

    public PlaylistItem2 getTrack() {
        return track;
    }
}

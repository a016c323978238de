/*
 * Holds a PlaylistItem2 track, an active flag and an int level, all final. The constructor takes
 * them in the order track, active, level.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;

public class TrackState {
    private final boolean active;
    private final PlaylistItem2 track;
    private final int level;

    public TrackState(PlaylistItem2 track, boolean active, int level) {
        this.active = active;
        this.track = track;
        this.level = level;
    }
}

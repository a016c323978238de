/*
 * Holds a list of PlaylistItem2 tracks. getTracks returns the same reference that the constructor
 * stored.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;

import java.util.List;

public class TrackList {
    private List<PlaylistItem2> tracks;

    public TrackList(List<PlaylistItem2> tracks) {
        this.tracks = tracks;
    }

    public List<PlaylistItem2> getTracks() {
        return tracks;
    }
}

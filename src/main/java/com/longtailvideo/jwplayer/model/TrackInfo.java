/*
 * Combines an identifier string, a label string and a list of PlaylistItem2 sources. The list
 * reference is kept as passed, not copied.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;

import java.util.List;

public class TrackInfo {
    private final String identifier;
    private final String label;
    private final List<PlaylistItem2> sources;

    public TrackInfo(String identifier, String label, List<PlaylistItem2> sources) {
        this.identifier = identifier;
        this.label = label;
        this.sources = sources;
    }
}

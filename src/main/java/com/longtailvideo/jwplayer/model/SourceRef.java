package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.web.PlayerState;

public class SourceRef {
    private final PlayerState source;

    public SourceRef(PlayerState source) {
        this.source = source;
    }
}

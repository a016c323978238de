package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.web.PlayerState;

public class ModelRef {
    private final PlayerState model;

    public ModelRef(PlayerState model) {
        this.model = model;
    }
}

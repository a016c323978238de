package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.web.PlayerState;

public class ConfigRef {
    private final PlayerState config;

    public ConfigRef(PlayerState config) {
        this.config = config;
    }
}

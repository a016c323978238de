package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.web.PlayerState;

public class ViewRef {
    private final PlayerState view;

    public ViewRef(PlayerState view) {
        this.view = view;
    }
}

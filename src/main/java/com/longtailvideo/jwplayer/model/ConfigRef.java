/*
 * Carries one PlayerState value, stored in a final field at construction.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.web.PlayerState;

public class ConfigRef {
    private final PlayerState oldState;

    public ConfigRef(PlayerState oldState) {
        this.oldState = oldState;
    }
}

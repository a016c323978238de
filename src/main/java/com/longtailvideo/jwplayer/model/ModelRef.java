/*
 * Carries one PlayerState, stored in a final field when constructed.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.web.PlayerState;

public class ModelRef {
    private final PlayerState oldState;

    public ModelRef(PlayerState oldState) {
        this.oldState = oldState;
    }
}

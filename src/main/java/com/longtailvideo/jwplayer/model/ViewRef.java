/*
 * Carries one PlayerState, kept in a final field set by the constructor.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.web.PlayerState;

public class ViewRef {
    private final PlayerState oldState;

    public ViewRef(PlayerState oldState) {
        this.oldState = oldState;
    }
}

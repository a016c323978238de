/*
 * Carries one PlayerState value, fixed in a final field at construction.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.web.PlayerState;

public class SourceRef {
    private final PlayerState oldState;

    public SourceRef(PlayerState oldState) {
        this.oldState = oldState;
    }
}

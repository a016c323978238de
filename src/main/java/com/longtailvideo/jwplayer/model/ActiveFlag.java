/*
 * Wraps one boolean, fixed at construction and read back through getActive.
 */
package com.longtailvideo.jwplayer.model;

public class ActiveFlag {
    private final boolean active;

    public ActiveFlag(boolean active) {
        this.active = active;
    }

    public boolean getActive() {
        return active;
    }
}

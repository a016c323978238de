/*
 * Wraps one boolean, fixed at construction and read back through getVisible.
 */
package com.longtailvideo.jwplayer.model;

public class VisibleFlag {
    private final boolean visible;

    public VisibleFlag(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }
}

/*
 * Wraps one boolean, fixed at construction and read back through getEnabled.
 */
package com.longtailvideo.jwplayer.model;

public class EnabledFlag {
    private final boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}

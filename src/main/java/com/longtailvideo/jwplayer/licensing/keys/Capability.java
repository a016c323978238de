package com.longtailvideo.jwplayer.licensing.keys;

/**
 * A player feature that a command may require from the licence.
 */
public enum Capability {
    ADS,
    SHARING,
    RELATED
}

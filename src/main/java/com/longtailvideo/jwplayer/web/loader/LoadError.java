package com.longtailvideo.jwplayer.web.loader;

/**
 * Why the player could not be loaded; {@code code} 1..5 (mapped to the analytics setup error codes 100..104).
 */
public final class LoadError {
    public final int code;

    public LoadError(int code) {
        this.code = code;
    }
}

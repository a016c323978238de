/*
 * A LoadError built from a message alone, so its getCause returns null.
 */
package com.longtailvideo.jwplayer.model;

public class SimpleLoadError extends LoadError {
    public SimpleLoadError(String message) {
        super(message, null);
    }
}

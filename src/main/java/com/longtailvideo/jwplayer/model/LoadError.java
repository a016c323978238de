/*
 * Holds an error message and an Exception cause, both final. getCause may return null, because
 * SimpleLoadError builds an instance with no cause.
 */
package com.longtailvideo.jwplayer.model;

public class LoadError {
    private final String message;
    private final Exception cause;

    public LoadError(String message, Exception cause) {
        this.message = message;
        this.cause = cause;
    }

    public Exception getCause() {
        return cause;
    }
}

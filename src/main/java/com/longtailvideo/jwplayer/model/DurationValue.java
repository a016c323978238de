/*
 * Holds one double, named seconds, fixed when the object is built.
 */
package com.longtailvideo.jwplayer.model;

public class DurationValue {
    private final double seconds;

    public DurationValue(double seconds) {
        this.seconds = seconds;
    }
}

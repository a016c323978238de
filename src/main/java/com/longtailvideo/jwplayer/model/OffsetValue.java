/*
 * Holds one double offset in a final field set by the constructor.
 */
package com.longtailvideo.jwplayer.model;

public class OffsetValue {
    private final double offset;

    public OffsetValue(double offset) {
        this.offset = offset;
    }
}

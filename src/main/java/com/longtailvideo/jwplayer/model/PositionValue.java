/*
 * Holds one double position in a public final field that callers read directly.
 */
package com.longtailvideo.jwplayer.model;

public class PositionValue {
    public final double position;

    public PositionValue(double position) {
        this.position = position;
    }
}

/*
 * Holds a pair of double offsets, X and Y, which are fixed once the object is constructed.
 */
package com.longtailvideo.jwplayer.model;

public class Coordinates {
    private final double offsetX;
    private final double offsetY;

    public Coordinates(double offsetX, double offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}

/*
 * Holds a single boolean in a final field set by the constructor.
 */
package com.longtailvideo.jwplayer.model;

public class FlagValue {
    private final boolean flag;

    public FlagValue(boolean flag) {
        this.flag = flag;
    }
}

/*
 * Wraps one int index, set at construction and returned by getIndex.
 */
package com.longtailvideo.jwplayer.model;

public class IndexValue {
    private final int index;

    public IndexValue(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

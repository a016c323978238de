/*
 * Wraps one int index, fixed at construction and read through getIndex.
 */
package com.longtailvideo.jwplayer.model;

public class SlotIndex {
    private final int index;

    public SlotIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

/*
 * Holds a list of ChapterItem objects. getSegments hands back the same list reference the
 * constructor received, not a copy.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.chapters.ChapterItem;

import java.util.List;

public class SegmentList {
    private final List<ChapterItem> segments;

    public SegmentList(List<ChapterItem> segments) {
        this.segments = segments;
    }

    public List<ChapterItem> getSegments() {
        return segments;
    }
}

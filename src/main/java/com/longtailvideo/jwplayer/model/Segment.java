package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.ads.AdIdentity;

public class Segment {
    private final AdIdentity variant;
    private final String name;
    private final double start;
    private final double end;
    private final int index;
    private final String label;

    public Segment(AdIdentity variant, String name, double start, double end, int index, String label) {
        this.variant = variant;
        this.name = name;
        this.start = start;
        this.end = end;
        this.index = index;
        this.label = label;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }
}

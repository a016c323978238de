/*
 * Holds an AdIdentity, a creative type, a duration, a position, an int sequence and a tag in final
 * fields. getDuration and getPosition expose two of them.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.ads.AdIdentity;

public class Segment {
    private final AdIdentity client;
    private final String creativeType;
    private final double duration;
    private final double position;
    private final int sequence;
    private final String tag;

    /**
     * duration and position are adjacent double parameters, so swapping them compiles, and
     * getDuration would then return the position.
     */
    public Segment(AdIdentity client, String creativeType, double duration, double position, int sequence, String tag) {
        this.client = client;
        this.creativeType = creativeType;
        this.duration = duration;
        this.position = position;
        this.sequence = sequence;
        this.tag = tag;
    }

    public double getDuration() {
        return duration;
    }

    public double getPosition() {
        return position;
    }
}

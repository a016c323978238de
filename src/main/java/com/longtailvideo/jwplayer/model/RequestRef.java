/*
 * Wraps one Metadata object in a final field set at construction.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.meta.Metadata;

public class RequestRef {
    private final Metadata request;

    public RequestRef(Metadata request) {
        this.request = request;
    }
}

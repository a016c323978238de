/*
 * Pairs an AdBase descriptor with an AdIdentity, both held in final fields that the constructor
 * assigns once.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.ads.AdBase;
import com.longtailvideo.jwplayer.media.ads.AdIdentity;

public class VariantBinding {
    private final AdBase descriptor;
    private final AdIdentity variant;

    public VariantBinding(AdBase descriptor, AdIdentity variant) {
        this.descriptor = descriptor;
        this.variant = variant;
    }
}

/*
 * Groups an AdBase descriptor, an AdIdentity and two strings, a name and a label, in final fields
 * that only the constructor sets, with no null checks.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.ads.AdBase;
import com.longtailvideo.jwplayer.media.ads.AdIdentity;

public class BoundVariant {
    private final AdBase descriptor;
    private final AdIdentity variant;
    private final String name;
    private final String label;

    public BoundVariant(AdBase descriptor, AdIdentity variant, String name, String label) {
        this.descriptor = descriptor;
        this.variant = variant;
        this.name = name;
        this.label = label;
    }
}

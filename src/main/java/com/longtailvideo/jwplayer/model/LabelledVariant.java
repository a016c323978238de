/*
 * Groups an AdIdentity with a name string and a label string, each kept in a final field and read
 * through its own getter.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.ads.AdIdentity;

public class LabelledVariant {
    private final AdIdentity variant;
    private final String name;
    private final String label;

    /**
     * Both trailing arguments are strings, so passing them in the wrong order still compiles and
     * swaps what getName and getLabel return.
     */
    public LabelledVariant(AdIdentity variant, String name, String label) {
        this.variant = variant;
        this.name = name;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public AdIdentity getVariant() {
        return variant;
    }

    public String getName() {
        return name;
    }
}

/*
 * Attaches a key string and a value string to an AdIdentity, all fixed at construction. Swapping
 * key and value at a call site still compiles.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.ads.AdIdentity;

public class VariantAttribute {
    private final AdIdentity variant;
    private final String key;
    private final String value;

    public VariantAttribute(AdIdentity variant, String key, String value) {
        this.variant = variant;
        this.key = key;
        this.value = value;
    }
}

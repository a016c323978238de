/*
 * Holds an AdIdentity with a key string and a value string, each final. The constructor checks
 * none of them for null.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.ads.AdIdentity;

public class VariantTag {
    private final AdIdentity variant;
    private final String key;
    private final String value;

    public VariantTag(AdIdentity variant, String key, String value) {
        this.variant = variant;
        this.key = key;
        this.value = value;
    }
}

/*
 * Groups an AdIdentity, a list of AdBreak entries and a label string. The list is stored by
 * reference, so later changes to the caller's list remain visible.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.media.ads.AdIdentity;

import java.util.List;

public class VariantList {
    private final AdIdentity variant;
    private final List<AdBreak> entries;
    private final String label;

    public VariantList(AdIdentity variant, List<AdBreak> entries, String label) {
        this.variant = variant;
        this.entries = entries;
        this.label = label;
    }
}

/*
 * Pairs a title string with a list of CompanionAd objects, keeping the caller's list reference
 * rather than a copy.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.ads.CompanionAd;

import java.util.List;

public class PlaylistSection {
    private final String title;
    private final List<CompanionAd> items;

    public PlaylistSection(String title, List<CompanionAd> items) {
        this.title = title;
        this.items = items;
    }
}

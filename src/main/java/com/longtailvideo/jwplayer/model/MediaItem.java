package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.ads.AdBase;
import com.longtailvideo.jwplayer.media.ads.AdIdentity;
import com.longtailvideo.jwplayer.media.ads.VmapInfo;
import com.longtailvideo.jwplayer.media.playlist.MediaFile;

public class MediaItem {
    private final AdBase descriptor;
    private final String title;
    private final String description;
    private final String poster;
    private final AdIdentity variant;
    private final String thumbnail;
    private final String link;
    private final MediaFile category;
    private final String keywords;
    private final String author;
    private final String date;
    private final VmapInfo rating;
    private final String copyright;
    private final String license;
    private final Boolean live;
    private final String[] tags;
    private final Boolean premium;
    private final String[] labels;

    public MediaItem(AdBase descriptor, String title, String description, String poster, AdIdentity variant,
                     String thumbnail, String link, MediaFile category, String keywords, String author, String date, VmapInfo rating, String copyright, String license, Boolean live, String[] tags, Boolean premium, String[] labels) {
        this.descriptor = descriptor;
        this.title = title;
        this.description = description;
        this.poster = poster;
        this.variant = variant;
        this.thumbnail = thumbnail;
        this.link = link;
        this.category = category;
        this.keywords = keywords;
        this.author = author;
        this.date = date;
        this.rating = rating;
        this.copyright = copyright;
        this.license = license;
        this.live = live;
        this.tags = tags;
        this.premium = premium;
        this.labels = labels;
    }
}

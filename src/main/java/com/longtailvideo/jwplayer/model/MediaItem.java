/*
 * Bundles one ad's details, among them system, title, click-through URL, creative type, VAST
 * version, wrapper and universal ad ID, together with its AdBase position, AdIdentity, MediaFile
 * and VmapInfo. Every field is final and is set only by the constructor, which checks nothing, so
 * any field may be null.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.ads.AdBase;
import com.longtailvideo.jwplayer.media.ads.AdIdentity;
import com.longtailvideo.jwplayer.media.ads.VmapInfo;
import com.longtailvideo.jwplayer.media.playlist.MediaFile;

public class MediaItem {
    private final AdBase adPosition;
    private final String adSystem;
    private final String adTitle;
    private final String clickThroughUrl;
    private final AdIdentity client;
    private final String creativeType;
    private final String linear;
    private final MediaFile mediaFile;
    private final String tag;
    private final String vastVersion;
    private final String wrapper;
    private final VmapInfo vmapInfo;
    private final String universalAdIdRegistry;
    private final String universalAdIdValue;
    /**
     * This is a boxed Boolean rather than a boolean, so null is a third state apart from true and
     * false. mediaFileCompliance works the same way.
     */
    private final Boolean conditionalAdOptOut;
    /**
     * The array reference is stored as passed, so later writes to the caller's array show up here.
     * nonComplianceReasons behaves the same way.
     */
    private final String[] categories;
    private final Boolean mediaFileCompliance;
    private final String[] nonComplianceReasons;

    /**
     * The eighteen parameters map one to one onto the fields in declaration order. Because many
     * adjacent parameters are Strings, a misordered call still compiles.
     */
    public MediaItem(AdBase adPosition, String adSystem, String adTitle, String clickThroughUrl, AdIdentity client,
                     String creativeType, String linear, MediaFile mediaFile, String tag, String vastVersion, String wrapper, VmapInfo vmapInfo, String universalAdIdRegistry, String universalAdIdValue, Boolean conditionalAdOptOut, String[] categories, Boolean mediaFileCompliance, String[] nonComplianceReasons) {
        this.adPosition = adPosition;
        this.adSystem = adSystem;
        this.adTitle = adTitle;
        this.clickThroughUrl = clickThroughUrl;
        this.client = client;
        this.creativeType = creativeType;
        this.linear = linear;
        this.mediaFile = mediaFile;
        this.tag = tag;
        this.vastVersion = vastVersion;
        this.wrapper = wrapper;
        this.vmapInfo = vmapInfo;
        this.universalAdIdRegistry = universalAdIdRegistry;
        this.universalAdIdValue = universalAdIdValue;
        this.conditionalAdOptOut = conditionalAdOptOut;
        this.categories = categories;
        this.mediaFileCompliance = mediaFileCompliance;
        this.nonComplianceReasons = nonComplianceReasons;
    }
}

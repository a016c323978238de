package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.media.ads.Advertising;
import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;

import java.util.List;

/**
 * How the ad breaks of an {@link Advertising} are played around the content.
 */
abstract class AdMode {

    abstract void load(Advertising advertising, List<PlaylistItem2> playlist);

    /** @return whether the content is to be started again after a break even when it had reached its end */
    abstract boolean shouldLoadContent();

    abstract void onAllAdsCompleted();

    /** @return whether breaks are left to play */
    abstract boolean hasMoreAds();

    /** @return whether the content has ended and its post-roll is over */
    abstract boolean isComplete();

    abstract void onAdError();

    abstract boolean isPostRoll();

    abstract void setCuePoints(List<Float> cuePoints);

    abstract void release();
}

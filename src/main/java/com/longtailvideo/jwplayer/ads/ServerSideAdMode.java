package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.media.ads.Advertising;
import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;
import com.longtailvideo.jwplayer.web.bridge.BridgeEvents;

import java.util.List;

/**
 * Ads stitched into the content stream by the ad server: the content plays them itself, so no break is requested
 * or played here; only the cue points of the breaks go to the player.
 */
final class ServerSideAdMode extends AdMode {
    private final AdsController controller;

    ServerSideAdMode(AdsController controller, BridgeEvents events) {
        this.controller = controller;
    }

    @Override
    void load(Advertising advertising, List<PlaylistItem2> playlist) {
    }

    @Override
    boolean shouldLoadContent() {
        return false;
    }

    @Override
    void onAllAdsCompleted() {
    }

    @Override
    boolean hasMoreAds() {
        return false;
    }

    @Override
    boolean isComplete() {
        return false;
    }

    @Override
    void onAdError() {
    }

    @Override
    boolean isPostRoll() {
        return false;
    }

    @Override
    void setCuePoints(List<Float> cuePoints) {
        controller.setCuePoints(cuePoints);
    }

    @Override
    void release() {
    }
}

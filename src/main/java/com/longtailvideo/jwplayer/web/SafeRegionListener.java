package com.longtailvideo.jwplayer.web;

import java.util.List;

/**
 * The player side seen from the native code: safe-region and analytics messages, ad events for the web player,
 * and control of the content player around ad breaks (one interface for the three roles its callers give it).
 */
public interface SafeRegionListener {

    interface StateTracker {
        PlayerState getState();
    }

    void onSafeRegion(String region);

    void send(String message);

    void onAdLoaded(String json);

    void onAdClicked(String json);

    void onAdSkipped(String json);

    void onAdStarted(String json);

    void onAdPaused(String json);

    void onAdError(String json);

    void onAdCompleted(String json);

    void onAdPlay(String json);

    void onAdTime(String json);

    void setControlsEnabled(boolean enabled);

    StateTracker getStateTracker();

    void notifyPlayState();

    void switchToContentPlayer();

    void setContentActive(boolean active);

    void onAdBreakEnd();

    void onAdBreakStart();

    void setCuePoints(List<Float> cuePoints);

    void onProviderStateChanged(String providerId, ProviderState state);
}

package com.longtailvideo.jwplayer;

import android.view.View;

/**
 * The player's views that lie over an ad (its controls), which the ad SDK lets cover the ad.
 */
public final class ControlsOverlay {
    public final View[] views;

    public ControlsOverlay(View... views) {
        this.views = views;
    }
}

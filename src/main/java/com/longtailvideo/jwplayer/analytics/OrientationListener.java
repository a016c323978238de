package com.longtailvideo.jwplayer.analytics;

public abstract class OrientationListener {
    /** @param orientation 0 portrait, 1 landscape */
    public abstract void onOrientationChanged(int orientation);
}

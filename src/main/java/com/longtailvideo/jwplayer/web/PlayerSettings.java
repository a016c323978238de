package com.longtailvideo.jwplayer.web;

public interface PlayerSettings {
    boolean hasControls();

    /**
     * @return whether a native provider plays the content rather than the web player
     */
    boolean isNativeMode();
}

package com.longtailvideo.jwplayer.fullscreen;

/**
 * Lays the player out for fullscreen when the player enters or leaves it.
 */
public interface FullscreenHandler {

    /**
     * @param fullscreen    true on entering fullscreen, false on leaving it
     * @param allowRotation whether the screen may turn for it
     */
    void onFullscreenChanged(boolean fullscreen, boolean allowRotation);
}

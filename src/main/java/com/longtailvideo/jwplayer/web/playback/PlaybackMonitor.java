/*
 * Declares a listener for playback exceptions, pause, resume, load start and first frame.
 */
package com.longtailvideo.jwplayer.web.playback;

public final class PlaybackMonitor {

    public interface Listener {
        void onPlaybackException(Exception e);

        void onPaused();

        void onResumed();

        void onLoadStarted();

        void onFirstFrame();
    }
}

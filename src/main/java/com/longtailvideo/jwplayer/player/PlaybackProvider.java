package com.longtailvideo.jwplayer.player;

/**
 * The provider that plays the content.
 */
public interface PlaybackProvider {
    /**
     * @return the content's position in milliseconds, or -1 before it has one
     */
    long getPosition();

    /**
     * @return the content's duration in milliseconds, or -1 while unknown
     */
    long getDuration();

    /**
     * Plays the content ({@code true}) or pauses it ({@code false}).
     */
    void play(boolean state);
}

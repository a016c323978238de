package com.longtailvideo.jwplayer.player;

/**
 * Gives the provider the content is loaded in.
 */
public interface ProviderManager {
    /**
     * @return the provider of the loaded content, or null before any is loaded
     */
    PlaybackProvider getProvider();

    /**
     * Pauses the content ({@code true}) or plays it ({@code false}).
     */
    void pause(boolean state);

    /**
     * @return the URL of the content the provider has loaded
     */
    String getContentUrl();
}

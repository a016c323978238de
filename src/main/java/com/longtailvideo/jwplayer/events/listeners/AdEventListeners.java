package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.model.NamedSourcePair;

/**
 * Listeners for the player's ad events, one event each; register them with {@code JWPlayerView.addOn..Listener(..)}.
 */
public interface AdEventListeners {

    /**
     * Has a single method, so a lambda can be registered as this listener.
     */
    interface OnAdPlayListener {
        void onAdPlay(NamedSourcePair namedSourcePair);
    }
}

package com.longtailvideo.jwplayer.i.b;

import com.longtailvideo.jwplayer.model.NamedSourcePair;

/**
 * Listeners for the player's ad events, one event each; register them with {@code JWPlayerView.a(..)}.
 */
public interface a_2 {

    interface i {
        void onAdPlay(NamedSourcePair namedSourcePair);
    }
}

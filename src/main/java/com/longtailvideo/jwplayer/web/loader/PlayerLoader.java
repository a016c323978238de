/*
 * Declares a single-method callback that receives a LoadError.
 */
package com.longtailvideo.jwplayer.web.loader;

public final class PlayerLoader {

    public interface Listener {
        void onError(LoadError error);
    }
}

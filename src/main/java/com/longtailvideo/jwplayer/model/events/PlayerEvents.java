/*
 * Groups two nested listener interfaces: one receives setup error messages, the other each loaded
 * media item.
 */
package com.longtailvideo.jwplayer.model.events;

import com.longtailvideo.jwplayer.model.IndexedTrack;
import com.longtailvideo.jwplayer.model.LabelValue;

public final class PlayerEvents {

    public interface SetupListener {
        void onSetupError(LabelValue message);
    }

    public interface StateListener {
        void onMediaLoaded(IndexedTrack item);
    }
}

/*
 * Groups the player's event listener interfaces, one per event. Each declares a single method that
 * receives one model object carrying that event's data. The interfaces share no state and need no
 * call order among themselves. A handler implements only the ones it needs.
 */
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.model.ActiveFlag;
import com.longtailvideo.jwplayer.model.EmptyChange;
import com.longtailvideo.jwplayer.model.EmptyToken;
import com.longtailvideo.jwplayer.model.EnabledFlag;
import com.longtailvideo.jwplayer.model.LabelValue;
import com.longtailvideo.jwplayer.model.LoadError;
import com.longtailvideo.jwplayer.model.ModelRef;
import com.longtailvideo.jwplayer.model.PositionDuration;
import com.longtailvideo.jwplayer.model.SourceRef;
import com.longtailvideo.jwplayer.model.ViewRef;

/**
 * Listeners for the player's events, one event each; register them with {@code JWPlayerView.addOn..Listener(..)}.
 */
public interface PlayerEventListeners {

    interface OnBufferListener {
        void onBuffer(SourceRef sourceRef);
    }

    interface OnCompleteListener {
        void onComplete(EmptyChange emptyChange);
    }

    /** The player's controls were shown (true) or hidden. */
    interface OnControlsListener {
        void onControls(ActiveFlag controls);
    }

    interface OnDisplayClickListener {
        void onDisplayClick(EmptyToken emptyToken);
    }

    interface OnErrorListener {
        void onError(LoadError loadError);
    }

    /**
     * Receives an EnabledFlag, a different type from the ActiveFlag of OnControlsListener, so a
     * handler for one flag event cannot be reused for the other.
     */
    interface OnFullscreenListener {
        void onFullscreen(EnabledFlag enabledFlag);
    }

    interface OnPauseListener {
        void onPause(ModelRef modelRef);
    }

    interface OnPlayListener {
        void onPlay(ViewRef viewRef);
    }

    /**
     * Separate from OnErrorListener: this receives a LabelValue rather than a LoadError, so one
     * error handler does not fit both.
     */
    interface OnSetupErrorListener {
        void onSetupError(LabelValue labelValue);
    }

    interface OnTimeListener {
        void onTime(PositionDuration positionDuration);
    }
}

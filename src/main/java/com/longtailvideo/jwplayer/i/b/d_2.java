package com.longtailvideo.jwplayer.i.b;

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
 * Listeners for the player's events, one event each; register them with {@code JWPlayerView.a(..)}.
 */
public interface d_2 {

    interface d_3 {
        void onBuffer(SourceRef sourceRef);
    }

    interface g {
        void onComplete(EmptyChange emptyChange);
    }

    /** The player's controls were shown (true) or hidden. */
    interface h {
        void onControls(ActiveFlag controls);
    }

    interface j {
        void onDisplayClick(EmptyToken emptyToken);
    }

    interface k {
        void onError(LoadError loadError);
    }

    interface m {
        void onFullscreen(EnabledFlag enabledFlag);
    }

    interface s {
        void onPause(ModelRef modelRef);
    }

    interface t {
        void onPlay(ViewRef viewRef);
    }

    interface ab {
        void onSetupError(LabelValue labelValue);
    }

    interface ac {
        void onTime(PositionDuration positionDuration);
    }
}

/*
 * Records a selection as a SelectionMode, a SelectionSource and an AudioTrackLabel level, all set
 * together by the constructor.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.audio.AudioTrackLabel;

public final class QualitySelection {
    private final SelectionMode mode;
    private final SelectionSource source;
    private final AudioTrackLabel level;

    public QualitySelection(SelectionMode mode, SelectionSource source, AudioTrackLabel level) {
        this.mode = mode;
        this.source = source;
        this.level = level;
    }

    public enum SelectionMode {

        AUTO,

        MANUAL
    }

    /**
     * AUTO appears in both enums, so the enclosing enum's name decides which constant is meant.
     */
    public enum SelectionSource {
        INITIAL,
        AUTO,
        API,
        UNKNOWN
    }
}

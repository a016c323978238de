/*
 * Holds a list of CaptionTrack objects. The constructor keeps the caller's list reference, and
 * getCaptions returns that same reference rather than a copy.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.captions.CaptionTrack;

import java.util.List;

public class CaptionList {
    private final List<CaptionTrack> captions;

    public CaptionList(List<CaptionTrack> captions) {
        this.captions = captions;
    }

    public List<CaptionTrack> getCaptions() {
        return captions;
    }
}

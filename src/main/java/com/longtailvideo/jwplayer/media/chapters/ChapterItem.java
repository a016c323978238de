package com.longtailvideo.jwplayer.media.chapters;

/**
 * A chapter of the media (element of SegmentList; no event of the parser carries chapters yet).
 */
public class ChapterItem {
}

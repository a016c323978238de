/*
 * Contract for storing and looking up a video's last paused playback time by its URL.
 */
package com.lorvatro.companion.adapter;

public interface VideoPositionEvent {

    void onVideoPause(String url, double time);

    Double getVideoPosition(String url);
}

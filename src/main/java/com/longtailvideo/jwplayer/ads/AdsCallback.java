/*
 * Lets the owner of AdsController learn when content resumes after ads.
 */
package com.longtailvideo.jwplayer.ads;

public interface AdsCallback {
    void onContentResume();

    void onAdsFinished();
}

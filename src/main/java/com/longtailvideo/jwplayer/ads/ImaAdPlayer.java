package com.longtailvideo.jwplayer.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.longtailvideo.jwplayer.player.ProviderManager;
import com.longtailvideo.jwplayer.web.SafeRegionListener;

/**
 * The ad player handed to IMA: IMA tells it when the ad plays, pauses and stops; it keeps whether an ad plays and
 * its progress, and while it plays reports the ad's time to the player every {@link #TIME_INTERVAL_MS}. IMA times the
 * ad and no provider renders its media here, so the content's provider and the native mode are not used.
 */
final class ImaAdPlayer implements VideoAdPlayer {
    private static final long TIME_INTERVAL_MS = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable time = this::reportTime;
    private final SafeRegionListener controller;

    boolean adPlaying;
    AdEventBuilder eventBuilder;

    private boolean stopped = true;
    private long playedMs;
    private long playingSince;
    private long durationMs = -1;

    ImaAdPlayer(ProviderManager player, SafeRegionListener controller, boolean useNative) {
        this.controller = controller;
    }

    @Override
    public void playAd() {
        if (!adPlaying) {
            if (stopped) {
                stopped = false;
                playedMs = 0;
                durationMs = -1;
            }
            adPlaying = true;
            playingSince = SystemClock.uptimeMillis();
            handler.postDelayed(time, TIME_INTERVAL_MS);
        }
    }

    @Override
    public void pauseAd() {
        if (adPlaying) {
            adPlaying = false;
            playedMs += SystemClock.uptimeMillis() - playingSince;
            handler.removeCallbacks(time);
        }
    }

    /** Plays a paused ad on. */
    void resumeAd() {
        if (!stopped) {
            playAd();
        }
    }

    /** Ends the ad; its progress stays readable until the next ad plays. */
    @Override
    public void stopAd() {
        pauseAd();
        stopped = true;
    }

    void release() {
        stopAd();
    }

    /**
     * @return the position and duration of the current or last ad, or
     *         {@link VideoProgressUpdate#VIDEO_TIME_NOT_READY} before one plays
     */
    VideoProgressUpdate getAdProgress() {
        // The builder drops its ad at the ad's completion: its duration is kept for the completion's report
        Ad ad = eventBuilder != null ? eventBuilder.currentAd : null;
        if (ad != null) {
            durationMs = Math.round(ad.getDuration() * 1000);
        }
        if (durationMs < 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        long position = playedMs + (adPlaying ? SystemClock.uptimeMillis() - playingSince : 0);
        return new VideoProgressUpdate(position, durationMs);
    }

    private void reportTime() {
        controller.onAdTime(eventBuilder.buildEventJson(eventBuilder.currentAd, null));
        handler.postDelayed(time, TIME_INTERVAL_MS);
    }
}

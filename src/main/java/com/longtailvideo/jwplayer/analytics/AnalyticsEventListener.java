/*
 * Turns player, loader, WebView, playback and setup callbacks into analytics events on one shared
 * AnalyticsTracker. A session timer "se" starts with the session and gets a "ut" parameter on
 * state changes. Load and playback failures are mapped to numeric codes and sent through
 * sendError. Time-to-first-frame is a "raw-ttff" timer, started on load and stopped on the first
 * frame, minus any "ima-ttff-exclusion" interval that opens when ads finish and closes when
 * content resumes. Pauses push every live timer's offset forward so paused time is not counted,
 * and the WebView's arrival flushes the events queued in the dispatcher.
 */
package com.longtailvideo.jwplayer.analytics;

import android.os.SystemClock;
import android.webkit.WebView;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.ParserException;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.ads.AdsCallback;
import com.longtailvideo.jwplayer.model.IndexedTrack;
import com.longtailvideo.jwplayer.model.LabelValue;
import com.longtailvideo.jwplayer.model.events.PlayerEvents;
import com.longtailvideo.jwplayer.web.loader.LoadError;
import com.longtailvideo.jwplayer.web.loader.PlayerLoader;
import com.longtailvideo.jwplayer.web.playback.PlaybackMonitor;
import com.longtailvideo.jwplayer.web.webview.WebViewController;

import java.io.IOException;
import java.util.Map;

/**
 * Receives player callbacks and emits Analytics Events
 */

public final class AnalyticsEventListener implements JWPlayerView.AnalyticsListener, AdsCallback,
        WebViewController.Listener, PlayerLoader.Listener, PlaybackMonitor.Listener,
        PlayerEvents.SetupListener, PlayerEvents.StateListener {
    // Time at which playback was last paused
    private long startTimeMs;
    /**
     * Set once "ss" has been sent for the current load and cleared by onLoadStarted, so each load
     * reports time-to-first-frame at most once. It also decides whether the ad-exclusion timer is
     * opened or closed.
     */
    private boolean ttffReported;

    // Tracks timed events by name
    public final AnalyticsTracker tracker;


    public AnalyticsEventListener(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onSessionStart() {
        // A second session start replaces the stored timer and restarts its clock.
        tracker.startTimer("se");
    }

    @Override
    public void onStateChanged(byte state) {
        // Only a session timer that has already started is annotated. States not listed return
        // without changing "ut"; for example, state 4 writes "ut"="2", and a later state 1 leaves
        // it as "2".
        TimedEvent sessionEvent = tracker.getTimer("se");
        if (sessionEvent != null) {
            String reason;
            switch (state) {
                case 0:
                    reason = "0";
                    break;
                case 2:
                    reason = "1";
                    break;
                case 3:
                    reason = "3";
                    break;
                case 4:
                    reason = "2";
                    break;
                case 5:
                    reason = "4";
                    break;
                default:
                    return;
            }
            sessionEvent.putParam("ut", reason);
        }
    }

    @Override
    public void onWebViewReady(WebView web) {
        // Once the WebView is assigned, later dispatch calls evaluate events at once instead of
        // queueing them.
        EventDispatcher dispatcher = tracker.dispatcher;
        dispatcher.webView = web;
        // Flush the events queued before the WebView was available
        synchronized (dispatcher.pendingEvents) {
            for (AnalyticsEvent event : dispatcher.pendingEvents) {
                dispatcher.evaluate(event);
            }
            // The queue is emptied under the same lock that dispatch uses for appending, so each
            // queued event is evaluated once.
            dispatcher.pendingEvents.clear();
        }
    }

    @Override
    public void onError(LoadError error) {
        int ec;
        // Load error codes 1 to 5 map to 100 to 104; for example, code 3 becomes 102, and any
        // other code becomes -1. The message is always empty, so no "sem" parameter is added.
        switch (error.code) {
            case 1:
                ec = 100;
                break;
            case 2:
                ec = 101;
                break;
            case 3:
                ec = 102;
                break;
            case 4:
                ec = 103;
                break;
            case 5:
                ec = 104;
                break;
            default:
                ec = -1;
        }
        tracker.sendError("sse", ec, "");
    }

    @Override
    public void onMediaLoaded(IndexedTrack item) {
        // The media id becomes the session id that AnalyticsTracker.send attaches as "id" to later
        // events while it is non-empty.
        tracker.sessionId = item.getTrack().getMediaId();
    }

    @Override
    public void onPlaybackException(Exception e) {
        String desc = null;
        // For an ExoPlaybackException, its cause is what gets classified below. The description is
        // still taken from the outer exception and its chain.
        Throwable cause = e instanceof com.google.android.exoplayer2.ExoPlaybackException ? e.getCause() : e;

        // Without a message of its own, climb up the causes until one has a message or give up.
        if (e.getMessage() != null) {
            desc = e.getMessage();
        } else {
            Throwable current = e;
            // Stops at the first cause with a non-null message. If the chain ends first, desc
            // stays null and sendError adds no "sem".
            while (desc == null && current.getCause() != null) {
                current = current.getCause();
                desc = current.getMessage();
            }
        }

        int ec = -1;

        // Order matters because ExoPlayer's InvalidResponseCodeException and ParserException are
        // IOExceptions: testing them first gives 100 and 105 rather than 106. A null cause or an
        // unmatched type keeps -1.
        if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
            ec = 100;
        } else if (cause instanceof ParserException) {
            ec = 105;
        } else if (cause instanceof IOException) {
            ec = 106;
        } else if (cause instanceof com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) {
            ec = 107;
        } else if (cause instanceof IllegalArgumentException) {
            ec = 108;
        }

        tracker.sendError("spe", ec, desc);
    }

    @Override
    public void onPaused() {
        // Records when the pause began, so onResumed can measure the pause.
        startTimeMs = SystemClock.elapsedRealtime();
    }

    @Override
    public void onResumed() {
        // Zero means no pause has been recorded yet. For example, pausing at 10000 ms and resuming
        // at 12500 ms adds 2500 to the offset of every timer in the map.
        if (startTimeMs > 0) {
            long elapsedTimeMs = SystemClock.elapsedRealtime() - startTimeMs;
            for (Map.Entry<String, TimedEvent> e: tracker.timers.entrySet()) {
                e.getValue().offset += elapsedTimeMs;
            }
        }
    }

    @Override
    public void onLoadStarted() {
        // Starting "raw-ttff" replaces any earlier timer of that name. Removing the exclusion
        // timer keeps ad time from an earlier load from being subtracted.
        ttffReported = false; // Reset ttff report flag
        tracker.startTimer("raw-ttff");
        tracker.timers.remove("ima-ttff-exclusion");
    }

    @Override
    public void onFirstFrame() {
        if (!ttffReported) {
            tracker.stopTimer("raw-ttff");
            TimedEvent ttffRaw = tracker.getTimer("raw-ttff");
            TimedEvent ttffExclusion = tracker.getTimer("ima-ttff-exclusion");

            // Ad time is the exclusion's duration plus its offset; with no exclusion timer,
            // nothing is subtracted. For example, a raw duration of 5000 with an exclusion
            // duration of 1800 and offset of 200 gives sff = 3000.
            long assumedAdTimeMs =
                    ttffExclusion != null ? ttffExclusion.duration + ttffExclusion.offset : 0;

            // sendOnce marks only "se" as sent, so ttffReported is what limits this "ss" event to
            // one report per load.
            TimedEvent ttff = new TimedEvent("ss");
            ttff.setDuration((ttffRaw == null ? 0 : ttffRaw.duration) - assumedAdTimeMs);
            tracker.sendOnce(ttff);
            ttffReported = true;
        }
    }

    @Override
    public void onAdsFinished() {
        // The exclusion window opens only before the first frame, so ads after playback has
        // started do not change time-to-first-frame.
        if (!ttffReported) tracker.startTimer("ima-ttff-exclusion");
    }

    @Override
    public void onContentResume() {
        // stopTimer also calls sendOnce, but this name is preset as already sent. The call
        // therefore only fixes the exclusion's duration.
        if (!ttffReported) tracker.stopTimer("ima-ttff-exclusion");
    }

    @Override
    public void onSetupError(LabelValue message) {
        // Setup errors use code 300 with the label as the message, which sendError cuts to 64
        // characters.
        tracker.sendError("sse", 300, message.getLabel());
    }
}

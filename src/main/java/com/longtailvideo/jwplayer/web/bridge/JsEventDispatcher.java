/*
 * Receives player events that page JavaScript calls through the WebView bridge and hands each to a
 * wrapped EventListener on the handler's thread. Every public on* method is exposed to JavaScript,
 * posts a lambda capturing its argument, and returns at once; the lambda calls a private dispatch*
 * helper that forwards the value unchanged to the listener method for the same event. Implementing
 * EventListener itself lets this class stand wherever a listener is expected, as a thread-hopping
 * wrapper around another. No parsing, filtering or state lives here, so payloads reach the
 * listener exactly as the page sent them.
 */
package com.longtailvideo.jwplayer.web.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.web.EventListener;

/**
 * Final, so no subclass can add or change the JavaScript-exposed methods.
 */
public final class JsEventDispatcher implements EventListener {

    /**
     * Its looper decides which thread runs every listener call; any Handler is accepted, so events
     * land on the main thread only if the caller passes a main-looper handler.
     */
    private final Handler handler;
    /**
     * Read inside each posted runnable, not when JavaScript calls in; if null, the
     * NullPointerException surfaces on the handler's thread rather than in the JavaScript call.
     */
    private final EventListener listener;

    /**
     * Both arguments are stored as given, with no null checks.
     */
    public JsEventDispatcher(Handler handler, EventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    /**
     * Each dispatch helper runs on the handler's thread and makes exactly one listener call with
     * the value it was given.
     */
    private void dispatchAdBreakEnd(String parameters) {
        this.listener.onAdBreakEnd(parameters);
    }

    private void dispatchAdBreakStart(String parameters) {
        this.listener.onAdBreakStart(parameters);
    }

    private void dispatchAdClick(String parameters) {
        this.listener.onAdClick(parameters);
    }

    private void dispatchAdComplete(String parameters) {
        this.listener.onAdComplete(parameters);
    }

    /**
     * Ad errors take their own path to onAdError and never reach onError.
     */
    private void dispatchAdError(String parameters) {
        this.listener.onAdError(parameters);
    }

    private void dispatchAdImpression(String parameters) {
        this.listener.onAdImpression(parameters);
    }

    private void dispatchAdPause(String parameters) {
        this.listener.onAdPause(parameters);
    }

    private void dispatchAdPlay(String parameters) {
        this.listener.onAdPlay(parameters);
    }

    private void dispatchAdSchedule(String parameters) {
        this.listener.onAdSchedule(parameters);
    }

    private void dispatchAdSkipped(String parameters) {
        this.listener.onAdSkipped(parameters);
    }

    private void dispatchAdTime(String parameters) {
        this.listener.onAdTime(parameters);
    }

    /**
     * Playback-rate changes sit among the ad helpers but use the same one-call forwarding; the
     * order of these helpers has no effect on delivery.
     */
    private void dispatchPlaybackRateChanged(String parameters) {
        this.listener.onPlaybackRateChanged(parameters);
    }

    private void dispatchAudioTrackChanged(String parameters) {
        this.listener.onAudioTrackChanged(parameters);
    }

    private void dispatchAudioTracks(String parameters) {
        this.listener.onAudioTracks(parameters);
    }

    /**
     * Before-complete and complete are separate listener calls; their relative order is whatever
     * order the page fires them in.
     */
    private void dispatchBeforeComplete(String parameters) {
        this.listener.onBeforeComplete(parameters);
    }

    private void dispatchBeforePlay(String parameters) {
        this.listener.onBeforePlay(parameters);
    }

    private void dispatchBuffer(String parameters) {
        this.listener.onBuffer(parameters);
    }

    private void dispatchBufferChange(String parameters) {
        this.listener.onBufferChange(parameters);
    }

    private void dispatchCaptionsChanged(String parameters) {
        this.listener.onCaptionsChanged(parameters);
    }

    private void dispatchCaptionsList(String parameters) {
        this.listener.onCaptionsList(parameters);
    }

    private void dispatchComplete(String parameters) {
        this.listener.onComplete(parameters);
    }

    /**
     * The only helper taking a boolean instead of a string, so control-bar visibility reaches the
     * listener already converted by the bridge.
     */
    private void dispatchControlBarVisibilityChanged(boolean state) {
        this.listener.onControlBarVisibilityChanged(state);
    }

    private void dispatchControls(String parameters) {
        this.listener.onControls(parameters);
    }

    private void dispatchDisplayClick(String parameters) {
        this.listener.onDisplayClick(parameters);
    }

    private void dispatchError(String parameters) {
        this.listener.onError(parameters);
    }

    private void dispatchFirstFrame(String parameters) {
        this.listener.onFirstFrame(parameters);
    }

    private void dispatchFullscreen(String parameters) {
        this.listener.onFullscreen(parameters);
    }

    private void dispatchIdle(String parameters) {
        this.listener.onIdle(parameters);
    }

    /**
     * Level lists and level changes go to different listener methods, each taking the page's text
     * as is.
     */
    private void dispatchLevels(String parameters) {
        this.listener.onLevels(parameters);
    }

    private void dispatchLevelsChanged(String parameters) {
        this.listener.onLevelsChanged(parameters);
    }

    private void dispatchMeta(String parameters) {
        this.listener.onMeta(parameters);
    }

    private void dispatchMute(String parameters) {
        this.listener.onMute(parameters);
    }

    private void dispatchPause(String parameters) {
        this.listener.onPause(parameters);
    }

    private void dispatchPlay(String parameters) {
        this.listener.onPlay(parameters);
    }

    private void dispatchPlaylist(String parameters) {
        this.listener.onPlaylist(parameters);
    }

    private void dispatchPlaylistComplete(String parameters) {
        this.listener.onPlaylistComplete(parameters);
    }

    private void dispatchPlaylistItem(String parameters) {
        this.listener.onPlaylistItem(parameters);
    }

    /**
     * Ready gets no special treatment; this class keeps no ready flag, so anything gated on
     * readiness must happen in the listener.
     */
    private void dispatchReady(String parameters) {
        this.listener.onReady(parameters);
    }

    private void dispatchRelatedClose(String parameters) {
        this.listener.onRelatedClose(parameters);
    }

    private void dispatchRelatedOpen(String parameters) {
        this.listener.onRelatedOpen(parameters);
    }

    private void dispatchRelatedPlay(String parameters) {
        this.listener.onRelatedPlay(parameters);
    }

    private void dispatchSeek(String parameters) {
        this.listener.onSeek(parameters);
    }

    private void dispatchSeeked(String parameters) {
        this.listener.onSeeked(parameters);
    }

    /**
     * Setup errors go to onSetupError and ordinary errors to onError; the two are never merged
     * here.
     */
    private void dispatchSetupError(String parameters) {
        this.listener.onSetupError(parameters);
    }

    private void dispatchSharingClick(String parameters) {
        this.listener.onSharingClick(parameters);
    }

    private void dispatchSharingClose(String parameters) {
        this.listener.onSharingClose(parameters);
    }

    private void dispatchSharingOpen(String parameters) {
        this.listener.onSharingOpen(parameters);
    }

    private void dispatchTime(String parameters) {
        this.listener.onTime(parameters);
    }

    private void dispatchVisualQuality(String parameters) {
        this.listener.onVisualQuality(parameters);
    }

    private void dispatchWarning(String parameters) {
        this.listener.onWarning(parameters);
    }

    /**
     * Companions and requests use different parameter names but are still passed through as raw
     * strings.
     */
    private void dispatchAdCompanions(String companions) {
        this.listener.onAdCompanions(companions);
    }

    private void dispatchAdRequest(String request) {
        this.listener.onAdRequest(request);
    }

    /**
     * Ad-started is distinct from ad-play and ad-impression; each reaches only its own listener
     * method.
     */
    private void dispatchAdStarted(String parameters) {
        this.listener.onAdStarted(parameters);
    }

    /**
     * The annotation is what exposes a method to page JavaScript on current Android versions;
     * WebView invokes it on a background thread, hence the post instead of a direct listener call.
     */
    @Override
    @JavascriptInterface
    public final void onAdBreakEnd(final String data) {
        // Posting returns immediately, so the JavaScript call never waits for the listener;
        // runnables posted to one Handler run in the order they were posted.
        this.handler.post(() -> dispatchAdBreakEnd(data));
    }

    /**
     * Break start and end are independent posts; nothing here checks that an end follows a start.
     */
    @Override
    @JavascriptInterface
    public final void onAdBreakStart(final String data) {
        this.handler.post(() -> dispatchAdBreakStart(data));
    }

    @Override
    @JavascriptInterface
    public final void onAdClick(final String data) {
        this.handler.post(() -> dispatchAdClick(data));
    }

    @Override
    @JavascriptInterface
    public final void onAdCompanions(final String data) {
        this.handler.post(() -> dispatchAdCompanions(data));
    }

    @Override
    @JavascriptInterface
    public final void onAdComplete(final String data) {
        this.handler.post(() -> dispatchAdComplete(data));
    }

    @Override
    @JavascriptInterface
    public final void onAdError(final String data) {
        this.handler.post(() -> dispatchAdError(data));
    }

    @Override
    @JavascriptInterface
    public final void onAdImpression(final String data) {
        this.handler.post(() -> dispatchAdImpression(data));
    }

    @Override
    @JavascriptInterface
    public final void onAdPause(final String data) {
        this.handler.post(() -> dispatchAdPause(data));
    }

    @Override
    @JavascriptInterface
    public final void onAdPlay(final String data) {
        this.handler.post(() -> dispatchAdPlay(data));
    }

    /**
     * The method is void, so the page gets no value back from the listener.
     */
    @Override
    @JavascriptInterface
    public final void onAdRequest(final String data) {
        this.handler.post(() -> dispatchAdRequest(data));
    }

    @Override
    @JavascriptInterface
    public final void onAdSchedule(final String data) {
        this.handler.post(() -> dispatchAdSchedule(data));
    }

    @Override
    @JavascriptInterface
    public final void onAdSkipped(final String data) {
        this.handler.post(() -> dispatchAdSkipped(data));
    }

    @Override
    @JavascriptInterface
    public final void onAdStarted(final String data) {
        this.handler.post(() -> dispatchAdStarted(data));
    }

    /**
     * Each call, however frequent, allocates one lambda and queues one handler message, with no
     * coalescing of repeated updates.
     */
    @Override
    @JavascriptInterface
    public final void onAdTime(final String data) {
        this.handler.post(() -> dispatchAdTime(data));
    }

    @Override
    @JavascriptInterface
    public final void onAudioTrackChanged(final String data) {
        this.handler.post(() -> dispatchAudioTrackChanged(data));
    }

    @Override
    @JavascriptInterface
    public final void onAudioTracks(final String data) {
        this.handler.post(() -> dispatchAudioTracks(data));
    }

    @Override
    @JavascriptInterface
    public final void onBeforeComplete(final String data) {
        this.handler.post(() -> dispatchBeforeComplete(data));
    }

    @Override
    @JavascriptInterface
    public final void onBeforePlay(final String data) {
        this.handler.post(() -> dispatchBeforePlay(data));
    }

    @Override
    @JavascriptInterface
    public final void onBuffer(final String data) {
        this.handler.post(() -> dispatchBuffer(data));
    }

    @Override
    @JavascriptInterface
    public final void onBufferChange(final String data) {
        this.handler.post(() -> dispatchBufferChange(data));
    }

    @Override
    @JavascriptInterface
    public final void onCaptionsChanged(final String data) {
        this.handler.post(() -> dispatchCaptionsChanged(data));
    }

    @Override
    @JavascriptInterface
    public final void onCaptionsList(final String data) {
        this.handler.post(() -> dispatchCaptionsList(data));
    }

    @Override
    @JavascriptInterface
    public final void onComplete(final String data) {
        this.handler.post(() -> dispatchComplete(data));
    }

    @Override
    @JavascriptInterface
    public final void onControlBarVisibilityChanged(final boolean visible) {
        // JavaScript must pass a value the bridge can convert to boolean; the converted primitive
        // is what the lambda captures.
        this.handler.post(() -> dispatchControlBarVisibilityChanged(visible));
    }

    @Override
    @JavascriptInterface
    public final void onControls(final String data) {
        this.handler.post(() -> dispatchControls(data));
    }

    @Override
    @JavascriptInterface
    public final void onDisplayClick(final String data) {
        this.handler.post(() -> dispatchDisplayClick(data));
    }

    /**
     * Errors are forwarded like any event; nothing here logs them or stops later events after one.
     */
    @Override
    @JavascriptInterface
    public final void onError(final String data) {
        this.handler.post(() -> dispatchError(data));
    }

    @Override
    @JavascriptInterface
    public final void onFirstFrame(final String data) {
        this.handler.post(() -> dispatchFirstFrame(data));
    }

    /**
     * Fullscreen state arrives as a string, not a boolean like control-bar visibility, and is not
     * interpreted here.
     */
    @Override
    @JavascriptInterface
    public final void onFullscreen(final String data) {
        this.handler.post(() -> dispatchFullscreen(data));
    }

    @Override
    @JavascriptInterface
    public final void onIdle(final String data) {
        this.handler.post(() -> dispatchIdle(data));
    }

    @Override
    @JavascriptInterface
    public final void onLevels(final String data) {
        this.handler.post(() -> dispatchLevels(data));
    }

    @Override
    @JavascriptInterface
    public final void onLevelsChanged(final String data) {
        this.handler.post(() -> dispatchLevelsChanged(data));
    }

    @Override
    @JavascriptInterface
    public final void onMeta(final String data) {
        this.handler.post(() -> dispatchMeta(data));
    }

    /**
     * Mute state also stays a string; converting it is the listener's job.
     */
    @Override
    @JavascriptInterface
    public final void onMute(final String data) {
        this.handler.post(() -> dispatchMute(data));
    }

    @Override
    @JavascriptInterface
    public final void onPause(final String data) {
        this.handler.post(() -> dispatchPause(data));
    }

    /**
     * Play and pause posts keep their order on the handler, so the listener sees them in the
     * sequence they were posted.
     */
    @Override
    @JavascriptInterface
    public final void onPlay(final String data) {
        this.handler.post(() -> dispatchPlay(data));
    }

    @Override
    @JavascriptInterface
    public final void onPlaybackRateChanged(final String data) {
        this.handler.post(() -> dispatchPlaybackRateChanged(data));
    }

    /**
     * The whole playlist text is captured by the lambda and kept alive until the runnable runs.
     */
    @Override
    @JavascriptInterface
    public final void onPlaylist(final String data) {
        this.handler.post(() -> dispatchPlaylist(data));
    }

    @Override
    @JavascriptInterface
    public final void onPlaylistComplete(final String data) {
        this.handler.post(() -> dispatchPlaylistComplete(data));
    }

    @Override
    @JavascriptInterface
    public final void onPlaylistItem(final String data) {
        this.handler.post(() -> dispatchPlaylistItem(data));
    }

    @Override
    @JavascriptInterface
    public final void onReady(final String data) {
        this.handler.post(() -> dispatchReady(data));
    }

    @Override
    @JavascriptInterface
    public final void onRelatedClose(final String data) {
        this.handler.post(() -> dispatchRelatedClose(data));
    }

    @Override
    @JavascriptInterface
    public final void onRelatedOpen(final String data) {
        this.handler.post(() -> dispatchRelatedOpen(data));
    }

    @Override
    @JavascriptInterface
    public final void onRelatedPlay(final String data) {
        this.handler.post(() -> dispatchRelatedPlay(data));
    }

    /**
     * Seek and seeked are forwarded independently; no pairing or deduplication happens here.
     */
    @Override
    @JavascriptInterface
    public final void onSeek(final String data) {
        this.handler.post(() -> dispatchSeek(data));
    }

    @Override
    @JavascriptInterface
    public final void onSeeked(final String data) {
        this.handler.post(() -> dispatchSeeked(data));
    }

    @Override
    @JavascriptInterface
    public final void onSetupError(final String data) {
        this.handler.post(() -> dispatchSetupError(data));
    }

    @Override
    @JavascriptInterface
    public final void onSharingClick(final String data) {
        this.handler.post(() -> dispatchSharingClick(data));
    }

    @Override
    @JavascriptInterface
    public final void onSharingClose(final String data) {
        this.handler.post(() -> dispatchSharingClose(data));
    }

    @Override
    @JavascriptInterface
    public final void onSharingOpen(final String data) {
        this.handler.post(() -> dispatchSharingOpen(data));
    }

    /**
     * Time updates are posted one by one; if the handler's thread is busy they queue up and are
     * delivered later, none dropped.
     */
    @Override
    @JavascriptInterface
    public final void onTime(final String data) {
        this.handler.post(() -> dispatchTime(data));
    }

    @Override
    @JavascriptInterface
    public final void onVisualQuality(final String data) {
        this.handler.post(() -> dispatchVisualQuality(data));
    }

    /**
     * Warnings, like every event, reach the listener only once the handler's looper processes the
     * post; if that looper has quit, post returns false and the event is lost.
     */
    @Override
    @JavascriptInterface
    public final void onWarning(final String data) {
        this.handler.post(() -> dispatchWarning(data));
    }
}

/*
 * Drives Google IMA ad breaks: it picks a client-side or server-side AdMode from the ad schedule,
 * requests each ad tag through an AdsLoader, and switches between content and ad playback.
 * requestAds resets the previous state and builds a new ImaAdPlayer, AdEventBuilder, display
 * container and loader. onAdsManagerLoaded stores the AdsManager, which is initialised only after
 * pauseAd, whichever of the two runs first. The event listener reports events as JSON while paused
 * is set, pauses content for a break, and resumes or reloads it through startAd. The error
 * listener reports mapped codes and falls back to content. release detaches the listeners and
 * frees the IMA objects.
 */
package com.longtailvideo.jwplayer.ads;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.longtailvideo.jwplayer.media.ads.Advertising;
import com.longtailvideo.jwplayer.media.ads.ServerSideAdvertising;
import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;
import com.longtailvideo.jwplayer.media.sources.MediaTypeResolver;
import com.longtailvideo.jwplayer.player.PlaybackProvider;
import com.longtailvideo.jwplayer.player.ProviderManager;
import com.longtailvideo.jwplayer.utils.AdsRequestUtils;
import com.longtailvideo.jwplayer.utils.MapUtils;
import com.longtailvideo.jwplayer.web.PlayerSettings;
import com.longtailvideo.jwplayer.web.PlayerState;
import com.longtailvideo.jwplayer.web.ProviderState;
import com.longtailvideo.jwplayer.web.SafeRegionListener;
import com.longtailvideo.jwplayer.web.bridge.BridgeEvents;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Manages Google IMA Ad Playback
 */
public class AdsController implements AdsLoader.AdsLoadedListener {

    private static final String TAG = "AdsController";

    private AdsRequest adsRequest;

    /**
     * Set by load; the event and error callbacks use it without a null check, so load has to run
     * before any ad request or event.
     */
    public AdMode adMode;
    /**
     * Set in onAdsManagerLoaded; destroyed and cleared by resetState, ALL_ADS_COMPLETED and
     * release.
     */
    private AdsManager adsManager;
    /**
     * Replaced on each requestAds call after removeLoaderListeners detaches the old one.
     */
    public AdsLoader adsLoader;

    /**
     * A new instance is made per request; it is released in resetState and release.
     */
    private ImaAdPlayer adPlayer;

    private final com.longtailvideo.jwplayer.web.content.ContentPlayer contentPlayer;
    private final ProviderManager player;
    private final PlayerSettings settings;

    /** Callback to switch back from the ad state. */
    final SafeRegionListener contentController;

    public final AdsCallback listener;
    private final Context context;
    private final ImaSdkSettings sdkSettings;
    private final ImaSdkFactory sdkFactory;
    private final ViewGroup containerView;
    private final ContentProgressAdapter progressProvider;
    private final ContainerHierarchyListener hierarchyListener;
    private final BridgeEvents adViewFactory;
    private final AdEvent.AdEventListener adEventListener = new AdEvent.AdEventListener() {
        @Override
        public void onAdEvent(AdEvent event) {
            final AdEvent.AdEventType type = event.getType();
            // Every event is ignored unless paused is set; pauseAd sets it, the error path may set
            // it, and resetState clears it on each new request.
            if (paused) {
                final AdEventBuilder builder = eventBuilder;
                // This first switch only reports the event as JSON; the second switch below
                // changes playback.
                switch (type) {
                    case LOADED: {
                        Map<String, String> data = new HashMap<>();
                        // adPosition and offsetString hold the values passed to the latest
                        // requestAds call.
                        data.put("adposition", adPosition.toString().toLowerCase(Locale.US));
                        data.put("offset", offsetString.toLowerCase(Locale.US));
                        builder.listener.onAdLoaded(builder.buildEventJson(null, data));
                        break;
                    }
                    case COMPLETED:
                        builder.currentAd = null;
                        builder.notifyAdCompleted(event.getAd());
                        break;
                    case CLICKED:
                        builder.listener.onAdClicked(builder.buildEventJson(event.getAd(), null));
                        break;
                    case SKIPPED:
                        builder.currentAd = null;
                        builder.listener.onAdSkipped(builder.buildEventJson(event.getAd(), null));
                        break;
                    case STARTED:
                        builder.currentAd = event.getAd();
                        builder.listener.onAdStarted(builder.buildEventJson(event.getAd(), null));
                        // A started ad is reported as playing as well
                        builder.notifyAdResumed(event.getAd());
                        break;
                    case RESUMED:
                        builder.listener.onAdPlay(builder.buildEventJson(event.getAd(),
                                AdEventBuilder.buildStateMap("PAUSED", "PLAYING")));
                        break;
                    case PAUSED:
                        builder.listener.onAdPaused(builder.buildEventJson(event.getAd(),
                                AdEventBuilder.buildStateMap("PLAYING", "PAUSED")));
                        break;
                    case CONTENT_RESUME_REQUESTED:
                        // Sends a completion for an ad that started but was never cleared by a
                        // COMPLETED or SKIPPED event.
                        if (builder.currentAd != null) {
                            builder.notifyAdCompleted(builder.currentAd);
                        }
                        break;
                    default:
                        break;
                }
                switch (type) {
                    case LOADED:
                        // A loaded ad starts at once, because the manager is only initialised
                        // after pauseAd has paused content.
                        adsManager.start();
                        break;
                    case RESUMED:
                        adPlayer.resumeAd();
                        break;
                    case CONTENT_PAUSE_REQUESTED:
                        // startAd resumes content only when playAdAllowed is true. On the first
                        // play it is false only when content sits within its last second, e.g.
                        // duration 60000 ms and saved position 59500 ms, unless duration is
                        // negative, the stream is live or the mode loads content.
                        if (firstPlay) {
                            saveState();
                            final long duration = contentPlayer.getDuration();
                            playAdAllowed = (duration < 0 ||
                                    savedPosition < duration - 1000 ||
                                    contentPlayer.live ||
                                    adMode.shouldLoadContent());
                        } else {
                            playAdAllowed = true;
                        }

                        player.pause(true);

                        // Controls stay off during the ad and are turned back on by
                        // updatePlayerAdsVisibility.
                        if (settings.hasControls()) {
                            contentController.setControlsEnabled(false);
                        }
                        break;
                    case CONTENT_RESUME_REQUESTED:
                        // While client-side ad playback is still active, content is neither
                        // resumed nor given its controls back here.
                        boolean hadAdsPlayback = hasAdsPlayback();

                        if (adMode.shouldLoadContent() && !hadAdsPlayback) {
                            startAd();
                        }
                        if (!hadAdsPlayback) {
                            updatePlayerAdsVisibility();
                        }
                        break;
                    case ALL_ADS_COMPLETED:
                        // The finished manager is destroyed before the mode decides whether
                        // another break follows.
                        if (adsManager != null) {
                            adsManager.destroy();
                            adsManager = null;
                        }
                        adMode.onAllAdsCompleted();
                        // If more ads remain or the mode is not complete, content resumes through
                        // startAd; otherwise the provider is marked COMPLETE.
                        if (adMode.hasMoreAds() || !adMode.isComplete()) {
                            startAd();
                        } else {
                            notifyComplete();
                        }
                }
            }
        }
    };
    /**
     * Reports an ad failure and then tries to get content playing again, depending on the content
     * state.
     */
    private final AdErrorEvent.AdErrorListener adErrorListener = new AdErrorEvent.AdErrorListener() {
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            // Notify the SDK.
            final AdEventBuilder builder = eventBuilder;
            int code;
            // IMA errors are mapped to player codes: request failures become 301, unknown
            // responses 101 and internal or argument errors 900; any other error keeps its IMA
            // number.
            switch (adErrorEvent.getError().getErrorCode()) {
                case ADS_REQUEST_NETWORK_ERROR:
                case FAILED_TO_REQUEST_ADS:
                    code = 301;
                    break;
                case UNKNOWN_AD_RESPONSE:
                    code = 101;
                    break;
                case INTERNAL_ERROR:
                case UNKNOWN_ERROR:
                case INVALID_ARGUMENTS:
                case PLAYLIST_NO_CONTENT_TRACKING:
                    code = 900;
                    break;
                default:
                    code = adErrorEvent.getError().getErrorCodeNumber();
                    break;
            }
            String errorCode = String.valueOf(code);
            String message = "Ad Error: " + adErrorEvent.getError().getMessage();
            Map<String, String> data = new HashMap<>();
            data.put("id", "-1");
            data.put("message", message);
            data.put("code", errorCode);
            // The error goes out with id -1 and the mapped code before the ad mode and the content
            // are updated.
            builder.listener.onAdError(builder.buildEventJson(null, data));

            // Associate with the current ImaAdMode.
            adMode.onAdError();

            Log.e(TAG, message);

            updatePlayerAdsVisibility();
            PlaybackProvider state = player.getProvider();
            PlayerState content = contentController.getStateTracker().getState();

            // Once content has completed, nothing is resumed.
            if (content == PlayerState.COMPLETE) {
                return;
            }

            // Content that is buffering or playing is saved and restarted only when the mode loads
            // content; without a content URL only the play state is sent again.
            if (content == PlayerState.BUFFERING || content == PlayerState.PLAYING) {
                if (contentPlayer.contentUrl != null) {
                    saveState();

                    if (adMode.shouldLoadContent()) {
                        startAd();
                    }
                } else {
                    contentController.notifyPlayState();
                }
            } else if (state != null && isSameContent()) {
                // Resume content when ad fails to load / play
                if (state.getPosition() > 0) {
                    state.play(true);
                } else {
                    paused = true;
                }
            }
        }
    };

    /**
     * Together with initRequested, this lets pauseAd and onAdsManagerLoaded arrive in either
     * order: whichever runs second calls adsManager.init().
     */
    private boolean managerLoaded;
    private boolean initRequested;
    /**
     * Set once content is paused for a break; it gates all ad event handling and makes a second
     * pauseAd call do nothing.
     */
    boolean paused;
    boolean firstPlay = true;
    private boolean playAdAllowed = true;

    /**
     * Content position in milliseconds taken by saveState; resetState keeps it while client-side
     * ad playback is active.
     */
    private long savedPosition;
    private Map<String, String> savedAdParams;
    private String savedContentUrl;
    private com.longtailvideo.jwplayer.media.ads.AdBase adPosition;

    private AdEventBuilder eventBuilder;

    private String offsetString;

    private com.longtailvideo.jwplayer.ControlsOverlay overlayConfig;

    public AdsController(Context context, ImaSdkFactory sdkFactory,
                         ImaSdkSettings sdkSettings,
                         ContentProgressAdapter progressProvider,
                         ViewGroup containerView,
                         ContainerHierarchyListener hierarchyListener,
                         com.longtailvideo.jwplayer.web.content.ContentPlayer contentPlayer,
                         ProviderManager player,
                         PlayerSettings settings,
                         SafeRegionListener safeRegionListener,
                         BridgeEvents adViewFactory,
                         AdsCallback listener,
                         com.longtailvideo.jwplayer.ControlsOverlay overlayConfig) {
        this.context = context;
        this.sdkSettings = sdkSettings;
        this.sdkFactory = sdkFactory;
        this.containerView = containerView;
        this.progressProvider = progressProvider;
        this.hierarchyListener = hierarchyListener;
        this.contentPlayer = contentPlayer;
        this.player = player;
        this.settings = settings;
        this.contentController = safeRegionListener;
        this.adViewFactory = adViewFactory;
        this.listener = listener;
        this.overlayConfig = overlayConfig;

        // The hierarchy listener is attached only here; resetState and release only reset it.
        if (this.hierarchyListener != null) {
            this.containerView.setOnHierarchyChangeListener(this.hierarchyListener);
        }
    }

    private void removeLoaderListeners() {
        if (adsLoader != null) {
            adsLoader.removeAdErrorListener(adErrorListener);
            adsLoader.removeAdsLoadedListener(this);
            adsLoader = null;
        }
    }

    /**
     * TextUtils.equals treats two null URLs as equal, so a provider without a URL matches content
     * without a URL.
     */
    private boolean isSameContent() {
        return TextUtils.equals(player.getContentUrl(), contentPlayer.contentUrl);
    }

    /**
     * Clears the per-request flags, manager and ad player before a new tag is requested;
     * savedPosition survives while client-side ad playback is active, so a later reload starts
     * from the earlier position.
     */
    private void resetState() {
        if (hierarchyListener != null) {
            hierarchyListener.reset();
        }
        paused = false;
        initRequested = false;
        managerLoaded = false;
        if (!hasAdsPlayback()) {
            savedPosition = 0;
        }

        if (adsLoader != null) {
            // The previous loader is told the content is complete before requestAds replaces it.
            adsLoader.contentComplete();
        }

        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }

        if (adPlayer != null) {
            adPlayer.release();
            adPlayer = null;
        }
    }

    /**
     * Snapshots URL, position and params so startAd can reload the same content after the break.
     */
    private void saveState() {
        savedContentUrl = contentPlayer.contentUrl;
        savedPosition = contentPlayer.getPosition();
        savedAdParams = contentPlayer.contentParams;
    }

    /**
     * Resumes the content after an ad break, reloading it if needed.
     */
    private void startAd() {
        // Explicitly switch to the Content player for post-roll
        if (adMode.isPostRoll()) {
            contentController.switchToContentPlayer();
        }

        contentController.setContentActive(true);

        contentController.onAdBreakEnd();

        // Nothing resumes when there is no content URL or playAdAllowed is false; if the provider
        // still holds the same content it just plays, otherwise the content is loaded again.
        savedContentUrl = contentPlayer.contentUrl;
        if (savedContentUrl != null && playAdAllowed) {
            // Only handle playable content
            final PlaybackProvider state = player.getProvider();
            if (state != null && isSameContent()) {
                state.play(true);
                notifyListener();
                return;
            }

            // Load the next piece of content.
            float position = ((float) savedPosition) / 1000.0f;
            boolean muted = contentPlayer.mute;
            // A post-roll reload is never treated as live.
            boolean liveStream = contentPlayer.live && !adMode.isPostRoll();
            String adProviderId = contentPlayer.getProviderId();
            String type = MediaTypeResolver.resolve(contentPlayer.mediaSource);
            String params = MapUtils.serialize(savedAdParams);
            String version = contentPlayer.version;
            contentPlayer.load(adProviderId, savedContentUrl, type, version, params, liveStream, position, muted, 1.0f);
            contentPlayer.play();
            notifyListener();
        }
    }

    private void updatePlayerAdsVisibility() {
        // Restore the controls
        if (settings.hasControls()) {
            contentController.setControlsEnabled(true);
        }
    }

    /**
     * Pauses the content and starts the ad playback.
     */
    public final void pauseAd() {
        // Initialises the manager now if it has loaded; otherwise initRequested makes
        // onAdsManagerLoaded do it.
        if (!paused) {
            paused = true;
            contentPlayer.pause();
            contentController.onAdBreakStart();

            if (managerLoaded) {
                adsManager.init();
            } else {
                initRequested = true;
            }
        }
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onContentResume();
        }
    }

    /**
     * Load a set of ads for the break
     *
     * @param adSchedule the {@link Advertising} spec
     * @param playlist current playlist
     */
    public final void load(Advertising adSchedule,
                           List<PlaylistItem2> playlist,
                           Handler uiHandler) {
        // ServerSideAdvertising gets the server-side mode; any other schedule, null included, gets
        // the client-side mode.
        if (adSchedule instanceof ServerSideAdvertising) {
            adMode = new ServerSideAdMode(this, adViewFactory);
        } else {
            adMode = new ClientSideAdMode(this, progressProvider, contentPlayer, adViewFactory, uiHandler);
        }
        adMode.load(adSchedule, playlist);
    }

    /**
     * Load a single ad.
     */
    protected final void loadAds(String adTagUrl, com.longtailvideo.jwplayer.media.ads.AdBase adPosition, String offsetString) {
        requestAds(adTagUrl, adPosition, offsetString, null);
    }

    /**
     * Request the ads of the given tag.
     */
    protected final void requestAds(String adTagUrl, com.longtailvideo.jwplayer.media.ads.AdBase adPosition, String offsetString, Map<String, String> parameters) {
        // Remove previous state
        resetState();

        // The native-mode flag from the content config is passed to the new ImaAdPlayer.
        boolean useNative = contentPlayer.getConfig().isNativeMode();

        // Create a new instance of the IMA player
        adPlayer = new ImaAdPlayer(player, contentController, useNative);

        // Construct the ad event builder
        eventBuilder = new AdEventBuilder(adTagUrl, contentController, adPlayer);
        // Stored for the adposition and offset fields of the LOADED event.
        this.adPosition = adPosition;
        this.offsetString = offsetString;

        // Create a container object for the ads to be presented.
        final AdDisplayContainer container = sdkFactory.createAdDisplayContainer();
        // Children over the player may still receive clicks (on the control buttons)
        final View[] controlsLayer = overlayConfig.views;
        for (final View v : controlsLayer) {
            container.registerVideoControlsOverlay(v);
        }
        container.setPlayer(adPlayer);
        container.setAdContainer(containerView);

        adsRequest = sdkFactory.createAdsRequest();

        // Load the tag
        adsRequest.setAdTagUrl(adTagUrl);
        // With this ad player set, the progress adapter reports not-ready while the ad plays.
        progressProvider.adPlayer = adPlayer;
        adsRequest.setContentProgressProvider(progressProvider);

        AdsRequestUtils.applyParameters(adsRequest, parameters);

        // Old listeners come off the previous loader before a new one is created, so a stale
        // loader cannot call back into this controller.
        removeLoaderListeners();

        adsLoader = sdkFactory.createAdsLoader(context, sdkSettings, container);

        // Calls failure
        adsLoader.addAdErrorListener(adErrorListener);
        // Calls success
        adsLoader.addAdsLoadedListener(this);

        adsLoader.requestAds(adsRequest);
    }

    /**
     * Called by the AdsLoader once the ads manager is loaded.
     */
    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        adsManager = event.getAdsManager();
        // The error listener is added to the manager as well as the loader, so playback errors
        // reach the same handler as request errors.
        adsManager.addAdErrorListener(adErrorListener);
        adsManager.addAdEventListener(adEventListener);

        adMode.setCuePoints(adsManager.getAdCuePoints());

        // pauseAd already asked for the ads, so the manager is initialised now; otherwise pauseAd
        // will do it later.
        if (initRequested) {
            adsManager.init();
        } else {
            managerLoaded = true;
        }
    }

    public final void setCuePoints(List<Float> cuePoints) {
        contentController.setCuePoints(cuePoints);
    }

    /**
     * Returns whether an ad is currently playing.
     *
     * @return true while an ad is playing
     */
    public final boolean isAdPlaying() {
        // Read once into a local so the null check and the flag read see the same instance.
        ImaAdPlayer ap = adPlayer;
        return (ap != null && ap.adPlaying);
    }

    private boolean hasAdsPlayback()
    {
        // Only the client-side mode can report ongoing ad playback; for any other mode this is
        // false.
        return ((adMode instanceof ClientSideAdMode) && ((ClientSideAdMode) adMode).hasAdsPlayback());
    }


    public final void pauseAds() {
        // Pause and resume reach IMA only while an ad is actually playing.
        if (adsManager != null && isAdPlaying()) {
            adsManager.pause();
        }
    }

    public final void resumeAds() {
        if (adsManager != null && isAdPlaying()) {
            adsManager.resume();
        }
    }

    /**
     * Gives controls and content back, removes every listener this controller added, and frees the
     * manager, mode, ad player and request.
     */
    public final void release() {
        updatePlayerAdsVisibility();
        contentController.setContentActive(true);

        if (adsLoader != null) {
            adsLoader.contentComplete();
            adsLoader.removeAdErrorListener(adErrorListener);
            adsLoader.removeAdsLoadedListener(this);
        }
        if (adsManager != null) {
            adsManager.removeAdEventListener(adEventListener);
            adsManager.removeAdErrorListener(adErrorListener);
            adsManager.destroy();
            adsManager = null;
        }
        if (hierarchyListener != null) {
            hierarchyListener.reset();
        }
        if (adMode != null) {
            adMode.release();
            adMode = null;
        }
        if (adPlayer != null) {
            adPlayer.release();
            adPlayer = null;
        }
        if (adsRequest != null) {
            adsRequest.setContentProgressProvider(null);
            adsRequest = null;
        }
        if (progressProvider != null) {
            progressProvider.adPlayer = null;
        }
    }

    /**
     * Marks the content provider COMPLETE once no ads remain.
     */
    public final void notifyComplete() {
        contentController.onProviderStateChanged(contentPlayer.getProviderId(), ProviderState.COMPLETE);
    }
}

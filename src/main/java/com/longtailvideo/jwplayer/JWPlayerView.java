/*
 * Hosts the web player in a WebView and links it to native code in both directions. The
 * configuration and commands go out as JavaScript through the MessageSender. Events come back
 * through the JsEventDispatcher interface and the main-thread handler to WebEvents, which updates
 * the cached state, position and fullscreen flag and then calls the listeners kept for each
 * listener interface. The licence key comes in through the key bridge and is cached, so that when
 * the ready event arrives loadAds can decide whether an IMA schedule saved by setup gets an
 * AdsController. ContentSide is the native side that the controller reports to: it turns ad
 * callbacks into events triggered in the web player and control switches into setControls calls. A
 * later setup releases the previous ads, and onDestroy releases the ads and destroys the WebView.
 */
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.accessibility.CaptioningManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.longtailvideo.jwplayer.ads.AdsController;
import com.longtailvideo.jwplayer.ads.ContainerHierarchyListener;
import com.longtailvideo.jwplayer.ads.ContentProgressAdapter;
import com.longtailvideo.jwplayer.analytics.AnalyticsEventListener;
import com.longtailvideo.jwplayer.analytics.AnalyticsFactory;
import com.longtailvideo.jwplayer.captions.CaptionStyler;
import com.longtailvideo.jwplayer.config.LocalizedErrors;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.events.json.EventJsonParser;
import com.longtailvideo.jwplayer.events.listeners.AdEventListeners;
import com.longtailvideo.jwplayer.events.listeners.PlayerEventListeners;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;
import com.longtailvideo.jwplayer.licensing.KeyInfo;
import com.longtailvideo.jwplayer.licensing.keys.Capability;
import com.longtailvideo.jwplayer.licensing.keys.CapabilityChecker;
import com.longtailvideo.jwplayer.media.ads.AdIdentity;
import com.longtailvideo.jwplayer.media.ads.Advertising;
import com.longtailvideo.jwplayer.media.ads.VastAdvertising;
import com.longtailvideo.jwplayer.model.ActiveFlag;
import com.longtailvideo.jwplayer.model.EmptyChange;
import com.longtailvideo.jwplayer.model.EmptyToken;
import com.longtailvideo.jwplayer.model.EnabledFlag;
import com.longtailvideo.jwplayer.model.LabelValue;
import com.longtailvideo.jwplayer.model.LoadError;
import com.longtailvideo.jwplayer.model.ModelRef;
import com.longtailvideo.jwplayer.model.NamedSourcePair;
import com.longtailvideo.jwplayer.model.PositionDuration;
import com.longtailvideo.jwplayer.model.SourceRef;
import com.longtailvideo.jwplayer.model.ViewRef;
import com.longtailvideo.jwplayer.model.callbacks.LinkOpener;
import com.longtailvideo.jwplayer.web.EventListener;
import com.longtailvideo.jwplayer.web.MessageSender;
import com.longtailvideo.jwplayer.web.PlayerSettings;
import com.longtailvideo.jwplayer.web.PlayerState;
import com.longtailvideo.jwplayer.web.PlayerWebView;
import com.longtailvideo.jwplayer.web.ProviderState;
import com.longtailvideo.jwplayer.web.SafeRegionListener;
import com.longtailvideo.jwplayer.web.bridge.IntentLinkOpener;
import com.longtailvideo.jwplayer.web.bridge.JsEventDispatcher;
import com.longtailvideo.jwplayer.web.bridge.JsKeyBridge;
import com.longtailvideo.jwplayer.web.bridge.SafeRegionBridge;
import com.longtailvideo.jwplayer.web.content.ContentPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player view: a WebView with the web player in it. {@link #setup} hands the player its configuration; the
 * commands wait until the player is ready, and those needing a licence capability go out only if the key the player
 * stored grants it. The player's events reach the listeners registered for them, on the main thread. A configuration
 * whose advertising is IMA ("googima") has its ad schedule played by an {@link AdsController}, which pauses and
 * resumes the content in the web player and sends the ad events to it, once the player is ready and only if the key
 * it reported grants ads.
 */
public class JWPlayerView extends FrameLayout {

    public interface AnalyticsListener {
        void onSessionStart();

        void onStateChanged(byte state);
    }

    /**
     * Listeners grouped by the interface they were added under; only the typed addOn methods call
     * add(), so each set holds instances of its key type only, which is what lets the unchecked
     * cast in listeners(Class) hold.
     */
    private final Map<Class<?>, Set<Object>> listeners = new HashMap<>();
    /**
     * Main-thread handler shared by the event dispatcher, the safe-region bridge and the ads
     * controller's load, so what they post runs on the thread that may touch this view and its
     * fields.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WebView webView;
    private final MessageSender sender;
    private final AnalyticsEventListener analytics;
    private final ContentSide contentSide = new ContentSide();
    private final ContentPlayer content;
    /**
     * Null until loadAds builds a controller and null again after releaseAds; onResume and onPause
     * check it before use.
     */
    private AdsController ads;
    /** The set-up whose IMA ad schedule waits for the player to be ready and its key to be checked. */
    private PlayerConfig adConfig;
    /**
     * Last key the key bridge reported; volatile because it is written in the bridge callback and
     * read by loadAds on the main thread, which need not be the same thread.
     */
    private volatile KeyInfo key;
    /**
     * The controls setting from the config or setControls; ContentSide.hasControls reports it,
     * while ContentSide.setControlsEnabled switches the web player's controls without changing it,
     * so the user's choice outlives a switch made for an ad.
     */
    private boolean controls = true;
    private FullscreenHandler fullscreenHandler;
    /**
     * Cached from web events; setup resets it to IDLE, and loadStarting reads it to decide whether
     * play or seek starts a load.
     */
    private PlayerState state = PlayerState.IDLE;
    /**
     * Seconds from the last time event; setup resets it to 0.
     */
    private double position;
    /**
     * Tracks the fullscreen mode so that a change requested natively and the web player's later
     * report of the same change call the fullscreen handler only once.
     */
    private boolean fullscreen;

    public JWPlayerView(Context context) {
        this(context, null);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LinkOpener linkOpener = new IntentLinkOpener(context);
        webView = new PlayerWebView(context);
        // The player and the bridges added below are JavaScript-driven, so scripts must run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Every URL the page tries to navigate to goes to the link opener, and returning true
        // keeps the WebView on the player page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                linkOpener.openLink(url);
                return true;
            }
        });
        JsKeyBridge keys = new JsKeyBridge(context);
        sender = MessageSender.create(context, webView, keys);
        // Wraps the listener already on the bridge (kept as queue): the wrapper stores the key
        // first and then passes each call on, so the key is set before that listener reacts to it.
        final JsKeyBridge.KeyCallback queue = keys.listener;
        keys.listener = new JsKeyBridge.KeyCallback() {
            @Override
            public void notifyKeyStored(KeyInfo keyInfo) {
                key = keyInfo;
                queue.notifyKeyStored(keyInfo);
            }

            @Override
            public void notifyReady() {
                queue.notifyReady();
            }
        };
        SafeRegionBridge safeRegion = new SafeRegionBridge(handler);
        safeRegion.listener = contentSide;
        // The page's scripts call back through these three names; events reach WebEvents through
        // the main-thread handler.
        webView.addJavascriptInterface(new JsEventDispatcher(handler, new WebEvents()), "JsEventDispatcher");
        webView.addJavascriptInterface(keys, "JsKeyBridge");
        webView.addJavascriptInterface(safeRegion, "SafeRegionBridge");
        analytics = AnalyticsFactory.create(context);
        // The content player shares the same sender and reports to contentSide, like the ads
        // controller built later.
        content = new ContentPlayer(sender, contentSide);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Hands the web player its configuration, styled with the device's caption preferences, with the localised
     * error messages and the device info for analytics.
     */
    public void setup(PlayerConfig config) {
        Context context = getContext();
        // The caption style is applied before toJsonString, so the device's caption preferences
        // are part of the setup JSON.
        new CaptionStyler((CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE)).applyStyle(config);
        // A new setup starts from IDLE at position 0, so the first play or seek after it reports a
        // load start.
        state = PlayerState.IDLE;
        position = 0;
        analytics.onSessionStart();
        String json = config.toJsonString(AnalyticsFactory.createDeviceInfo(context), new LocalizedErrors(context));
        sender.send("jwplayer().setup(" + json + ");", false, false);
        // A controller from an earlier setup is released before the new ad decision, so its
        // schedule does not go on running against the new configuration.
        releaseAds();
        controls = config.isControls();
        Advertising advertising = config.getAdvertising();
        // Only VAST advertising whose client is IMA is kept for loadAds. Any other advertising, or
        // none, sets adConfig to null, which drops a schedule still pending from an earlier setup.
        // For example, a VastAdvertising whose getClient() is AdIdentity.IMA keeps adConfig =
        // config until the ready event.
        adConfig = advertising instanceof VastAdvertising && ((VastAdvertising) advertising).getClient() == AdIdentity.IMA
                ? config : null;
    }

    /** The player is ready: the set-up's IMA ad schedule is played if the licence key it reported grants ads. */
    private void loadAds() {
        // Three conditions must hold: a saved IMA setup, a key the bridge has already reported,
        // and that key's type granting Capability.ADS. If the key has not arrived when the ready
        // event fires, no ads load for this setup.
        if (adConfig != null && key != null && CapabilityChecker.check(getContext(), Capability.ADS, key.type)) {
            // The whole WebView is passed as the ControlsOverlay, so the ad SDK treats all of the
            // web player as controls that may lie over the ad.
            ads = new AdsController(getContext(), ImaSdkFactory.getInstance(), ImaSdkFactory.getInstance().createImaSdkSettings(),
                    new ContentProgressAdapter(content), this, new ContainerHierarchyListener(), content, content,
                    contentSide, contentSide, null, analytics, new ControlsOverlay(webView));
            ads.load(adConfig.getAdvertising(), adConfig.getPlaylist(), handler);
        }
        // Cleared whether or not ads loaded, so a later ready event cannot build a second
        // controller for the same setup.
        adConfig = null;
    }

    private void releaseAds() {
        if (ads != null) {
            ads.release();
            ads = null;
        }
    }

    public void setMute(boolean mute) {
        command("setMute(" + mute + ")");
    }

    public void setControls(boolean controls) {
        // Stored so that ContentSide.hasControls reports the user's latest choice.
        this.controls = controls;
        command("setControls(" + controls + ")");
    }

    public void setFullscreenHandler(FullscreenHandler fullscreenHandler) {
        this.fullscreenHandler = fullscreenHandler;
    }

    public PlayerState getState() {
        return state;
    }

    /**
     * @return the position (seconds) of the last time event
     */
    public double getPosition() {
        return position;
    }

    /** Plays. */
    public void play() {
        // Reported before the command is sent, while state still shows whether the player was
        // IDLE.
        loadStarting();
        command("play()");
    }

    /** Seeks to a position (seconds); an idle or paused player starts playing there. */
    public void seek(double position) {
        loadStarting();
        command("seek(" + position + ")");
    }

    /** Enters or leaves fullscreen; {@code allowRotation} lets the fullscreen handler turn the screen. */
    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        // Does nothing when the player is already in the requested mode, so neither the handler
        // nor the web player receives a repeat.
        if (this.fullscreen != fullscreen) {
            // The native flag and the handler change first. When the web player then reports the
            // fullscreen event, changeFullscreen finds the flag already set and does not call the
            // handler a second time.
            changeFullscreen(fullscreen, allowRotation);
            command("setFullscreen(" + fullscreen + ")");
        }
    }

    /** Pauses. */
    public void pause() {
        command("pause()");
    }

    /** Stops. */
    public void stop() {
        command("stop()");
    }

    /** The activity resumed. */
    public void onResume() {
        webView.onResume();
        // Without a controller only the WebView resumes.
        if (ads != null) {
            ads.resumeAds();
        }
    }

    /** The activity paused: an ad in play pauses too (the ad commands need an ads licence). */
    public void onPause() {
        webView.onPause();
        // The web player's own ad is paused by the command, and an IMA ad is paused through the
        // controller when one exists.
        sender.send("jwplayer().pauseAd(true);", false, true, Capability.ADS);
        if (ads != null) {
            ads.pauseAds();
        }
    }

    /** Releases the web player. */
    public void onDestroy() {
        // Ads are released first, while the WebView they overlay is still attached.
        releaseAds();
        removeView(webView);
        webView.destroy();
    }

    public void addOnAdPlayListener(AdEventListeners.OnAdPlayListener listener) {
        add(AdEventListeners.OnAdPlayListener.class, listener);
    }

    public void addOnBufferListener(PlayerEventListeners.OnBufferListener listener) {
        add(PlayerEventListeners.OnBufferListener.class, listener);
    }

    public void addOnCompleteListener(PlayerEventListeners.OnCompleteListener listener) {
        add(PlayerEventListeners.OnCompleteListener.class, listener);
    }

    public void addOnControlsListener(PlayerEventListeners.OnControlsListener listener) {
        add(PlayerEventListeners.OnControlsListener.class, listener);
    }

    public void addOnDisplayClickListener(PlayerEventListeners.OnDisplayClickListener listener) {
        add(PlayerEventListeners.OnDisplayClickListener.class, listener);
    }

    public void addOnErrorListener(PlayerEventListeners.OnErrorListener listener) {
        add(PlayerEventListeners.OnErrorListener.class, listener);
    }

    public void addOnFullscreenListener(PlayerEventListeners.OnFullscreenListener listener) {
        add(PlayerEventListeners.OnFullscreenListener.class, listener);
    }

    public void addOnPauseListener(PlayerEventListeners.OnPauseListener listener) {
        add(PlayerEventListeners.OnPauseListener.class, listener);
    }

    public void addOnPlayListener(PlayerEventListeners.OnPlayListener listener) {
        add(PlayerEventListeners.OnPlayListener.class, listener);
    }

    public void addOnSetupErrorListener(PlayerEventListeners.OnSetupErrorListener listener) {
        add(PlayerEventListeners.OnSetupErrorListener.class, listener);
    }

    public void addOnTimeListener(PlayerEventListeners.OnTimeListener listener) {
        add(PlayerEventListeners.OnTimeListener.class, listener);
    }

    /** Removes a listener from every event it was registered for. */
    public void removeListener(Object listener) {
        // Sets left empty stay in the map; listeners(Class) then returns an empty copy for them.
        for (Set<Object> registered : listeners.values()) {
            registered.remove(listener);
        }
    }

    private void command(String call) {
        // Each command becomes one statement on the jwplayer() object; for example, seek(30.0)
        // sends jwplayer().seek(30.0);.
        sender.send("jwplayer()." + call + ";", false, true);
    }

    private void loadStarting() {
        // State is IDLE after setup and after an idle event, so play or seek counts as starting a
        // load from there; from PLAYING, PAUSED or COMPLETE it does not.
        if (state == PlayerState.IDLE) {
            analytics.onLoadStarted();
        }
    }

    private void changeFullscreen(boolean fullscreen, boolean allowRotation) {
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            // The handler is optional; without one only the flag changes.
            if (fullscreenHandler != null) {
                fullscreenHandler.onFullscreenChanged(fullscreen, allowRotation);
            }
        }
    }

    private void add(Class<?> type, Object listener) {
        Set<Object> registered = listeners.get(type);
        // LinkedHashSet keeps dispatch in registration order and ignores a second add of an equal
        // listener.
        if (registered == null) {
            registered = new LinkedHashSet<>();
            listeners.put(type, registered);
        }
        registered.add(listener);
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> listeners(Class<T> type) {
        Set<Object> registered = listeners.get(type);
        // Returns a copy, so a listener may add or remove listeners while an event is being
        // dispatched without disturbing the loop; a type with no registrations gives an empty
        // list.
        return registered == null ? Collections.<T>emptyList() : new ArrayList<>((Collection<T>) (Collection<?>) registered);
    }

    /**
     * Reads an error event: its message, also as the cause; a media request answered with an HTTP error status
     * ("status") is the cause the native player gives for it, a playback error from the invalid response code.
     */
    private static LoadError loadError(String json) {
        String message;
        int status = 0;
        try {
            JSONObject event = new JSONObject(json);
            // getString throws when "message" is missing, which leaves an empty message; optInt
            // gives 0 for a missing or non-numeric status.
            message = event.getString("message");
            status = event.optInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
            message = "";
        }
        // Example: {"message":"x","status":404} gives an ExoPlaybackException wrapping
        // InvalidResponseCodeException(404); {"message":"x"} gives status 0 and a plain
        // Exception("x"); text that won't parse gives an Exception with an empty message.
        return new LoadError(message, status > 0
                ? new ExoPlaybackException(new HttpDataSource.InvalidResponseCodeException(status)) : new Exception(message));
    }

    /** The web player's events, parsed, to the listeners registered for them (on the main thread). */
    private final class WebEvents implements EventListener {
        @Override
        public void onReady(String data) {
            analytics.onWebViewReady(webView);
            // The ready event is the only place where a saved IMA schedule is considered; see
            // loadAds for the conditions.
            loadAds();
        }

        @Override
        public void onPlaylistItem(String data) {
            // Analytics gets the parsed track first. The content player then gets the event's
            // "item" object; if that is missing, the exception is printed and setItem is not
            // called.
            analytics.onMediaLoaded(EventJsonParser.parseIndexedTrack(data));
            try {
                content.setItem(new JSONObject(data).getJSONObject("item"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFirstFrame(String data) {
            analytics.onFirstFrame();
        }

        @Override
        public void onIdle(String data) {
            // Returning to IDLE makes the next play or seek report a load start.
            state = PlayerState.IDLE;
        }

        @Override
        public void onPlay(String data) {
            ViewRef event = EventJsonParser.parseViewRef(data);
            // State is set before the listeners run, so getState inside a listener already returns
            // PLAYING; the same order holds for the other state changes below.
            state = PlayerState.PLAYING;
            analytics.onResumed();
            for (PlayerEventListeners.OnPlayListener listener : listeners(PlayerEventListeners.OnPlayListener.class)) {
                listener.onPlay(event);
            }
        }

        @Override
        public void onPause(String data) {
            ModelRef event = EventJsonParser.parseModelRef(data);
            state = PlayerState.PAUSED;
            analytics.onPaused();
            for (PlayerEventListeners.OnPauseListener listener : listeners(PlayerEventListeners.OnPauseListener.class)) {
                listener.onPause(event);
            }
        }

        @Override
        public void onBuffer(String data) {
            SourceRef event = EventJsonParser.parseSourceRef(data);
            state = PlayerState.BUFFERING;
            for (PlayerEventListeners.OnBufferListener listener : listeners(PlayerEventListeners.OnBufferListener.class)) {
                listener.onBuffer(event);
            }
        }

        @Override
        public void onTime(String data) {
            PositionDuration event = EventJsonParser.parsePositionDuration(data);
            // The position and the content player's time are updated before the listeners run, so
            // getPosition inside a listener matches the event.
            position = event.getPosition();
            content.setTime(event.getPosition(), event.getDuration());
            for (PlayerEventListeners.OnTimeListener listener : listeners(PlayerEventListeners.OnTimeListener.class)) {
                listener.onTime(event);
            }
        }

        @Override
        public void onComplete(String data) {
            state = PlayerState.COMPLETE;
            for (PlayerEventListeners.OnCompleteListener listener : listeners(PlayerEventListeners.OnCompleteListener.class)) {
                // Each listener gets its own new EmptyChange; the event data is not read.
                listener.onComplete(new EmptyChange());
            }
        }

        @Override
        public void onError(String data) {
            LoadError event = loadError(data);
            // Playback errors and setup errors both move the state to ERROR; analytics gets the
            // exception built by loadError.
            state = PlayerState.ERROR;
            analytics.onPlaybackException(event.getCause());
            for (PlayerEventListeners.OnErrorListener listener : listeners(PlayerEventListeners.OnErrorListener.class)) {
                listener.onError(event);
            }
        }

        @Override
        public void onSetupError(String data) {
            LabelValue event = EventJsonParser.parseLabelValue(data);
            state = PlayerState.ERROR;
            analytics.onSetupError(event);
            for (PlayerEventListeners.OnSetupErrorListener listener : listeners(PlayerEventListeners.OnSetupErrorListener.class)) {
                listener.onSetupError(event);
            }
        }

        @Override
        public void onFullscreen(String data) {
            EnabledFlag event = EventJsonParser.parseEnabledFlag(data);
            // Changes coming from the web player pass allowRotation as true. When the flag already
            // matches, as after setFullscreen, the handler is not called again, but the listeners
            // still are.
            changeFullscreen(event.getEnabled(), true);
            for (PlayerEventListeners.OnFullscreenListener listener : listeners(PlayerEventListeners.OnFullscreenListener.class)) {
                listener.onFullscreen(event);
            }
        }

        @Override
        public void onControls(String data) {
            // Only forwarded; the controls field is not updated from this event.
            ActiveFlag event = EventJsonParser.parseActiveFlag(data);
            for (PlayerEventListeners.OnControlsListener listener : listeners(PlayerEventListeners.OnControlsListener.class)) {
                listener.onControls(event);
            }
        }

        @Override
        public void onDisplayClick(String data) {
            // Each listener gets a new EmptyToken; the event data is not read.
            for (PlayerEventListeners.OnDisplayClickListener listener : listeners(PlayerEventListeners.OnDisplayClickListener.class)) {
                listener.onDisplayClick(new EmptyToken());
            }
        }

        @Override
        public void onAdPlay(String data) {
            NamedSourcePair event = EventJsonParser.parseNamedSourcePair(data);
            for (AdEventListeners.OnAdPlayListener listener : listeners(AdEventListeners.OnAdPlayListener.class)) {
                listener.onAdPlay(event);
            }
        }

        /**
         * This callback and every one below it are empty, so those web player events reach no
         * native listener, including the ad events that ContentSide triggers.
         */
        @Override
        public void onControlBarVisibilityChanged(boolean visible) {
        }

        @Override
        public void onAdBreakEnd(String data) {
        }

        @Override
        public void onAdBreakStart(String data) {
        }

        @Override
        public void onAdClick(String data) {
        }

        @Override
        public void onAdCompanions(String data) {
        }

        @Override
        public void onAdComplete(String data) {
        }

        @Override
        public void onAdError(String data) {
        }

        @Override
        public void onAdImpression(String data) {
        }

        @Override
        public void onAdPause(String data) {
        }

        @Override
        public void onAdRequest(String data) {
        }

        @Override
        public void onAdSchedule(String data) {
        }

        @Override
        public void onAdSkipped(String data) {
        }

        @Override
        public void onAdStarted(String data) {
        }

        @Override
        public void onAdTime(String data) {
        }

        @Override
        public void onAudioTrackChanged(String data) {
        }

        @Override
        public void onAudioTracks(String data) {
        }

        @Override
        public void onBeforeComplete(String data) {
        }

        @Override
        public void onBeforePlay(String data) {
        }

        @Override
        public void onBufferChange(String data) {
        }

        @Override
        public void onCaptionsChanged(String data) {
        }

        @Override
        public void onCaptionsList(String data) {
        }

        @Override
        public void onLevels(String data) {
        }

        @Override
        public void onLevelsChanged(String data) {
        }

        @Override
        public void onMeta(String data) {
        }

        @Override
        public void onMute(String data) {
        }

        @Override
        public void onPlaybackRateChanged(String data) {
        }

        @Override
        public void onPlaylist(String data) {
        }

        @Override
        public void onPlaylistComplete(String data) {
        }

        @Override
        public void onRelatedClose(String data) {
        }

        @Override
        public void onRelatedOpen(String data) {
        }

        @Override
        public void onRelatedPlay(String data) {
        }

        @Override
        public void onSeek(String data) {
        }

        @Override
        public void onSeeked(String data) {
        }

        @Override
        public void onSharingClick(String data) {
        }

        @Override
        public void onSharingClose(String data) {
        }

        @Override
        public void onSharingOpen(String data) {
        }

        @Override
        public void onVisualQuality(String data) {
        }

        @Override
        public void onWarning(String data) {
        }
    }

    /**
     * The native side the safe-region bridge and the ads controller report to. The content and the ads' controls are
     * in the web player: the ad events go to it as its events (the ad's start is its impression too), and the
     * controls are switched off and on around an ad without changing the player's setting. The safe region and the
     * content player switches have nothing to act on in this single web player.
     */
    private final class ContentSide implements SafeRegionListener, PlayerSettings {
        @Override
        public void onSafeRegion(String region) {
        }

        @Override
        public void send(String message) {
        }

        private void trigger(String event, String json) {
            // The event name goes inside single quotes and json is inserted as is, so json must be
            // a complete object literal; for example, onAdPaused("{}") sends
            // jwplayer().trigger('adPause', {});.
            sender.send("jwplayer().trigger('" + event + "', " + json + ");", false, true);
        }

        @Override
        public void onAdLoaded(String json) {
            // The controller's loaded callback reaches the web player as its adRequest event.
            trigger("adRequest", json);
        }

        @Override
        public void onAdClicked(String json) {
            trigger("adClick", json);
        }

        @Override
        public void onAdSkipped(String json) {
            trigger("adSkipped", json);
        }

        @Override
        public void onAdStarted(String json) {
            // Impression is triggered before started, so the web player sees adImpression first,
            // with the same JSON.
            trigger("adImpression", json);
            trigger("adStarted", json);
        }

        @Override
        public void onAdPaused(String json) {
            trigger("adPause", json);
        }

        @Override
        public void onAdError(String json) {
            trigger("adError", json);
        }

        @Override
        public void onAdCompleted(String json) {
            trigger("adComplete", json);
        }

        @Override
        public void onAdPlay(String json) {
            trigger("adPlay", json);
        }

        @Override
        public void onAdTime(String json) {
            trigger("adTime", json);
        }

        @Override
        public void setControlsEnabled(boolean enabled) {
            // Goes straight to the web player and leaves the controls field unchanged, unlike
            // setControls.
            command("setControls(" + enabled + ")");
        }

        @Override
        public boolean hasControls() {
            // Reports the user's setting, not whether the controls are switched on at this moment.
            return controls;
        }

        @Override
        public boolean isNativeMode() {
            return false;
        }

        @Override
        public StateTracker getStateTracker() {
            // The lambda reads state on each call, so the tracker sees the latest event rather
            // than a snapshot.
            return JWPlayerView.this::getState;
        }

        @Override
        public void notifyPlayState() {
        }

        @Override
        public void switchToContentPlayer() {
        }

        @Override
        public void setContentActive(boolean active) {
        }

        @Override
        public void onAdBreakEnd() {
            // Break boundaries carry a fixed body naming the IMA client; for example, this sends
            // jwplayer().trigger('adBreakEnd', {"client": "googima"});.
            trigger("adBreakEnd", "{\"client\": \"googima\"}");
        }

        @Override
        public void onAdBreakStart() {
            trigger("adBreakStart", "{\"client\": \"googima\"}");
        }

        @Override
        public void setCuePoints(List<Float> cuePoints) {
        }

        @Override
        public void onProviderStateChanged(String providerId, ProviderState state) {
        }
    }
}

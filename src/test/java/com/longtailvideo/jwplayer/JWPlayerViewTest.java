/*
 * Drives JWPlayerView under Robolectric by reading the scripts it hands its WebView and by calling
 * the JsEventDispatcher object it registers, as if the page were calling in. ScriptLog records
 * every evaluated script, Holder records each event with its thread, and commands() drains the
 * main looper before keeping only the jwplayer() calls. The tests cover the setup JSON, event
 * delivery on the main thread, listener removal, commands held until setup, state and position
 * tracking, an IMA schedule that must request no tag, and analytics held until setup.
 */
package com.longtailvideo.jwplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.config.SkinConfig;
import com.longtailvideo.jwplayer.events.listeners.AdEventListeners;
import com.longtailvideo.jwplayer.events.listeners.PlayerEventListeners;
import com.longtailvideo.jwplayer.media.ads.AdIdentity;
import com.longtailvideo.jwplayer.media.ads.VastAdvertising;
import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;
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
import com.longtailvideo.jwplayer.web.PlayerState;
import com.longtailvideo.jwplayer.web.bridge.JsEventDispatcher;
import com.lorvatro.companion.testing.StubServerRule;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = JWPlayerViewTest.ScriptLog.class)
public class JWPlayerViewTest {

    /** Keeps every script the page is given. */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        public final List<String> scripts = new ArrayList<>();

        @Override
        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Keeps the ShadowWebView behaviour, then appends the script, so the list is in call
            // order.
            super.evaluateJavascript(script, callback);
            scripts.add(script);
        }
    }

    /** Hears the events as VideoItemHolder does. */
    static class Holder implements AdEventListeners.OnAdPlayListener, PlayerEventListeners.OnSetupErrorListener,
            PlayerEventListeners.OnTimeListener, PlayerEventListeners.OnBufferListener, PlayerEventListeners.OnCompleteListener,
            PlayerEventListeners.OnControlsListener, PlayerEventListeners.OnDisplayClickListener,
            PlayerEventListeners.OnErrorListener, PlayerEventListeners.OnFullscreenListener,
            PlayerEventListeners.OnPauseListener, PlayerEventListeners.OnPlayListener {
        final List<String> heard = new ArrayList<>();
        /**
         * One entry per heard event, parallel to heard, so a test can check which thread delivered
         * each.
         */
        final List<Thread> threads = new ArrayList<>();

        private void hear(String event) {
            heard.add(event);
            threads.add(Thread.currentThread());
        }

        @Override public void onAdPlay(NamedSourcePair e) { hear("adPlay " + e.getName()); }
        @Override public void onSetupError(LabelValue e) { hear("setupError " + e.getLabel()); }
        /**
         * Duration prints as a double: position 3.5 and duration 60 give time 3.5/60.0.
         */
        @Override public void onTime(PositionDuration e) { hear("time " + e.getPosition() + "/" + e.getDuration()); }
        @Override public void onBuffer(SourceRef e) { hear("buffer"); }
        @Override public void onComplete(EmptyChange e) { hear("complete"); }
        @Override public void onControls(ActiveFlag e) { hear("controls " + e.getActive()); }
        @Override public void onDisplayClick(EmptyToken e) { hear("displayClick"); }
        @Override public void onError(LoadError e) { hear("error " + e.getCause().getMessage()); }
        @Override public void onFullscreen(EnabledFlag e) { hear("fullscreen " + e.getEnabled()); }
        @Override public void onPause(ModelRef e) { hear("pause"); }
        @Override public void onPlay(ViewRef e) { hear("play"); }

        /**
         * Adds the holder for all eleven event types, which removeListener is then expected to
         * undo in one call.
         */
        void register(JWPlayerView view) {
            view.addOnPlayListener(this);
            view.addOnPauseListener(this);
            view.addOnErrorListener(this);
            view.addOnSetupErrorListener(this);
            view.addOnDisplayClickListener(this);
            view.addOnBufferListener(this);
            view.addOnCompleteListener(this);
            view.addOnFullscreenListener(this);
            view.addOnAdPlayListener(this);
            view.addOnTimeListener(this);
            view.addOnControlsListener(this);
        }
    }

    @Rule public StubServerRule stub = new StubServerRule();

    /**
     * JUnit builds a new test instance per method, so each test gets its own view, WebView and
     * script log.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final JWPlayerView view = new JWPlayerView(context);
    /**
     * The view's first child is taken as its WebView.
     */
    private final WebView web = (WebView) view.getChildAt(0);
    /**
     * Shadow.extract returns a ScriptLog because the class-level Config installs it as the WebView
     * shadow.
     */
    private final List<String> scripts = ((ScriptLog) Shadow.extract(web)).scripts;
    /**
     * The object the view registered on the WebView under this name; calling its methods stands in
     * for the page calling into Java.
     */
    private final JsEventDispatcher events = (JsEventDispatcher) shadowOf(web).getJavascriptInterface("JsEventDispatcher");

    /** The configuration VideoItemPresenter builds: source, poster, skin and the ad schedule. */
    private static PlayerConfig config(String file) throws Exception {
        // The ad tag is given under schedule with offset pre; the setup test expects it back under
        // adschedule.
        PlaylistItem2 item = PlaylistItem2.parseJson("{\"schedule\":[{\"offset\":\"pre\",\"tag\":\"http://127.0.0.1/ad.xml\"}]}");
        item.setFile(file);
        item.setImage("http://127.0.0.1/poster.jpg");
        SkinConfig skin = new SkinConfig.Builder().setUrl("http://127.0.0.1/skin.css").setName("lorvatroSkin.css").build();
        return new PlayerConfig.Builder().setSkin(skin).setPlaylist(Collections.singletonList(item)).setRepeat(false).build();
    }

    private List<String> commands() {
        // Runs queued main-thread work first so pending scripts are written; scripts is never
        // cleared, so every call returns all jwplayer() commands sent so far and leaves out other
        // scripts such as analytics.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> commands = new ArrayList<>();
        for (String script : scripts) {
            if (script.startsWith("jwplayer().")) {
                commands.add(script);
            }
        }
        return commands;
    }

    @Test
    public void setupSendsTheItemSkinAndAdSchedule() throws Exception {
        view.setup(config("http://127.0.0.1/clip.mp4"));
        // The setup script is the first command sent.
        String setup = commands().get(0);
        // Cuts the jwplayer().setup( prefix and the last two characters, the closing parenthesis
        // and semicolon, leaving the JSON argument.
        JSONObject json = new JSONObject(setup.substring("jwplayer().setup(".length(), setup.length() - 2));
        JSONObject item = json.getJSONArray("playlist").getJSONObject(0);
        assertEquals("http://127.0.0.1/clip.mp4", item.getString("file"));
        assertEquals("http://127.0.0.1/poster.jpg", item.getString("image"));
        // The item's schedule entry comes out as adschedule, with tag wrapped in an array.
        assertEquals("http://127.0.0.1/ad.xml", item.getJSONArray("adschedule").getJSONObject(0).getJSONArray("tag").get(0));
        assertEquals("http://127.0.0.1/skin.css", json.getJSONObject("skin").getString("url"));
        // The setup JSON carries an analytics block whose package_name is the app's package.
        assertEquals(context.getPackageName(), json.getJSONObject("analytics").getString("package_name"));
    }

    @Test
    public void eventsReachTheirListenersOnTheMainThread() throws Exception {
        Holder holder = new Holder();
        holder.register(view);
        // Fires the bridge calls from a background thread, as calls from a WebView JavaScript
        // interface arrive.
        Thread bridge = new Thread(() -> {
            events.onPlay("{\"oldstate\":\"idle\"}");
            events.onPause("{\"oldstate\":\"playing\"}");
            events.onBuffer("{\"oldstate\":\"paused\"}");
            events.onTime("{\"position\":3.5,\"duration\":60}");
            events.onComplete("{}");
            events.onError("{\"message\":\"File could not be played\"}");
            events.onSetupError("{\"message\":\"Invalid licence key\"}");
            events.onFullscreen("{\"fullscreen\":true}");
            events.onAdPlay("{\"creativetype\":\"video\",\"newstate\":\"playing\",\"oldstate\":\"paused\",\"tag\":\"t\"}");
            events.onControls("{\"controls\":false}");
            events.onDisplayClick("{}");
        });
        bridge.start();
        bridge.join();
        // After join nothing has been heard yet: delivery is posted to the main looper, not done
        // on the calling thread.
        assertTrue(holder.heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the looper delivers every event in the order fired, each as the text Holder
        // builds for it.
        assertEquals(List.of("play", "pause", "buffer", "time 3.5/60.0", "complete", "error File could not be played",
                "setupError Invalid licence key", "fullscreen true", "adPlay video", "controls false", "displayClick"),
                holder.heard);
        // Every recorded thread must be the main looper's thread.
        for (Thread thread : holder.threads) {
            assertEquals(Looper.getMainLooper().getThread(), thread);
        }
    }

    @Test
    public void removedListenersHearNothing() {
        Holder holder = new Holder();
        holder.register(view);
        // One call with the holder drops it from every event type it was added for.
        view.removeListener(holder);
        // Fired and then idled, so a listener still registered would have heard them.
        events.onPlay("{\"oldstate\":\"idle\"}");
        events.onTime("{\"position\":1,\"duration\":60}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(holder.heard.isEmpty());
    }

    @Test
    public void commandsGoOutOnceThePlayerIsReady() throws Exception {
        // Before setup these calls send nothing; they are held and go out after the setup script
        // in call order, with the seek value written as 12.5.
        view.setMute(true);
        view.seek(12.5);
        view.pause();
        view.stop();
        view.play();
        assertTrue(commands().isEmpty());

        view.setup(config("http://127.0.0.1/clip.mp4"));
        List<String> sent = commands();
        // Index 0 is the setup command, so the comparison starts at index 1.
        assertEquals(List.of("jwplayer().setMute(true);", "jwplayer().seek(12.5);", "jwplayer().pause();",
                "jwplayer().stop();", "jwplayer().play();"), sent.subList(1, sent.size()));
    }

    @Test
    public void adCommandRefusedWithoutStoredKey() throws Exception {
        view.setup(config("http://127.0.0.1/clip.mp4"));
        // After setup, onPause adds no jwplayer() command, leaving only the setup script.
        view.onPause();
        assertEquals(1, commands().size());
    }

    @Test
    public void imaScheduleWithoutKeyRequestsNoAdAndTheContentPlays() throws Exception {
        PlaylistItem2 item = PlaylistItem2.parseJson("{\"file\":\"http://127.0.0.1/clip.mp4\",\"adschedule\":"
                + "[{\"offset\":\"pre\",\"tag\":\"http://127.0.0.1:18080/ads/vast\"}]}");
        // IMA advertising with a null second argument; the test expects the content to play and no
        // ad tag request to reach the stub server.
        view.setup(new PlayerConfig.Builder().setPlaylist(Collections.singletonList(item))
                .setAdvertising(new VastAdvertising(AdIdentity.IMA, null)).build());
        view.play();
        // Advances simulated time by three seconds, which is expected to move the playing position
        // from 0 to 3.0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(PlayerState.PLAYING, view.getState());
        assertEquals(3.0, view.getPosition(), 0);
        Thread.sleep(1000); // an ad tag requested would have reached the server
        // The request log is the failure message, so a failing run shows what was requested.
        assertFalse(stub.server.requests.toString(), stub.server.requests.toString().contains("/ads/"));
    }

    @Test
    public void stateAndPositionFollowTheEvents() throws Exception {
        Holder holder = new Holder();
        holder.register(view);
        view.setup(config("http://127.0.0.1/clip.mp4"));
        // Each commands() call idles the main looper before the state is read.
        commands();
        assertEquals(PlayerState.IDLE, view.getState());
        view.play();
        commands();
        assertEquals(PlayerState.PLAYING, view.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3.0, view.getPosition(), 0);
        view.pause();
        commands();
        assertEquals(PlayerState.PAUSED, view.getState());

        // A second setup on the same view with a .txt file; playing it must end in ERROR with an
        // error event carrying the load message.
        view.setup(config("http://127.0.0.1/clip.txt"));
        view.play();
        commands();
        assertEquals(PlayerState.ERROR, view.getState());
        assertEquals("error Error loading media: File could not be played", holder.heard.get(holder.heard.size() - 1));
    }

    @Test
    public void analyticsGoToThePageOnceReady() throws Exception {
        // A setup error before setup writes no script at all, not even analytics.
        events.onSetupError("{\"message\":\"Error loading player: no network\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scripts.isEmpty());

        view.setup(config("http://127.0.0.1/clip.mp4"));
        commands();
        // After setup the held analytics event is the last script, an sse call carrying the
        // earlier setup error message.
        String analytics = scripts.get(scripts.size() - 1);
        assertTrue(analytics, analytics.startsWith("VRAnalytics.sendEvent('sse', "));
        assertTrue(analytics, analytics.contains("no network"));
    }
}

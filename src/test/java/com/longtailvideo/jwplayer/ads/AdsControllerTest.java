/*
 * Runs an AdsController against a JWPlayerView whose WebView scripts JWPlayerViewTest.ScriptLog
 * records, with VAST served from a local HTTP server. setup puts content with a pre-roll tag into
 * the view and lets the setup script go out. It then builds the controller from the view's private
 * fields and loads the schedule on the main looper. await polls the log for a jwplayer().trigger
 * script of one ad event and returns its JSON argument. The tests check the pre-roll's event
 * fields, the pause and resume around it, a null hierarchy listener and a tag that answers 404.
 */
package com.longtailvideo.jwplayer.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.longtailvideo.jwplayer.ControlsOverlay;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.JWPlayerViewTest;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.events.listeners.AdEventListeners;
import com.longtailvideo.jwplayer.media.ads.AdIdentity;
import com.longtailvideo.jwplayer.media.ads.VastAdvertising;
import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;
import com.longtailvideo.jwplayer.web.PlayerState;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = JWPlayerViewTest.ScriptLog.class)
public class AdsControllerTest {
    /**
     * One inline linear ad titled Club kit, one second long, with a single mp4 file; the tests
     * expect that title and a duration of 1.0.
     */
    private static final String VAST = "<VAST version=\"3.0\"><Ad><InLine><AdTitle>Club kit</AdTitle><Creatives><Creative>"
            + "<Linear><Duration>00:00:01</Duration><MediaFiles><MediaFile type=\"video/mp4\">http://127.0.0.1/ad.mp4"
            + "</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";

    private HttpServer server;
    private final JWPlayerView view = new JWPlayerView(RuntimeEnvironment.getApplication());
    /**
     * Not final, so a test can set it to null before setup runs.
     */
    private ContainerHierarchyListener hierarchyListener = new ContainerHierarchyListener();
    private final List<String> scripts = ((JWPlayerViewTest.ScriptLog) Shadow.extract((WebView) view.getChildAt(0))).scripts;

    @Before
    public void serveVast() throws Exception {
        // Port 0 lets the system pick a free port; setup reads it back to build the tag URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /vast is served; other paths such as /missing get the server's 404 answer.
        server.createContext("/vast", exchange -> {
            byte[] body = VAST.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Sets the content up in the player and, once it is ready, has an AdsController on the player's parts play the
     * ad schedule, as JWPlayerView does when the licence grants ads (its check is JWPlayerViewTest's).
     */
    private String setup(String path) throws Exception {
        String tag = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        PlaylistItem2 item = PlaylistItem2.parseJson("{\"file\":\"http://127.0.0.1/clip.mp4\",\"adschedule\":"
                + "[{\"offset\":\"pre\",\"tag\":\"" + tag + "\"}]}");
        PlayerConfig config = new PlayerConfig.Builder().setPlaylist(Collections.singletonList(item))
                .setAdvertising(new VastAdvertising(AdIdentity.IMA, null)).build();
        view.setup(config);
        shadowOf(Looper.getMainLooper()).idle();
        // The controller's parts are the view's own fields read by name, so renaming one of those
        // fields breaks these tests with NoSuchFieldException.
        new AdsController(view.getContext(), ImaSdkFactory.getInstance(), ImaSdkFactory.getInstance().createImaSdkSettings(),
                new ContentProgressAdapter(part("content")), view, hierarchyListener, part("content"),
                part("content"), part("contentSide"), part("contentSide"), null, part("analytics"),
                new ControlsOverlay(view.getChildAt(0))).load(config.getAdvertising(), config.getPlaylist(),
                new Handler(Looper.getMainLooper()));
        return tag;
    }

    @SuppressWarnings("unchecked")
    private <T> T part(String name) throws Exception {
        Field field = JWPlayerView.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(view);
    }

    /** Runs the main looper until the web player is given the ad event (the tag is fetched on another thread). */
    private JSONObject await(String event) throws Exception {
        String prefix = "jwplayer().trigger('" + event + "', ";
        // Up to 250 rounds of 20 ms simulated time plus 20 ms real sleep, about 5 s of each; the
        // sleep gives the fetching thread time to run.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (String script : scripts) {
                if (script.startsWith(prefix)) {
                    // Returns the first matching script, minus the prefix and the trailing closing
                    // parenthesis and semicolon.
                    return new JSONObject(script.substring(prefix.length(), script.length() - 2));
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + event + " in " + scripts);
    }

    @Test
    public void preRollPausesTheContentReportsItsEventsAndResumesIt() throws Exception {
        List<String> adPlays = new ArrayList<>();
        view.addOnAdPlayListener(e -> adPlays.add(e.getName()));
        String tag = setup("/vast");
        view.play();
        // Each of these events must carry the tag URL, adposition pre and a position.
        for (String event : new String[] {"adRequest", "adImpression", "adStarted", "adTime", "adComplete"}) {
            JSONObject json = await(event);
            assertEquals(event, tag, json.getString("tag"));
            assertEquals(event, "pre", json.getString("adposition"));
            assertTrue(event, json.has("position"));
        }
        assertEquals(1.0, await("adComplete").getDouble("duration"), 0);
        assertEquals("Club kit", await("adStarted").getString("adtitle"));
        assertEquals(Collections.singletonList("video"), adPlays);

        // The content must be paused before the ad request is triggered and resumed after it.
        int paused = scripts.indexOf("jwplayer().pause(true);");
        int request = scripts.indexOf("jwplayer().trigger('adRequest', " + await("adRequest") + ");");
        int resumed = scripts.indexOf("jwplayer().play(true);");
        assertTrue(scripts.toString(), paused >= 0 && paused < request && request < resumed);
        // Two more simulated seconds after the ad, the content must be playing at position 3.0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(PlayerState.PLAYING, view.getState());
        assertEquals(3.0, view.getPosition(), 0);
    }

    @Test
    public void preRollPlaysWithoutAHierarchyListener() throws Exception {
        // Reassigned before setup reads it, so the controller is built with null.
        hierarchyListener = null;
        setup("/vast");
        view.play();
        assertEquals("Club kit", await("adStarted").getString("adtitle"));
    }

    @Test
    public void failingTagIsReportedAndTheContentPlays() throws Exception {
        String tag = setup("/missing");
        JSONObject error = await("adError");
        // The failure comes back as an adError with code 301, a message naming the HTTP 404, and
        // the tag.
        assertEquals("301", error.getString("code"));
        assertTrue(error.getString("message"), error.getString("message").contains("HTTP 404"));
        assertEquals(tag, error.getString("tag"));

        view.play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(PlayerState.PLAYING, view.getState());
        assertEquals(3.0, view.getPosition(), 0);
        // A failed pre-roll never pauses the content.
        assertFalse(scripts.contains("jwplayer().pause(true);"));
    }
}

/*
 * Robolectric tests of inline playback in the feed's web player. Feed gives each card's setup
 * JSON, playlist item and script commands, and the stub server's request log, source lifetime and
 * stop() let a test steer the backend. They cover the setup payload with skin, source, poster and
 * the owner's ad tag, pausing a card that scrolls away and seeking back on return, fetching a
 * source again when it is expired or refused, fullscreen entry and exit with the back key, and
 * analytics milestones over a whole play. PlayerWebView.FORBIDDEN is static, so each test that
 * fills it clears it in a finally block and later tests start without it.
 */
package com.lorvatro.companion.jobs;

import static com.lorvatro.companion.jobs.Feed.BASE;
import static com.lorvatro.companion.jobs.Feed.FIRST;
import static com.lorvatro.companion.jobs.Feed.SECOND;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.JWPlayerViewTest;
import com.longtailvideo.jwplayer.web.PlayerState;
import com.longtailvideo.jwplayer.web.PlayerWebView;
import com.longtailvideo.jwplayer.web.bridge.JsEventDispatcher;
import com.lorvatro.companion.R;
import com.lorvatro.companion.testing.StubServerRule;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J6: the feed's video cards play inline in the web player. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JWPlayerViewTest.ScriptLog.class)
public class VideoPlayerJobsTest {
  @Rule public StubServerRule stub = new StubServerRule();

  @Test
  public void setUpWithSourcePosterSkinAndTheStoredAdScheduleForTheOwner() throws Exception {
    Feed feed = new Feed();
    JSONObject setup = feed.setup(FIRST);
    assertEquals(BASE + "lorvatroSkin.css", setup.getJSONObject("skin").getString("url"));
    JSONObject item = feed.item(FIRST);
    assertEquals(BASE + "media/videos/vid-1001.m3u8", item.getString("file"));
    assertEquals(BASE + "media/posters/vid-1001-320.jpg", item.getString("image"));
    // The tag is URL-encoded. cust_params decodes to partner=<owner>, taken from the ad schedule
    // stored for the video's owner.
    String ads = BASE + "ads/vast?iu=%2F1234%2Florvatro&cust_params=partner%3DFCRiverside";
    assertEquals(ads, item.getJSONArray("adschedule").getJSONObject(0).getJSONArray("tag").get(0));
    feed.scrollTo(SECOND);
    StubServerRule.await(() -> !feed.commands(SECOND, "setup").isEmpty()); // late-winner forbids ads
    // The suffix decodes to &no_ads=true inside cust_params, so the second card's tag asks for no
    // ads while keeping the same schedule.
    assertEquals(ads + "%26no_ads%3Dtrue",
        feed.item(SECOND).getJSONArray("adschedule").getJSONObject(0).getJSONArray("tag").get(0));
  }

  @Test
  public void theCardScrolledIntoViewPlaysAndTheOneLeavingPausesThenResumesWhereItWas() {
    Feed feed = new Feed();
    JWPlayerView first = feed.player(FIRST);
    // Playing at least 2 seconds first makes the saved position non-zero, so the later seek proves
    // a real resume.
    StubServerRule.await(() -> first.getPosition() >= 2);
    feed.scrollTo(SECOND);
    StubServerRule.await(() -> feed.player(SECOND).getState() == PlayerState.PLAYING);
    assertEquals(PlayerState.PAUSED, first.getState());
    // It is read after the pause, so it is the frozen position. The seek command is matched by
    // text built from Java's double format, for example 2.0 gives "jwplayer().seek(2.0);".
    double position = first.getPosition();
    feed.scrollTo(FIRST);
    StubServerRule.await(() -> feed.commands(FIRST, "seek").contains("jwplayer().seek(" + position + ");"));
    assertEquals(PlayerState.PLAYING, feed.player(FIRST).getState());
  }

  @Test
  public void anExpiredSourceIsFetchedAgainBeforeSetUp() throws Exception {
    // A negative lifetime makes every source already expired by the time a card binds it.
    stub.server.sourceLifetimeSeconds = -60;
    Feed feed = new Feed();
    assertTrue(stub.server.requests.contains("GET /api/v4/media/video?slug=goal-of-the-month"));
    // A single setup with the fetched address shows the expired source was fetched again before
    // setup and never sent first.
    assertEquals(1, feed.commands(FIRST, "setup").size());
    assertEquals(BASE + "media/videos/vid-1001.m3u8", feed.item(FIRST).getString("file"));
  }

  @Test
  public void aSourceRefusedWith403IsFetchedAgainOnce() {
    PlayerWebView.FORBIDDEN.add(BASE + "media/videos/vid-1001.m3u8");
    try {
      Feed feed = new Feed();
      // Two setups: the first refused, the second after one new fetch; that source is still
      // forbidden, so the player ends in ERROR.
      StubServerRule.await(() -> feed.commands(FIRST, "setup").size() == 2
          && feed.player(FIRST).getState() == PlayerState.ERROR);
      // Two more seconds of main-looper time give any delayed retry the chance to run, so the
      // counts below prove there is no third setup and no second fetch.
      ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
      assertEquals(2, feed.commands(FIRST, "setup").size());
      assertEquals(1, stub.server.requests.stream().filter(r -> r.contains("video?slug=goal-of-the-month")).count());
      // A refused source leaves the player in its error state but still shown.
      assertEquals(View.VISIBLE, feed.player(FIRST).getVisibility());
    } finally {
      PlayerWebView.FORBIDDEN.clear();
    }
  }

  @Test
  public void fullscreenEntersAndTheBackKeyLeavesIt() {
    Feed feed = new Feed();
    JWPlayerView player = feed.player(FIRST);
    View container = feed.card(FIRST).itemView.findViewById(R.id.playerContainer);
    // the web player's fullscreen button
    ((JsEventDispatcher) shadowOf((WebView) player.getChildAt(0)).getJavascriptInterface("JsEventDispatcher"))
        .onFullscreen("{\"fullscreen\":true}");
    // The dispatcher's callback queues its work on the main looper, which has to run before the
    // view tree is checked.
    ShadowLooper.idleMainLooper();
    // In fullscreen the player view is moved out of its card into the activity's content view.
    assertSame(feed.activity.findViewById(android.R.id.content), player.getParent());
    assertTrue(Feed.analytics("vid-1001").contains("player_full_screen"));
    // A full back press takes a DOWN then an UP event. In fullscreen the activity leaves
    // fullscreen instead of closing.
    feed.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    feed.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    ShadowLooper.idleMainLooper();
    assertSame(container, player.getParent());
    // The content view keeps the fullscreen state as a tag, which must read false after leaving.
    assertEquals(false, feed.activity.findViewById(android.R.id.content).getTag(R.id.fullscreen_flag));
  }

  @Test
  public void playbackMilestonesReachAnalytics() {
    new Feed();
    // 61 seconds of main-looper time let the first card play far enough to reach its 100%
    // milestone.
    ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
    // The list is compared exactly, so events must fire once each and in this order.
    assertEquals(List.of("player_ready", "player_start", "player_1s_playtime", "player_5s_playtime",
        "player_10s_playtime", "player_25_playtime", "player_50_playtime", "player_75_playtime", "player_100_playtime"),
        Feed.analytics("vid-1001"));
  }

  @Test
  public void aRefusedSourceWhoseFetchFailsIsSetUpAgainAndShown() {
    PlayerWebView.FORBIDDEN.add(BASE + "media/videos/vid-1002-720.mp4");
    try {
      Feed feed = new Feed();
      stub.server.stop(); // the second card's source can't be fetched again
      feed.scrollTo(SECOND);
      // The source is refused and its new fetch fails against the stopped server, yet the card
      // still sets up a second time.
      StubServerRule.await(() -> feed.commands(SECOND, "setup").size() == 2
          && feed.player(SECOND).getState() == PlayerState.ERROR);
      ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
      // After two more seconds the player in error stays shown in its card.
      assertEquals(View.VISIBLE, feed.player(SECOND).getVisibility());
    } finally {
      PlayerWebView.FORBIDDEN.clear();
    }
  }
}

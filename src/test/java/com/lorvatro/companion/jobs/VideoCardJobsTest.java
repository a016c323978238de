/*
 * Robolectric tests that open the feed through the Feed helper and check what a video card's
 * controls do. Feed exposes each card's view, its player, the script commands the card sent to the
 * web player and the analytics events logged per media id. The mute test reads the last setMute
 * command and the icon's source resource, the share, title and logo tests read the intent the
 * click started, and the last test starts the related screen with an unknown slug. Loads that
 * finish later are waited on with StubServerRule.await before any assertion.
 */
package com.lorvatro.companion.jobs;

import static com.lorvatro.companion.jobs.Feed.BASE;
import static com.lorvatro.companion.jobs.Feed.FIRST;
import static com.lorvatro.companion.jobs.Feed.SECOND;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.longtailvideo.jwplayer.JWPlayerViewTest;
import com.longtailvideo.jwplayer.web.PlayerState;
import com.lorvatro.companion.DeepLinkData;
import com.lorvatro.companion.R;
import com.lorvatro.companion.testing.StubServerRule;
import com.lorvatro.companion.ui.activities.DeeplinkActivity;
import com.lorvatro.companion.ui.activities.MainActivity;
import com.lorvatro.companion.ui.activities.RelatedActivity;
import com.lorvatro.companion.util.LinkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J7, J9, J10, J11: a video card's mute button, share button, title and publisher logo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JWPlayerViewTest.ScriptLog.class)
public class VideoCardJobsTest {
  @Rule public StubServerRule stub = new StubServerRule();

  /**
   * The newest command of a kind is the one in effect, so mute state is judged by the last entry
   * only. An empty list throws IndexOutOfBoundsException, so it is only called after such a
   * command was sent.
   */
  private static String last(List<String> commands) {
    return commands.get(commands.size() - 1);
  }

  @Test
  public void muteTogglesPlayerAndIconAndIsKeptForTheNextVideo() {
    Feed feed = new Feed();
    ImageView mute = feed.card(FIRST).itemView.findViewById(R.id.muteButton);
    assertEquals("jwplayer().setMute(true);", last(feed.commands(FIRST, "setMute"))); // remote config: start muted
    // The shadow records which drawable resource the icon was created from, so the icon is
    // compared by resource id and not by pixels.
    assertEquals(R.drawable.ic_volume_off, shadowOf(mute.getDrawable()).getCreatedFromResId());
    Feed.click(mute);
    assertEquals("jwplayer().setMute(false);", last(feed.commands(FIRST, "setMute")));
    assertEquals(R.drawable.ic_volume_on, shadowOf(mute.getDrawable()).getCreatedFromResId());
    // The click is also logged as an analytics event under the card's media id.
    assertTrue(Feed.analytics("vid-1001").contains("player_mute_off"));
    feed.scrollTo(SECOND);
    // The second card sends its setMute while starting, so the test waits for PLAYING before
    // reading it.
    StubServerRule.await(() -> feed.player(SECOND).getState() == PlayerState.PLAYING);
    // This is false rather than the muted start of the first card, so the user's unmuted choice
    // carries over to the next video.
    assertEquals("jwplayer().setMute(false);", last(feed.commands(SECOND, "setMute")));
  }

  @Test
  public void shareOffersTheVideosAddress() {
    Feed feed = new Feed();
    Feed.click(feed.card(FIRST).itemView.findViewById(R.id.shareButton));
    // getNextStartedActivity removes the intent it returns, so each test reads the started intent
    // once.
    Intent chooser = shadowOf(feed.activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the real share intent, which carries the address as plain text.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(BASE + "fcriverside/goal-of-the-month", share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  @Config(qualifiers = "h3000dp")
  public void theTitleOpensTheVideoWithItsRelatedVideosBelow() {
    Feed feed = new Feed();
    Feed.click(feed.card(FIRST).itemView.findViewById(R.id.textview_video_title));
    Intent intent = shadowOf(feed.activity).getNextStartedActivity();
    assertEquals("goal-of-the-month", intent.getStringExtra("video_slug"));
    // setup() takes the activity through create, start and resume with the intent that the title
    // click produced.
    RelatedActivity related = Robolectric.buildActivity(RelatedActivity.class, intent).setup().get();
    RecyclerView list = related.findViewById(R.id.recyclerview_playlist);
    // The related videos arrive later than the screen, so the test waits for the last expected
    // title before checking order.
    StubServerRule.await(() -> Feed.texts(list).contains("Top five saves of the season"));
    List<String> shown = List.of("Goal of the month: a volley from 30 yards", "Related videos",
        "Late winner against Harbour Town", "Top five saves of the season");
    // Filtering keeps the list's order but drops texts not in shown, so this checks order and
    // presence: the video's title, the header, then the two related titles.
    assertEquals(shown, Feed.texts(list).stream().filter(shown::contains).collect(Collectors.toList()));
    // the first card of a related list is the video itself: its title opens nothing
    Feed.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textview_video_title));
    assertNull(shadowOf(related).getNextStartedActivity());
  }

  @Test
  public void thePublisherLogoOpensTheClubPage() {
    Feed feed = new Feed();
    Feed.click(feed.card(FIRST).itemView.findViewById(R.id.imageview_video_publisher_logo));
    Intent intent = shadowOf(feed.activity).getNextStartedActivity();
    assertEquals(DeeplinkActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(BASE + "clubs/fcriverside", intent.getDataString());

    // DeeplinkActivity resolves the address in the background and then starts MainActivity.
    DeeplinkActivity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, intent).setup().get();
    // peekNextStartedActivity leaves the intent in place, so the following getNextStartedActivity
    // still returns it.
    StubServerRule.await(() -> shadowOf(deeplink).peekNextStartedActivity() != null);
    Intent landing = shadowOf(deeplink).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), landing.getComponent().getClassName());
    // The link data travels as a Parceler-wrapped extra and is unwrapped back into a DeepLinkData.
    DeepLinkData data = Parcels.unwrap(landing.getParcelableExtra("deeplink_data"));
    // no stored collection is called "clubs": LinkUtils reads the address as <owner>/<video>
    assertEquals(LinkUtils.getVideoSlug(new ArrayList<>(), BASE + "clubs/fcriverside"), data.getVideoSlug());
  }

  @Test
  public void aVideoThatIsNotFoundShowsNoResults() {
    // Only a slug is passed, and the stub backend has no video for it.
    Intent intent = new Intent().putExtra("video_slug", "no-such-video");
    RelatedActivity related = Robolectric.buildActivity(RelatedActivity.class, intent).setup().get();
    android.widget.ViewFlipper state = related.findViewById(R.id.viewflipper_empty_state);
    // The wait ends when the flipper is hidden or shows something other than loading, so a screen
    // that shows results fails the assertions below instead of waiting forever.
    StubServerRule.await(() -> state.getVisibility() != android.view.View.VISIBLE
        || state.getCurrentView().getId() != R.id.state_loading);
    assertEquals(android.view.View.VISIBLE, state.getVisibility());
    assertEquals(R.id.state_no_results, state.getCurrentView().getId());
  }
}

package com.lorvatro.companion.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.JWPlayerViewTest;
import com.lorvatro.companion.R;
import com.lorvatro.companion.recyclerview.holder.VideoItemHolder;
import com.lorvatro.companion.testing.StubServerRule;
import com.lorvatro.companion.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen's home feed (Top goals: the description, goal-of-the-month, a promo, late-winner, ...) with the
 * scripts its players send to the web-player stand-in; tests using it need {@code JWPlayerViewTest.ScriptLog}.
 */
final class Feed {
  /**
   * Address of the stub server; the tests expect every link and loaded URL to start with it.
   */
  static final String BASE = "http://127.0.0.1:18080/";
  /**
   * These are adapter positions, which count every card type in the feed, so the two video cards
   * are not adjacent.
   */
  static final int FIRST = 1;
  static final int SECOND = 3;

  final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  final RecyclerView list = activity.findViewById(R.id.recyclerview_playlist);

  Feed() {
    // Waits until the first video card is laid out and its player has sent a setup. Before that,
    // card() is null and setup() has no script to read.
    StubServerRule.await(() -> card(FIRST) != null && !commands(FIRST, "setup").isEmpty());
  }

  VideoItemHolder card(int position) {
    return (VideoItemHolder) list.findViewHolderForAdapterPosition(position);
  }

  JWPlayerView player(int position) {
    return (JWPlayerView) card(position).getPlayer();
  }

  /** The jwplayer() commands the card's player sent, named name. */
  List<String> commands(int position, String name) {
    List<String> sent = new ArrayList<>();
    // The scripts are read from the shadow of the player's first child, so a test must configure
    // JWPlayerViewTest.ScriptLog or this cast fails.
    for (String script : ((JWPlayerViewTest.ScriptLog) Shadow.extract(player(position).getChildAt(0))).scripts) {
      // The "(" keeps a name from matching a longer one: "play" matches "jwplayer().play(true)"
      // but not "jwplayer().playlistItem(0)".
      if (script.startsWith("jwplayer()." + name + "(")) {
        sent.add(script);
      }
    }
    return sent;
  }

  /** The card's last set-up. */
  JSONObject setup(int position) throws Exception {
    List<String> setups = commands(position, "setup");
    // Takes the most recent setup; if none was sent, get(-1) throws.
    String setup = setups.get(setups.size() - 1);
    // Drops the prefix and the last two characters, so "jwplayer().setup({"a":1});" leaves
    // {"a":1}.
    return new JSONObject(setup.substring("jwplayer().setup(".length(), setup.length() - 2));
  }

  /** The playlist item of the card's last set-up. */
  JSONObject item(int position) throws Exception {
    return setup(position).getJSONArray("playlist").getJSONObject(0);
  }

  /** Taps the view and lets the main looper run (ButterKnife re-enables its clicks on it). */
  static void click(View view) {
    view.performClick();
    ShadowLooper.idleMainLooper();
  }

  /** Scrolls the list as a fling does, to the card at position. */
  void scrollTo(int position) {
    list.smoothScrollToPosition(position);
    StubServerRule.await(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
  }

  /** The texts shown in the view, in order. */
  static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    // A view that is not VISIBLE hides its whole subtree, so none of its texts are included.
    if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }

  /** The events the analytics stand-in logged about the item. */
  static List<String> analytics(String itemId) {
    List<String> events = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
      if (item.msg.startsWith("event ") && item.msg.contains(" item_id=" + itemId)) {
        // Keeps the second space-separated word, e.g. "event video_start item_id=vid-1" gives
        // "video_start".
        events.add(item.msg.split(" ")[1]);
      }
    }
    return events;
  }
}

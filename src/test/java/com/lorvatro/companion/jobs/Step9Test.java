/*
 * End-to-end checks under Robolectric against the stub server. They cover the splash screen, home
 * feed, drawer, collection bar, refreshes, ad schedule storage, language choice and the app
 * returning to the foreground. Most tests start from launchMain(), which keeps the activity
 * controller so lifecycle steps can be replayed, and which waits until the first video fills the
 * feed. Results are read from view texts, from the default shared preferences, from the stub
 * server's request log counted by exact request line, and from log lines under the analytics tag.
 */
package com.lorvatro.companion.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvatro.companion.R;
import com.lorvatro.companion.manager.JWPlayerManagerImpl;
import com.lorvatro.companion.manager.JWPlaylistManagerImpl;
import com.lorvatro.companion.preferences.LorvatroPreferences;
import com.lorvatro.companion.testing.StubServerRule;
import com.lorvatro.companion.ui.activities.MainActivity;
import com.lorvatro.companion.ui.activities.SplashActivity;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The h1200dp qualifier sets a screen height of 1200dp for every test here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class Step9Test {
  /**
   * launchMain waits for this title in the feed; j3 and j4 check that it is gone once another
   * playlist replaces the feed.
   */
  private static final String FIRST_VIDEO = "Goal of the month: a volley from 30 yards";

  @Rule public StubServerRule stub = new StubServerRule();

  /**
   * Kept so that j5 can pause and resume the same activity.
   */
  private ActivityController<MainActivity> controller;
  private MainActivity main;

  /**
   * On first run, the intro video is set from the app's resources after the delay, and nothing
   * starts until it completes; completion records the flag, opens MainActivity and finishes. On a
   * second run there is no video, and MainActivity opens only after the delay.
   */
  @Test
  public void j1SplashPlaysTheIntroOnceThenOpensTheMainScreen() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Runs the main looper through the splash delay, so posts delayed by that much fire.
    ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
    VideoView intro = splash.findViewById(R.id.video_view);
    assertTrue(shadowOf(intro).getVideoURIString().startsWith("android.resource://com.lorvatro.companion/"));
    assertNull(shadowOf(splash).getNextStartedActivity());

    // Completion is called directly, since the shadow video never plays.
    shadowOf(intro).getOnCompletionListener().onCompletion(null);
    assertTrue(LorvatroPreferences.hasShowedIntroVideo(splash));
    assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());

    SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Nothing starts before the delay on the second run.
    assertNull(shadowOf(again).getNextStartedActivity());
    ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
    assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    assertNull(shadowOf((VideoView) again.findViewById(R.id.video_view)).getVideoURIString());
  }

  /**
   * The drawer holds the main items, the bar holds the default collection's three playlists in
   * order, and the language is logged as an analytics user property.
   */
  @Test
  public void j2HomeFeedShowsTheDefaultCollection() {
    launchMain();
    List<String> drawer = texts(drawer());
    assertTrue(drawer.toString(), drawer.containsAll(List.of("FOOTBALL", "HIGHLIGHTS", "MY PLAYLISTS", "TERMS OF USE")));
    assertEquals(List.of("Top goals", "Club news", "Club shop"), texts(main.findViewById(R.id.collection_view)));
    assertTrue(analytics().contains("user property user_language=en"));
  }

  /**
   * Picking a drawer collection replaces both the bar and the feed, and logs the click with the
   * item's name.
   */
  @Test
  public void j3DrawerCollectionReplacesTheBarAndTheFeed() {
    launchMain();
    click(drawer(), "HIGHLIGHTS");
    StubServerRule.await(() -> feed().contains("Top five saves of the season"));
    assertEquals(List.of("Best saves", "More goals"), texts(main.findViewById(R.id.collection_view)));
    assertFalse(feed().contains(FIRST_VIDEO));
    assertTrue(analytics().contains("event navigation_menu_item_click item_name=HIGHLIGHTS"));
  }

  /**
   * A bar playlist replaces the feed with its own videos. A bar entry that is a link starts an
   * activity with its web address instead.
   */
  @Test
  public void j4BarPlaylistLoadsItsVideosAndALinkOpensItsAddress() {
    launchMain();
    click(main.findViewById(R.id.collection_view), "Club news");
    StubServerRule.await(() -> feed().contains("Inside a training session"));
    assertFalse(feed().contains(FIRST_VIDEO));
    click(main.findViewById(R.id.collection_view), "Club shop");
    assertEquals("http://127.0.0.1:18080/web/shop", shadowOf(main).getNextStartedActivity().getDataString());
  }

  /**
   * A resume before the collections expire makes no request, while a resume after the stored time
   * is reset to 0 fetches them again. A pull on the refresh view then requests the current
   * playlist once more.
   */
  @Test
  public void j5CollectionsRefreshOnResumeOnceExpiredAndPullReloadsThePlaylist() {
    launchMain();
    int collections = requests("/api/v4/all-collections");
    controller.pause().resume();
    // A second later the count is unchanged, so the first resume made no new request.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(collections, requests("/api/v4/all-collections"));
    // Timestamp 0 lies far enough in the past to count as expired.
    prefs().edit().putLong("collection_refresh_timestamp", 0).apply();
    controller.pause().resume();
    StubServerRule.await(() -> requests("/api/v4/all-collections") == collections + 1);

    int playlist = requests("/api/v4/media/playlist?slug=top-goals");
    ViewGroup pull = main.findViewById(R.id.playlist_refresh_view);
    long t = SystemClock.uptimeMillis();
    // Down at y 50, moves to 200 and 1000, and up at 1000, all at x 100: a 950 pixel drag, with
    // events 20 ms apart.
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
    float[] ys = {50, 200, 1000, 1000};
    for (int i = 0; i < actions.length; i++) {
      pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], 100, ys[i], 0));
    }
    for (int i = 0; i < pull.getChildCount(); i++) { // no frames are drawn here: draw two past the spinner's animation
      View child = pull.getChildAt(i);
      if (child.getAnimation() != null) {
        // Moving the start back by 10000 ms puts the animation's end in the past at the next draw.
        child.getAnimation().setStartTime(child.getDrawingTime() - 10_000);
      }
    }
    Canvas frame = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
    pull.draw(frame);
    pull.draw(frame);
    StubServerRule.await(() -> requests("/api/v4/media/playlist?slug=top-goals") == playlist + 1);
  }

  /**
   * The ad schedule is fetched once at start and stored under advertisingKey; loading an empty
   * schedule then removes the key.
   */
  @Test
  public void j8AdScheduleIsFetchedAtStartAndStoredAnEmptyOneClearsIt() {
    launchMain();
    StubServerRule.await(() -> prefs().getString("advertisingKey", "").contains("adschedule"));
    assertEquals(1, requests("/jw/v2/advertising/schedules/lorvatro-preroll.json"));
    // A manager built directly on the same preferences, with nulls for the playlist manager's
    // arguments; only loadAdvertising is exercised.
    new JWPlayerManagerImpl(prefs(), new JWPlaylistManagerImpl(null, null, null)).loadAdvertising("");
    // The key is removed, not set to empty, so the null default comes back.
    assertNull(prefs().getString("advertisingKey", null));
  }

  /**
   * Picking French and confirming stores the language and starts MainActivity again as a fresh
   * task.
   */
  @Test
  public void j40PickedLanguageIsStoredAndTheMainScreenAskedAgainInIt() {
    launchMain();
    click(drawer(), "LANGUAGE: ENGLISH");
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    View french = find(dialog.getWindow().getDecorView(), "Français");
    // The entry's parent is the dialog's list, and the item click is sent with the entry's
    // position in it.
    ListView list = (ListView) french.getParent();
    list.performItemClick(french, list.getPositionForView(french), 0);
    System.setSecurityManager(new NoExit()); // setNewLocale ends with System.exit: stop there
    try {
      // Update runs the locale change up to System.exit. NoExit turns that exit into a
      // SecurityException, so the test can still check what was stored and started before it.
      assertThrows(SecurityException.class, () -> click(dialog.getWindow().getDecorView(), "Update"));
    } finally {
      // Reset in finally, so exits work normally again even when the assertion fails.
      System.setSecurityManager(null);
    }
    // Stored as the language code and display name joined by a dash.
    assertEquals("fr-Français", prefs().getString("pref_user_default_language", null));
    Intent again = shadowOf(main).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
    // Exactly these two flags: the main screen starts as a new task with the old one cleared.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, again.getFlags());
  }

  @Test
  public void j41AboutPrivacyAndTermsOpenTheirAddresses() {
    launchMain();
    String[] items = {"ABOUT LORVATRO", "PRIVACY POLICY", "TERMS OF USE"};
    String[] paths = {"/about", "/privacy-policy", "/terms-of-use"};
    // items and paths are paired by index, and each click's started intent is taken before the
    // next click.
    for (int i = 0; i < items.length; i++) {
      click(drawer(), items[i]);
      assertEquals("http://127.0.0.1:18080" + paths[i], shadowOf(main).getNextStartedActivity().getDataString());
    }
  }

  /**
   * Going to the background and back clears the stored mute choice and, with the collections
   * expired, fetches them again and stores a new timestamp.
   */
  @Test
  public void backgroundListenerResetsMuteAndRefreshesExpiredCollectionsOnForeground() {
    launchMain();
    // The cast gives access to handleLifecycleEvent, so the test can send process events itself.
    LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    process.handleLifecycleEvent(Lifecycle.Event.ON_STOP); // the app goes to the background, its collections expire
    prefs().edit().putBoolean("volumeKey", false).putLong("collection_refresh_timestamp", 0).apply();
    process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    assertFalse(prefs().contains("volumeKey"));
    // A timestamp above 0 shows that the refresh ran.
    StubServerRule.await(() -> prefs().getLong("collection_refresh_timestamp", 0) > 0);
  }

  /** MainActivity as the splash opens it, once the default collection's first playlist fills the feed. */
  private void launchMain() {
    // CLEAR_TOP is added here as well.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The controller is kept in the field for later lifecycle steps.
    controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    main = controller.get();
    StubServerRule.await(() -> feed().contains(FIRST_VIDEO));
  }

  private View drawer() {
    // The drawer's list uses the drawer library's own resource id.
    return main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
  }

  private List<String> feed() {
    return texts(main.findViewById(R.id.playlist_view));
  }

  /**
   * Counts log entries that exactly equal GET, a space and the given path with its query. For
   * example, requests("/api/v4/all-collections") counts only lines reading GET
   * /api/v4/all-collections, so another query or method is not counted.
   */
  private int requests(String request) {
    return (int) stub.server.requests.stream().filter(("GET " + request)::equals).count();
  }

  private static SharedPreferences prefs() {
    return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  }

  /**
   * Messages logged under the analytics tag, in log order, in a new list on each call.
   */
  private static List<String> analytics() {
    List<String> logged = new ArrayList<>();
    ShadowLog.getLogsForTag("FirebaseAnalytics").forEach(item -> logged.add(item.msg));
    return logged;
  }

  /**
   * Allows every permission check except exit, which throws with the exit status in its message.
   */
  private static final class NoExit extends SecurityManager {
    @Override
    public void checkPermission(Permission permission) {
    }

    @Override
    public void checkExit(int status) {
      throw new SecurityException("System.exit(" + status + ")");
    }
  }

  /** The texts of the text views under the view, in layout order. */
  private static List<String> texts(View view) {
    // Visibility is not checked here, so hidden text views are listed too; empty texts are left
    // out.
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }

  /** Clicks the list item that shows the text. */
  private static void click(View root, String text) {
    // Climbs from the matching label to its nearest clickable ancestor, since the row takes the
    // click and not its label. A text that is not found fails with NullPointerException.
    View view = find(root, text);
    while (!view.isClickable()) {
      view = (View) view.getParent();
    }
    view.performClick();
    // Idles the main looper so that work posted by the click, such as starting a screen, has run
    // before the caller checks.
    ShadowLooper.idleMainLooper();
  }

  /**
   * Returns the first text view in depth-first order whose text equals the string exactly. Hidden
   * views are searched too. Returns null when there is none.
   */
  private static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * With the intro already marked as shown, pausing and resuming during the delay still leads to
   * exactly one MainActivity start.
   */
  @Test
  public void splashLeftAndResumedDuringTheDelayOpensTheMainScreenOnce() {
    LorvatroPreferences.setShowedIntroVideo(RuntimeEnvironment.getApplication());
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    splash.pause().resume();
    ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
    assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    // No second start follows.
    assertNull(shadowOf(splash.get()).getNextStartedActivity());
  }

  /**
   * With only create() run, the toolbar action fires before the collections arrive and still logs
   * a view_item event.
   */
  @Test
  public void thePlaylistsIconTappedBeforeTheDrawerIsFilledOpensMyLorvatro() {
    MainActivity opening = Robolectric.buildActivity(MainActivity.class).create().get(); // the collections have not arrived
    ((androidx.appcompat.widget.Toolbar) opening.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_my_lorvatro, 0);
    assertTrue(analytics().toString(), analytics().stream().anyMatch(line -> line.startsWith("event view_item")));
  }
}

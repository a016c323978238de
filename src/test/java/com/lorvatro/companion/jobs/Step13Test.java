/*
 * Covers search, search history and deep links against the stub server. Screens are reached the
 * way a user reaches them: search from the main toolbar, and deep links through DeeplinkActivity
 * with a VIEW intent. Each intent a screen starts is sent through a Parcel before the next
 * activity is built from it, so only extras that survive marshalling reach it. Screen content is
 * checked as one string of visible texts, each followed by a bar, which keeps their order and lets
 * startsWith check the head of a list.
 */
package com.lorvatro.companion.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvatro.companion.R;
import com.lorvatro.companion.testing.StubServerRule;
import com.lorvatro.companion.ui.activities.ArticleActivity;
import com.lorvatro.companion.ui.activities.DeeplinkActivity;
import com.lorvatro.companion.ui.activities.MainActivity;
import com.lorvatro.companion.ui.activities.SearchActivity;
import com.lorvatro.companion.ui.view.SearchBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J23-J25: search, search history and deep links, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class Step13Test {
  /**
   * Base of the site address; deep link paths are appended to it.
   */
  private static final String SITE = "http://127.0.0.1:18080/";

  @Rule public StubServerRule stub = new StubServerRule();

  /**
   * Searching goal shows matching videos and playlists. A term with no match shows No results and
   * drops them. Emptying the field brings back the history, and tapping a playlist result opens it
   * on the main screen.
   */
  @Test
  public void j23SearchShowsVideosAndPlaylists() {
    Activity search = openSearch();
    search(search, "goal", "Goal of the month");
    assertTrue(texts(search.findViewById(R.id.collection_view)).contains("Top goals"));
    assertTrue(texts(search.findViewById(R.id.collection_view)).contains("More goals"));

    search(search, "zzz", "No results");
    // Case sensitive: Top goals and More goals contain goal, but Goal of the month does not.
    StubServerRule.await(() -> !texts(search.getWindow().getDecorView()).contains("goal"));

    type(search, "");
    StubServerRule.await(() -> texts(search.findViewById(R.id.playlist_view)).contains("Clear recent searches"));
    // The no-results view left from the zzz search must be hidden once the field is empty.
    assertFalse(search.findViewById(R.id.view_no_results).isShown());

    search(search, "goal", "Top goals");
    // The playlist result starts MainActivity, which is then built from the parcelled intent.
    click(item(search.findViewById(R.id.recyclerview_collection), "Top goals"));
    Activity playlist = open(shadowOf(search).getNextStartedActivity(), MainActivity.class);
    StubServerRule.await(() -> texts(playlist.getWindow().getDecorView()).contains("The best goals of the week"));
  }

  /**
   * History lists the newest term first. Picking an entry fills the field, shows the loading row
   * and searches again, which moves that term to the top. Clear recent searches empties the list.
   */
  @Test
  public void j24HistoryNewestFirstReuseAndClear() {
    Activity search = openSearch();
    search(search, "goal", "Goal of the month");
    search(search, "saves", "Top five saves");
    type(search, "");
    View list = search.findViewById(R.id.playlist_view);
    // The history entries follow the clear row, with saves before goal because it was searched
    // last.
    StubServerRule.await(() -> texts(list).startsWith("Clear recent searches|saves|goal|"));

    RecyclerView rows = list.findViewById(R.id.recyclerview_playlist);
    SearchBar bar = search.findViewById(R.id.search_bar);
    // The entry gets a touch down and up dispatched to the list, rather than a click on the row.
    tap(rows, item(rows, "goal"));
    assertEquals("goal", bar.getEditTextSearch().getText().toString());
    // the loading row shows while the request runs, also on a second search
    assertEquals(3, rows.getAdapter().getItemViewType(0));
    StubServerRule.await(() -> texts(list).contains("Goal of the month"));
    StubServerRule.await(bar.getMenu().findItem(R.id.action_clear)::isVisible); // the debounce has passed
    type(search, "");
    // goal, searched again, now comes first.
    StubServerRule.await(() -> texts(list).startsWith("Clear recent searches|goal|saves|"));
    click(item(rows, "Clear recent searches"));
    // Clearing leaves no rows at all, the clear row included.
    StubServerRule.await(() -> rows.getAdapter().getItemCount() == 0);
  }

  /**
   * Each kind of path opens the expected screen: a two-part video path, a playlist slug, a
   * collection slug and a news article path. A path that matches nothing opens MainActivity
   * without extras, showing the default collection.
   */
  @Test
  public void j25DeepLinks() {
    // Loads the home feed once before any deep link is followed.
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    StubServerRule.await(() -> texts(main.findViewById(R.id.collection_view)).contains("Top goals"));

    Activity video = deepLink("FCRiverside/goal-of-the-month", MainActivity.class);
    StubServerRule.await(() -> texts(video.findViewById(R.id.playlist_view)).contains("Related videos"));
    // The video page's list starts with the channel name and then the video title.
    assertTrue(texts(video.findViewById(R.id.playlist_view)).startsWith("FC Riverside|Goal of the month"));

    Activity playlist = deepLink("top-goals", MainActivity.class);
    StubServerRule.await(() -> texts(playlist.getWindow().getDecorView()).contains("The best goals of the week"));

    Activity collection = deepLink("highlights", MainActivity.class);
    StubServerRule.await(() -> texts(collection.findViewById(R.id.collection_view)).contains("Best saves"));

    Activity article = deepLink("FCRiverside/news/coach-interview", ArticleActivity.class);
    StubServerRule.await(() -> texts(article.getWindow().getDecorView()).contains("The coach on the derby"));

    Activity plain = deepLink("no/such/page/here", MainActivity.class);
    assertNull(plain.getIntent().getExtras());
    StubServerRule.await(() -> texts(plain.findViewById(R.id.collection_view)).contains("Top goals"));
  }

  /**
   * Builds a new MainActivity on each call and fires its toolbar search action. The search screen
   * is built from the intent that action starts.
   */
  private static Activity openSearch() {
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
    return open(shadowOf(main).getNextStartedActivity(), SearchActivity.class);
  }

  /**
   * DeeplinkActivity resolves the address asynchronously, so the wait only peeks; open() then
   * takes the intent and checks its target.
   */
  private static Activity deepLink(String path, Class<? extends Activity> expected) {
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(SITE + path));
    Activity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, view).setup().get();
    StubServerRule.await(() -> shadowOf(deeplink).peekNextStartedActivity() != null);
    return open(shadowOf(deeplink).getNextStartedActivity(), expected);
  }

  // Starts the activity with a copy of the intent marshalled through a Parcel, as Android hands it over
  private static Activity open(Intent intent, Class<? extends Activity> expected) {
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    Parcel parcel = Parcel.obtain();
    intent.writeToParcel(parcel, 0);
    // The read position has to go back to 0 before the copy is made, or the read would start at
    // the end of what was written.
    parcel.setDataPosition(0);
    return Robolectric.buildActivity(expected, Intent.CREATOR.createFromParcel(parcel)).setup().get();
  }

  // Clears the field (the X), types the term, lets the debounce pass, taps the search icon, waits for the shown text
  private static void search(Activity search, String term, String shown) {
    SearchBar bar = search.findViewById(R.id.search_bar);
    MenuItem clear = bar.getMenu().findItem(R.id.action_clear);
    // The clear item shows only while the field holds text. Clearing first means the visibility
    // wait below finishes only after the new term is typed, and cannot pass on the old one.
    if (clear.isVisible()) {
      bar.getMenu().performIdentifierAction(R.id.action_clear, 0);
    }
    type(search, term);
    StubServerRule.await(clear::isVisible);
    click(bar.getSearchIcon());
    // The shown text may appear anywhere in the window, whether among results or in the no-results
    // view.
    StubServerRule.await(() -> texts(search.getWindow().getDecorView()).contains(shown));
  }

  /**
   * setText notifies the field's text watchers, as typing would.
   */
  private static void type(Activity search, String text) {
    ((SearchBar) search.findViewById(R.id.search_bar)).getEditTextSearch().setText(text);
  }

  /**
   * performClick returns false when the view has no click listener, so a view that ignores clicks
   * fails here.
   */
  private static void click(View view) {
    assertTrue(view.performClick());
  }

  /**
   * The touch lands one pixel inside the row's top-left corner, in the list's coordinates. The up
   * event comes 10 ms after the down, making a short tap.
   */
  private static void tap(RecyclerView list, View row) {
    long now = SystemClock.uptimeMillis();
    float x = row.getLeft() + 1;
    float y = row.getTop() + 1;
    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
  }

  /**
   * Looks only at direct children, the bound rows, and throws AssertionError when none matches.
   * Matching is on the joined text, so item(rows, "goal") would also pick a row showing goals if
   * that row came first.
   */
  private static View item(ViewGroup list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (texts(list.getChildAt(i)).contains(text)) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no item shows " + text);
  }

  /** The texts the user sees in the view, in order, each followed by "|". */
  private static String texts(View view) {
    // A null view gives empty text, so an id missing from the layout reads as empty. A hidden or
    // gone view hides its whole subtree.
    if (view == null || view.getVisibility() != View.VISIBLE) {
      return "";
    }
    StringBuilder out = new StringBuilder();
    // Empty text views add nothing, not even a separator.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }

  /**
   * When every collection call fails, a deep link still opens MainActivity and DeeplinkActivity
   * finishes.
   */
  @Test
  @SuppressWarnings("unchecked")
  public void aDeepLinkWhoseCollectionsCannotBeReadOpensTheHomeFeed() throws Exception {
    // Replaces the component's provider for the collection manager, so screens built after this
    // get the failing proxy through it.
    java.lang.reflect.Field field = com.lorvatro.companion.di.components.DaggerAppComponent.class.getDeclaredField("providesPlaylistCollectionManagerProvider");
    field.setAccessible(true);
    // The proxy answers every method of the interface with an Observable that errors with
    // IOException; it only fits methods that return an Observable.
    com.lorvatro.companion.manager.CollectionManager failing = (com.lorvatro.companion.manager.CollectionManager) java.lang.reflect.Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {com.lorvatro.companion.manager.CollectionManager.class},
        (proxy, method, args) -> rx.Observable.error(new java.io.IOException("offline")));
    field.set(com.lorvatro.companion.CompanionApplication.get(org.robolectric.RuntimeEnvironment.getApplication()).getAppComponent(),
        (javax.inject.Provider<com.lorvatro.companion.manager.CollectionManager>) () -> failing);
    Activity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(SITE + "top-goals"))).setup().get();
    assertEquals(MainActivity.class.getName(), shadowOf(deeplink).getNextStartedActivity().getComponent().getClassName());
    assertTrue(deeplink.isFinishing());
  }
}

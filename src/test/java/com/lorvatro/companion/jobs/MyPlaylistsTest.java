/*
 * Drives the playlist and follow features end to end under Robolectric. Each test builds
 * MainActivity, or a screen started from it, taps views and menu items, and then checks both what
 * the screen shows and what the stub server holds. Screen checks walk the view tree for visible
 * text views with an exact text. Server checks go straight over HTTP to the signed-in user's
 * endpoints. Tests that need a user call login() first, which signs up through the app's own
 * LoginManager and records the returned user id; server() and every helper built on it need that
 * id, so they are usable only after login().
 */
package com.lorvatro.companion.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.RegistrationInfo;
import com.lorvatro.companion.di.components.DaggerAppComponent;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.testing.StubServerRule;
import com.lorvatro.companion.ui.activities.ListOfUserPlaylistsActivity;
import com.lorvatro.companion.ui.activities.MainActivity;
import com.lorvatro.companion.ui.activities.UserOnBoardingActivity;
import com.lorvatro.companion.ui.activities.UserPlaylistActivity;
import com.lorvatro.stubserver.StubServer;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Predicate;

import javax.inject.Provider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** J12-J14, J26-J32: my playlists and follows, from the main screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MyPlaylistsTest {
  /**
   * Title of a home feed video. main() takes its appearance as the sign that the feed has loaded,
   * and j30 waits for it to appear in a playlist and then disappear.
   */
  private static final String VIDEO = "Goal of the month: a volley from 30 yards";
  /**
   * j13 reads the rule's server field to empty a user's playlists.
   */
  @Rule public StubServerRule stub = new StubServerRule();
  /**
   * Set asynchronously by login() from the registration result and null until then. It builds
   * every server() path and the expected share text.
   */
  private String userId;

  /** Signs a user up through the app's LoginManager. */
  @SuppressWarnings("unchecked")
  private void login() throws Exception {
    // Gets the LoginManager through the app component's generated provider field, so signing up
    // goes through the app's own wiring and not through a separately built manager.
    Field field = DaggerAppComponent.class.getDeclaredField("loginManagerProvider");
    field.setAccessible(true);
    Object component = CompanionApplication.get(RuntimeEnvironment.getApplication()).getAppComponent();
    // The registration info carries the same email as the call below.
    RegistrationInfo info = new RegistrationInfo();
    info.setEmail("sam@lorvatro.test");
    ((Provider<LoginManager>) field.get(component)).get()
        .registerWithEmailAndPassword("sam@lorvatro.test", "secret1", info).subscribe(user -> userId = user.getUserId());
    // userId is only set once registration emits a user; waiting here lets every later step rely
    // on it.
    StubServerRule.await(() -> userId != null);
  }

  /** The main screen with the home feed loaded. */
  private static MainActivity main() {
    // setup() takes the activity through create, start, postCreate, resume and visible, so its
    // views are attached before the feed is searched.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    StubServerRule.await(() -> text(main, VIDEO) != null);
    return main;
  }

  /**
   * Fires the toolbar item by its id through the menu, without touching the item's view.
   */
  private static void myLorvatro(MainActivity main) {
    ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_my_lorvatro, 0);
  }

  /**
   * Takes and removes the next intent the source activity started, checks that it targets the
   * expected class, and builds that activity from the same intent so its extras reach it. If
   * nothing was started, the intent is null and the lookup of its component throws.
   */
  private static <T extends Activity> T next(Activity from, Class<T> type) {
    Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /**
   * Depth-first search in layout order that returns the first view passing the test. The root is
   * tested before its children. A view that is not VISIBLE is skipped together with its whole
   * subtree, so hidden or gone text never matches. Returns null when nothing matches.
   */
  private static View find(View root, Predicate<View> test) {
    if (root.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (test.test(root)) {
      return root;
    }
    // The instanceof check in the loop condition makes leaf views run zero iterations.
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      View found = find(((ViewGroup) root).getChildAt(i), test);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * Accepts an activity, searched from its window's decor view, or a view. It matches text views
   * whose text equals the string exactly; contentEquals compares by characters, so styled text
   * matches too. For example, text(list, "1 video") finds a label showing exactly 1 video, but not
   * one showing 11 videos.
   */
  private static View text(Object root, String text) {
    View view = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
    return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
  }

  /** The row of a list (or bar) that shows the text. */
  /** Opens the screen of my playlists from the main screen, once it lists the given playlist. */
  private static ListOfUserPlaylistsActivity myPlaylists(String title) {
    // A fresh MainActivity is built and its feed awaited on each call, so the screen is reached
    // the way a user reaches it.
    MainActivity main = main();
    main.goToMyPlaylistScreen();
    ListOfUserPlaylistsActivity list = next(main, ListOfUserPlaylistsActivity.class);
    // The list fills asynchronously, so callers get the screen only once the named row is bound.
    StubServerRule.await(() -> row(list, title) != null);
    return list;
  }

  /**
   * A row is any view whose direct parent is a RecyclerView and which holds a visible text view
   * with the text. The row itself is returned, not the label, so callers can click it or find its
   * menu button inside it.
   */
  private static View row(Activity activity, String text) {
    return find(activity.getWindow().getDecorView(), v -> v.getParent() instanceof RecyclerView && text(v, text) != null);
  }

  /**
   * Only the latest toast counts. The id is resolved to its text through the application's
   * resources before the comparison.
   */
  private static void awaitToast(int id) {
    StubServerRule.await(() -> RuntimeEnvironment.getApplication().getString(id).equals(ShadowToast.getTextOfLatestToast()));
  }

  /** Answers the latest dialog (with a text when it asks for one) with its positive button. */
  private static void answer(String input) {
    // Casts to the AppCompat AlertDialog, so any other dialog type fails here with
    // ClassCastException.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // With null, any text field is left untouched. Otherwise the first visible EditText in the
    // dialog gets the input.
    if (input != null) {
      ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(input);
    }
    // The positive button's click runs the dialog's action, such as the rename or delete chosen
    // from the menu.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
  }

  /**
   * Calls the latest popup menu's click listener directly with the item found by id, instead of
   * clicking a row of the popup. Callers click a menu button just before this, so the latest popup
   * is the one that button opened.
   */
  private static void menu(int itemId) {
    StubServerRule.await(() -> true); // lets the button take clicks again
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
  }

  /**
   * The share action starts an intent that wraps the real one in EXTRA_INTENT; the shared text is
   * read from that inner intent. This consumes the next started activity, so it must run right
   * after the share item.
   */
  private static String shared(Activity activity) {
    Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
    return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
  }

  /**
   * Calls the stub server directly under the signed-in user's path, bypassing the app. When a body
   * is given, it is written as UTF-8 and turns the request into one with output. The \A delimiter
   * (start of input) makes Scanner return the whole response as one token. An HTTP error status
   * throws IOException from getInputStream.
   */
  private String server(String method, String path, String body) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:18080/api/v4/user/" + userId + path).openConnection();
    http.setRequestMethod(method);
    if (body != null) {
      http.setDoOutput(true);
      http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
    }
    return new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
  }

  /**
   * Returns the data array of the user's playlist listing. Tests rely on its order: index 0 is
   * Favourites, and later ones follow in order of creation.
   */
  private JsonArray playlists() throws Exception {
    return JsonParser.parseString(server("GET", "/playlist", null)).getAsJsonObject().getAsJsonArray("data");
  }

  /**
   * The JSON body is built by concatenation, so the title must not contain quotes or backslashes.
   * Returns the id of the first element of the response's data array.
   */
  private String createPlaylist(String title) throws Exception {
    return JsonParser.parseString(server("POST", "/playlist/create", "{\"title\":\"" + title + "\"}"))
        .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
  }

  /**
   * Taps the video's playlist button and waits until exactly one fragment is attached, which is
   * taken as the playlist dialog. It then waits until the dialog's list holds count entries, so
   * callers see it only after the user's playlists are in. Count 0 is used for a user without
   * playlists.
   */
  private static ListView playlistDialog(MainActivity main, int count) {
    main.findViewById(R.id.playlistActionButton).performClick();
    StubServerRule.await(() -> main.getSupportFragmentManager().getFragments().size() == 1);
    ListView list = ((DialogFragment) main.getSupportFragmentManager().getFragments().get(0)).getView()
        .findViewById(R.id.listview_playlist_dialog);
    StubServerRule.await(() -> list.getCount() == count);
    return list;
  }

  /**
   * Signed out, the playlist button starts onboarding with a message. Signed in, the dialog lists
   * only Favourites; adding puts one video there, and adding the same video again gives the
   * already-in-playlist toast.
   */
  @Test
  public void j12_addVideoToMyPlaylist() throws Exception {
    MainActivity main = main();
    main.findViewById(R.id.playlistActionButton).performClick();
    // Peek leaves the intent in place, so the next line can still take it.
    StubServerRule.await(() -> Shadows.shadowOf(main).peekNextStartedActivityForResult() != null);
    Intent login = Shadows.shadowOf(main).getNextStartedActivity();
    assertEquals(UserOnBoardingActivity.class.getName(), login.getComponent().getClassName());
    assertEquals(main.getString(R.string.label_please_register_or_login_to_use_this_feature),
        login.getStringExtra("registration_message"));

    login();
    ListView list = playlistDialog(main, 1);
    assertEquals("Favourites", list.getAdapter().getItem(0));
    Shadows.shadowOf(list).performItemClick(0);
    awaitToast(R.string.label_added_to_playlist);
    // The server's count confirms the add, not just the toast.
    assertEquals(1, playlists().get(0).getAsJsonObject().get("videos_total").getAsInt());

    // A new dialog is opened for the second add, and it still lists only Favourites.
    Shadows.shadowOf(playlistDialog(main, 1)).performItemClick(0);
    awaitToast(R.string.label_video_already_in_playlist);
  }

  /**
   * Starting from no playlists, creating one in the dialog both creates it and adds the video.
   * Once the user has ten playlists, the create button only shows a limit toast.
   */
  @Test
  @SuppressWarnings("unchecked")
  public void j13_createPlaylistInDialog_evenTheFirst_upToTen() throws Exception {
    login();
    Field byUser = StubServer.class.getDeclaredField("userPlaylists"); // a user without any playlist
    byUser.setAccessible(true);
    ((Map<String, Map<?, ?>>) byUser.get(stub.server)).get(userId).clear();
    MainActivity main = main();
    // getRootView climbs from the list to the dialog's root, where the create and add controls are
    // found by id.
    View dialog = playlistDialog(main, 0).getRootView();
    dialog.findViewById(R.id.button_playlist_dialog_create).performClick();
    // isShown holds only when the view and all its ancestors are visible.
    assertTrue(dialog.findViewById(R.id.view_playlist_dialog_new).isShown());
    ((EditText) dialog.findViewById(R.id.edittext_playlist_dialog_title)).setText("Road trips");
    dialog.findViewById(R.id.button_playlist_dialog_add).performClick();
    awaitToast(R.string.label_added_to_playlist);
    assertEquals("Road trips", playlists().get(0).getAsJsonObject().get("title").getAsString());
    assertEquals(1, playlists().get(0).getAsJsonObject().get("videos_total").getAsInt());

    // Nine more through the server make ten: Road trips plus List 2 to List 10.
    for (int i = 2; i <= 10; i++) {
      createPlaylist("List " + i);
    }
    // The dialog has to list all ten before create is tapped.
    playlistDialog(main, 10).getRootView().findViewById(R.id.button_playlist_dialog_create).performClick();
    awaitToast(R.string.label_max_playlists_reached);
  }

  /**
   * Follow on the playlist header. Signed out, the tap starts onboarding. Signed in, the first tap
   * follows the header's playlist and a second tap unfollows it, as the server's follow list
   * shows.
   */
  @Test
  public void j26_followAndUnfollowFromHeader() throws Exception {
    MainActivity main = main();
    View follow = main.findViewById(R.id.imagebutton_follow);
    // The header button shows only after the playlist has loaded.
    StubServerRule.await(follow::isShown);
    follow.performClick();
    StubServerRule.await(() -> Shadows.shadowOf(main).peekNextStartedActivityForResult() != null);
    assertEquals(UserOnBoardingActivity.class.getName(),
        Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    login();
    follow.performClick();
    StubServerRule.await(follow::isShown);
    assertTrue(server("GET", "/follow/playlists", null).contains("pl-top-goals"));
    // The same no-op wait as in menu(), before the second tap.
    StubServerRule.await(() -> true);
    follow.performClick();
    StubServerRule.await(follow::isShown);
    assertFalse(server("GET", "/follow/playlists", null).contains("pl-top-goals"));
  }

  /**
   * Rename, share and delete through the header menu on the main screen, after the playlist is
   * picked from the rows that myLorvatro() brings up.
   */
  @Test
  public void j27_renameShareDeleteFromHeader() throws Exception {
    login();
    String id = createPlaylist("Road trips");
    MainActivity main = main();
    myLorvatro(main);
    StubServerRule.await(() -> row(main, "Road trips") != null);
    row(main, "Road trips").performClick();
    View header = main.findViewById(R.id.playlist_header_view);
    View button = header.findViewById(R.id.imagebutton_follow);
    // Waits for the header button to carry menu_tag and for the header to show the new playlist's
    // title, before the button is used as a menu.
    StubServerRule.await(() -> "menu_tag".equals(button.getTag()) && text(header, "Road trips") != null);

    button.performClick();
    menu(R.id.action_rename_playlist);
    answer("Away days");
    awaitToast(R.string.label_title_updated);
    assertNotNull(text(header, "Away days"));
    // Index 1 because Favourites is at index 0.
    assertEquals("Away days", playlists().get(1).getAsJsonObject().get("title").getAsString());
    button.performClick();
    menu(R.id.action_share);
    // The shared text is the site address followed by the user id and the playlist id.
    assertEquals("http://127.0.0.1:18080/" + userId + "/" + id, shared(main));
    button.performClick();
    menu(R.id.action_delete_playlist);
    // The delete confirmation has no text field, so null leaves only the positive button click.
    answer(null);
    awaitToast(R.string.label_playlist_deleted);
    // Only Favourites is left.
    assertEquals(1, playlists().size());
    StubServerRule.await(() -> row(main, "Away days") == null);
  }

  /**
   * Signed out, the collection bar shows a register or login button beside the Favourites and
   * Create playlist rows. Signed in, it lists the user's playlists, and Create playlist asks for a
   * title and adds the new row.
   */
  @Test
  public void j28_j29_myLorvatroInTheCollectionBar() throws Exception {
    MainActivity main = main();
    myLorvatro(main);
    StubServerRule.await(() -> main.findViewById(R.id.button_register_login).isShown());
    assertNotNull(row(main, "Favourites"));
    assertNotNull(row(main, "Create playlist"));

    login();
    createPlaylist("Road trips");
    // Fired again after login so the bar reloads with the playlist made through the server.
    myLorvatro(main);
    StubServerRule.await(() -> row(main, "Road trips") != null);
    assertNotNull(row(main, "Favourites"));
    row(main, "Create playlist").performClick();
    answer("Away days");
    StubServerRule.await(() -> row(main, "Away days") != null);
    // Index 2: Favourites, Road trips, then Away days.
    assertEquals("Away days", playlists().get(2).getAsJsonObject().get("title").getAsString());
  }

  /**
   * Signed out, the My playlists screen shows its empty message. After login, with one video added
   * on the server, it lists Favourites with 1 video. Opening Favourites shows that video, and
   * removing it through the confirm dialog leaves zero videos.
   */
  @Test
  public void j30_j31_j14_myPlaylistsScreen_openOne_removeAVideo() throws Exception {
    MainActivity main = main();
    main.goToMyPlaylistScreen();
    ListOfUserPlaylistsActivity empty = next(main, ListOfUserPlaylistsActivity.class);
    StubServerRule.await(() -> text(empty, empty.getString(R.string.label_no_user_playlists)) != null);

    login();
    // The first playlist of a new user is taken as Favourites, and the video is added to it
    // straight on the server.
    String favourites = playlists().get(0).getAsJsonObject().get("id").getAsString();
    server("POST", "/playlist/" + favourites + "/video/vid-1001/add", null);
    // Opened again, because the first screen was built before login.
    main.goToMyPlaylistScreen();
    ListOfUserPlaylistsActivity list = next(main, ListOfUserPlaylistsActivity.class);
    StubServerRule.await(() -> row(list, "Favourites") != null);
    assertNotNull(text(list, "1 video"));
    row(list, "Favourites").performClick();
    UserPlaylistActivity playlist = next(list, UserPlaylistActivity.class);
    StubServerRule.await(() -> text(playlist, VIDEO) != null);
    assertEquals("Favourites", ((Toolbar) playlist.findViewById(R.id.toolbar)).getTitle());

    // Inside a user playlist, the same button asks to remove the video through a dialog titled
    // with the remove label.
    playlist.findViewById(R.id.playlistActionButton).performClick();
    assertEquals(playlist.getString(R.string.label_remove_from_playlist),
        Shadows.shadowOf(ShadowDialog.getLatestDialog()).getTitle());
    answer(null);
    awaitToast(R.string.label_video_removed);
    StubServerRule.await(() -> text(playlist, VIDEO) == null);
    assertEquals(0, playlists().get(0).getAsJsonObject().get("videos_total").getAsInt());
  }

  /**
   * The same rename, share and delete flow as j27, but through the menu button of a row on the My
   * playlists screen.
   */
  @Test
  public void j32_renameShareDeleteFromARow() throws Exception {
    login();
    String id = createPlaylist("Road trips");
    ListOfUserPlaylistsActivity list = myPlaylists("Road trips");
    // The row's own menu button is looked up once and clicked for each of the three actions below.
    View button = row(list, "Road trips").findViewById(R.id.imageview_playlist_item_menu);

    button.performClick();
    menu(R.id.action_rename_playlist);
    answer("Away days");
    awaitToast(R.string.label_title_updated);
    assertNotNull(row(list, "Away days"));
    assertEquals("Away days", playlists().get(1).getAsJsonObject().get("title").getAsString());
    button.performClick();
    menu(R.id.action_share);
    assertEquals("http://127.0.0.1:18080/" + userId + "/" + id, shared(list));
    button.performClick();
    menu(R.id.action_delete_playlist);
    answer(null);
    awaitToast(R.string.label_playlist_deleted);
    assertEquals(1, playlists().size());
    StubServerRule.await(() -> row(list, "Away days") == null);
  }

  /**
   * A rename made on the server, not through the app, shows once the list view loads again.
   */
  @Test
  public void aReloadedListShowsARenamedPlaylist() throws Exception {
    login();
    String id = createPlaylist("Road trips");
    ListOfUserPlaylistsActivity list = myPlaylists("Road trips");
    // The title changes only on the server, so only a reload can bring it to the screen.
    server("PUT", "/playlist/" + id + "/update", "{\"title\":\"Away days\"}");
    ((com.lorvatro.companion.ui.view.UserPlaylistsView) find(list.getWindow().getDecorView(),
        v -> v instanceof com.lorvatro.companion.ui.view.UserPlaylistsView)).load(); // as after a video was removed
    StubServerRule.await(() -> row(list, "Away days") != null);
  }
}

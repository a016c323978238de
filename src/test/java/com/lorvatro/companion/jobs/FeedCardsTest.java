/*
 * Tests the home feed's cards and the article screen in Robolectric against the stub server. Each
 * test builds MainActivity through feed() or ArticleActivity through article(), waits with
 * StubServerRule.await until a card holder of the wanted type is laid out, then drives its views.
 * It checks the started intents, the loaded URLs, or server state read back with http. The very
 * tall screen lets the list lay out many cards at once, so holder() finds them among the children
 * without scrolling. Link checks split between DeeplinkActivity for in-app URLs and a Custom Tab
 * on the fake browser that customTabsBrowser registers.
 */
package com.lorvatro.companion.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvatro.companion.R;
import com.lorvatro.companion.recyclerview.holder.ArticleHolder;
import com.lorvatro.companion.recyclerview.holder.PlaylistDescriptionHolder;
import com.lorvatro.companion.recyclerview.holder.PromoIFrameHolder;
import com.lorvatro.companion.recyclerview.holder.PromoImageHolder;
import com.lorvatro.companion.recyclerview.holder.TweetHolder;
import com.lorvatro.companion.recyclerview.holder.VideoItemHolder;
import com.lorvatro.companion.testing.StubServerRule;
import com.lorvatro.companion.ui.activities.ArticleActivity;
import com.lorvatro.companion.ui.activities.DeeplinkActivity;
import com.lorvatro.companion.ui.activities.MainActivity;
import com.lorvatro.companion.ui.activities.UserOnBoardingActivity;
import com.lorvatro.companion.ui.view.TopReactionsView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J15-J22: the feed's cards and their metadata, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedCardsTest {
  /**
   * The stub server's address; expected web, share and deep-link URLs are built on it.
   */
  private static final String BASE = "http://127.0.0.1:18080/";

  /**
   * Each test gets the running stub server; its await waits until a condition reached
   * asynchronously holds.
   */
  @Rule public StubServerRule stub = new StubServerRule();

  @Test
  public void j15ReactionsOnAVideoAndAnArticle() throws Exception {
    // Suppliers rebuild the screen on each call, so react can reopen it and see what the server
    // saved.
    Supplier<View> video = () -> holder(feed(null), VideoItemHolder.class, "Late winner").itemView;
    Supplier<View> article = () -> article(new Intent().putExtra("article_extra", "coach-interview"));
    TopReactionsView view = video.get().findViewById(R.id.top_reactions_view);
    // Tapping a reaction while logged out must start the login screen instead of sending anything.
    pick(view, 0);
    Intent login = next();
    assertEquals(UserOnBoardingActivity.class.getName(), login.getComponent().getClassName());
    String user = logIn(login);
    // The video and the article each expect their own three top reaction drawables, in order.
    react(video, R.id.top_reactions_view, "video/vid-1002", user,
        R.drawable.ic_reaction_thumb, R.drawable.ic_reaction_explosion, R.drawable.ic_reaction_haha);
    react(article, R.id.reaction_view, "article/art-2001", user,
        R.drawable.ic_reaction_ball, R.drawable.ic_reaction_sad, R.drawable.ic_reaction_card);
  }

  @Test
  public void j16ViewCountIsCompact() {
    View card = holder(feed(null), VideoItemHolder.class, "Late winner").itemView;
    // The count is shown in compact form with a "K" suffix.
    assertEquals("8.2K views", ((TextView) card.findViewById(R.id.textview_view_count)).getText().toString());
  }

  @Test
  public void j17j18ArticleFromItsCardAndFromASlug() {
    // The card's click starts ArticleActivity; its intent and a bare slug intent then get the same
    // checks.
    holder(feed(null), ArticleHolder.class, null).itemView.findViewById(R.id.articleContainer).performClick();
    for (Intent intent : new Intent[] {next(), new Intent().putExtra("article_extra", "coach-interview")}) {
      View page = article(intent);
      assertEquals("The coach on the derby", ((TextView) page.findViewById(R.id.articleTitle)).getText().toString());
      assertNotNull(((ImageView) page.findViewById(R.id.articleImage)).getDrawable());
      assertNotNull(((ImageView) page.findViewById(R.id.articleIcon)).getDrawable());
      // The article body is a web page loaded from the stub server for that slug.
      assertEquals(BASE + "web/news/coach-interview", shadowOf((WebView) page.findViewById(R.id.articleWebview)).getLastLoadedUrl());
      page.findViewById(R.id.shareButton).performClick();
      // The share button starts a chooser, and the actual share intent is wrapped in its
      // EXTRA_INTENT.
      Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(BASE + "FCRiverside/news/coach-interview", share.getStringExtra(Intent.EXTRA_TEXT));
    }
  }

  @Test
  public void j19PromoImageOpensItsLink() {
    // The browser must be registered before the clicks, or no Custom Tab could be chosen.
    customTabsBrowser();
    View card = holder(feed(null), PromoImageHolder.class, null).itemView;
    assertEquals("Season tickets on sale", ((TextView) card.findViewById(R.id.textview_promo_title)).getText().toString());
    assertEquals("Renew before Friday.", ((TextView) card.findViewById(R.id.textview_promo_description)).getText().toString());
    assertNotNull(((ImageView) card.findViewById(R.id.imageview_promo_image)).getDrawable());
    card.findViewById(R.id.imageview_promo_image).performClick();
    // The home feed's promo links into the app, while the "Club news" feed's promo opens an
    // outside page in a Custom Tab.
    assertInApp(BASE + "web/shop");
    holder(feed("Club news"), PromoImageHolder.class, null).itemView.findViewById(R.id.imageview_promo_image).performClick();
    assertCustomTab("https://www.instagram.com/fcriverside");
  }

  @Test
  public void j20PromoIFrameLoadsItsPageAndRoutesLinks() {
    customTabsBrowser();
    WebView page = holder(feed(null), PromoIFrameHolder.class, null).itemView.findViewById(R.id.webview_inline);
    assertEquals(BASE + "web/promo/stadium-tour", shadowOf(page).getLastLoadedUrl());
    // Calls the card's WebViewClient directly, as if the page had followed the link.
    shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, BASE + "top-goals");
    assertInApp(BASE + "top-goals");
    shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://twitter.com/harbourtown");
    assertCustomTab("https://twitter.com/harbourtown");
  }

  @Test
  public void j21TweetCardShowsTheTweet() {
    ViewGroup tweet = holder(feed(null), TweetHolder.class, null).itemView.findViewById(R.id.tweetContainer);
    // The tweet view is filled asynchronously, so the test waits for its first child.
    StubServerRule.await(() -> tweet.getChildCount() > 0);
    assertNotNull(text(tweet, "FC Riverside @fcriverside"));
    assertNotNull(text(tweet, "Matchday! Kick-off at 3pm"));
    // The "Club news" feed's tweet card must stay empty; since nothing appearing cannot be polled,
    // the test waits a fixed second before checking.
    ViewGroup unknown = holder(feed("Club news"), TweetHolder.class, null).itemView.findViewById(R.id.tweetContainer);
    long end = System.currentTimeMillis() + 1000;
    StubServerRule.await(() -> System.currentTimeMillis() > end);
    assertEquals(0, unknown.getChildCount());
  }

  @Test
  public void j22DescriptionLinks() {
    TextView description = (TextView) holder(feed("Club news"), PlaylistDescriptionHolder.class, null).itemView;
    // Link 0 of the description must route into the app, and link 1 must start a plain ACTION_VIEW
    // with its URL.
    tap(description, 0);
    assertInApp(BASE + "top-goals");
    tap(description, 1);
    Intent outside = next();
    assertEquals(Intent.ACTION_VIEW, outside.getAction());
    assertEquals("https://www.youtube.com/lorvatro", outside.getDataString());
  }

  /** Picks the first reaction, then another, then (on the screen opened again, showing it) the same one again. */
  private void react(Supplier<View> screen, int id, String media, String user, int... top) throws Exception {
    // Starts from the server's counts: picking the thumb gives "like" and 7, and then picking sad
    // replaces it while the count stays at 7. Picking sad again on a reopened screen shows its
    // selected drawable and removes the reaction, leaving 6.
    TopReactionsView view = screen.get().findViewById(id);
    // The top slot becomes visible once the reaction data has loaded.
    StubServerRule.await(() -> view.findViewById(R.id.imageview_top_reaction).getVisibility() == View.VISIBLE);
    int[] shown = {R.id.imageview_top_reaction, R.id.imageview_second_reaction, R.id.imageview_third_reaction};
    for (int i = 0; i < 3; i++) {
      // The shadow's creating resource id is what identifies which drawable each slot shows.
      assertEquals(top[i], shadowOf(((ImageView) view.findViewById(shown[i])).getDrawable()).getCreatedFromResId());
    }
    assertEquals(R.drawable.ic_reaction_thumb, pick(view, 0));
    assertReaction(media, user, "like", 7);
    pick(view, 4);
    assertReaction(media, user, "sad", 7);
    assertEquals(R.drawable.ic_reaction_sad_selected, pick(screen.get().findViewById(id), 4));
    assertReaction(media, user, null, 6);
  }

  /** Taps a reaction in the popup; answers the drawable it showed. */
  private static int pick(TopReactionsView view, int index) {
    StubServerRule.await(() -> view.findViewById(R.id.imageview_top_reaction).getVisibility() == View.VISIBLE);
    // Clicking the view opens the popup of reactions; the latest popup window is that one.
    view.performClick();
    ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    ImageView reaction = (ImageView) popup.getChildAt(index);
    reaction.performClick();
    // The always-true await lets the work queued by the tap run before the drawable is read.
    StubServerRule.await(() -> true);
    // Answering the drawable makes a reaction already chosen visible as its "selected" resource.
    return shadowOf(reaction.getDrawable()).getCreatedFromResId();
  }

  /** Waits for the server to hold the user's reaction and the count (the requests are sent in the background). */
  private static void assertReaction(String media, String user, String reaction, int count) {
    StubServerRule.await(() -> {
      try {
        // A request fails until the server has the user, so the check is retried inside await.
        JsonObject reactions = http("GET", "api/v4/media/" + media + "/metadata?userid=" + user, null).getAsJsonObject("reactions");
        // A null reaction matches an answer with no "user" key, meaning the user has no reaction.
        return Objects.equals(reaction, reactions.has("user") ? reactions.get("user").getAsString() : null)
            && count == reactions.get("count").getAsInt();
      } catch (Exception e) {
        // The lambda cannot throw checked exceptions, so any failure becomes an AssertionError.
        throw new AssertionError(e);
      }
    });
  }

  /** Signs a user up on the server, then logs in on the login screen. */
  private static String logIn(Intent intent) throws Exception {
    String account = "{\"email\": \"fan@example.org\", \"password\": \"secret1\"}";
    // The account is created on the auth stub first, and its idToken is needed to create the app
    // user.
    String token = http("POST", "firebase/v1/accounts:signUp", account).get("idToken").getAsString();
    // The user_id returned here is the one the metadata queries pass.
    String user = http("POST", "api/v4/user/create", "{\"token\": \"" + token + "\"}").getAsJsonObject("data").get("user_id").getAsString();
    // Built from the intent the logged-out tap started, so the login screen gets its extras.
    Activity login = Robolectric.buildActivity(UserOnBoardingActivity.class, intent).setup().get();
    login.findViewById(R.id.button_login_tab).performClick();
    StubServerRule.await(() -> true); // lets ButterKnife take clicks again
    ((TextView) login.findViewById(R.id.edittext_login_email)).setText("fan@example.org");
    ((TextView) login.findViewById(R.id.edittext_login_password)).setText("secret1");
    login.findViewById(R.id.button_login).performClick();
    // The login screen finishes once the login has succeeded.
    StubServerRule.await(login::isFinishing);
    return user;
  }

  private static JsonObject http(String method, String path, String body) throws Exception {
    // HttpURLConnection is used here; a non-2xx answer makes getInputStream throw an IOException.
    HttpURLConnection connection = (HttpURLConnection) new URL(BASE + path).openConnection();
    connection.setRequestMethod(method);
    if (body != null) {
      connection.setDoOutput(true);
      // Writing a body makes this a request with output, sent as UTF-8.
      connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = connection.getInputStream()) {
      // Every answer is expected to be a JSON object.
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  /** The home feed, or the feed of a playlist picked in the collection bar. */
  private static Activity feed(String playlist) {
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Waits for the home playlist's description card, which starts with "The best goals".
    holder(main, PlaylistDescriptionHolder.class, "The best goals");
    if (playlist != null) {
      // Finds the playlist's label in the collection bar, then climbs to the ancestor that handles
      // clicks.
      View item = text(main.findViewById(R.id.collection_view), playlist);
      while (!item.hasOnClickListeners()) {
        item = (View) item.getParent();
      }
      item.performClick();
      // The tests only pass "Club news", whose description starts with "Interviews"; waiting for
      // it shows the feed has switched.
      holder(main, PlaylistDescriptionHolder.class, "Interviews");
    }
    return main;
  }

  private static View article(Intent intent) {
    // setClass points even a card's intent at ArticleActivity while keeping its extras.
    Activity activity = Robolectric.buildActivity(ArticleActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), ArticleActivity.class)).setup().get();
    View page = activity.findViewById(android.R.id.content);
    // Text starting with "The coach" appears once the article has loaded.
    StubServerRule.await(() -> text(page, "The coach") != null);
    return page;
  }

  /** The first laid-out holder of that type in the feed (showing that text). */
  private static <T extends RecyclerView.ViewHolder> T holder(Activity activity, Class<T> type, String text) {
    RecyclerView list = activity.findViewById(R.id.recyclerview_playlist);
    // A one-slot array lets the lambda hand the holder back out.
    Object[] found = new Object[1];
    StubServerRule.await(() -> {
      // Only children currently laid out are scanned, so a card below the laid-out area is never
      // found.
      for (int i = 0; i < list.getChildCount(); i++) {
        RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
        if (type.isInstance(holder) && (text == null || text(holder.itemView, text) != null)) {
          found[0] = holder;
          return true;
        }
      }
      return false;
    });
    return type.cast(found[0]);
  }

  private static View text(View view, String prefix) {
    // Depth-first search, answering the first TextView whose text starts with the prefix, or null
    // when there is none.
    if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = text(((ViewGroup) view).getChildAt(i), prefix);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Taps the text's n-th link where it is drawn. */
  private static void tap(TextView view, int link) {
    Spannable text = (Spannable) view.getText();
    // One character past the link's start lands inside the link, even when the link is at the
    // start of a line.
    int offset = text.getSpanStart(text.getSpans(0, text.length(), URLSpan.class)[link]) + 1;
    Layout layout = view.getLayout();
    int line = layout.getLineForOffset(offset);
    // The x position is where that character is drawn, and the y position is the middle of its
    // line, both shifted by the view's padding.
    MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, layout.getPrimaryHorizontal(offset) + view.getTotalPaddingLeft(),
        (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop(), 0);
    // Only an up event is sent, straight to the text view's movement method.
    view.getMovementMethod().onTouchEvent(view, text, up);
  }

  /** A browser that offers Custom Tabs. */
  private static void customTabsBrowser() {
    // The same package answers both plain http view intents and the Custom Tabs service lookup, so
    // it is chosen as a Custom Tabs browser.
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "org.example.browser";
    browser.serviceInfo = new android.content.pm.ServiceInfo();
    browser.serviceInfo.packageName = "org.example.browser";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .addResolveInfoForIntent(new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("org.example.browser"), browser);
  }

  private static Intent next() {
    // Lets queued work run, then takes the next started activity, which is null if none was
    // started.
    StubServerRule.await(() -> true);
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private static void assertInApp(String url) {
    Intent intent = next();
    // In-app links go to DeeplinkActivity with the URL as the intent's data.
    assertEquals(DeeplinkActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(url, intent.getDataString());
  }

  private static void assertCustomTab(String url) {
    Intent intent = next();
    // The fake browser's package together with the session extra shows the link went to a Custom
    // Tab.
    assertEquals("org.example.browser", intent.getPackage());
    assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    assertEquals(url, intent.getDataString());
  }

  @Test
  public void articleLinkThatNoAppOpensLeavesTheArticleOpen() {
    WebView web = article(new Intent().putExtra("article_extra", "coach-interview")).findViewById(R.id.articleWebview);
    // With activity checking on, starting an activity that nothing resolves fails, so the client
    // must consume the link and keep the article open.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app for an unknown scheme
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, articleRequest("market://details?id=org.example", false)));
  }

  @Test
  public void articlePageRedirectedByItsServerLoadsInTheArticle() {
    WebView web = article(new Intent().putExtra("article_extra", "coach-interview")).findViewById(R.id.articleWebview);
    // A server redirect for the article's own page must be left to the web view (false), with no
    // activity started.
    org.junit.Assert.assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, articleRequest(BASE + "web/news/coach-interview?page=1", true)));
    org.junit.Assert.assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test
  public void promoIFrameSocialAppLinkWithoutTheAppLeavesTheCard() {
    WebView page = holder(feed(null), PromoIFrameHolder.class, null).itemView.findViewById(R.id.webview_inline);
    // The social app's scheme has no activity, so the client must consume the link and the card
    // stays.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // the social app is not installed
    assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "twitter://user?screen_name=harbourtown"));
  }

  /** A main-frame request of the article's web view, followed from a server redirect or not. */
  private static android.webkit.WebResourceRequest articleRequest(String url, boolean redirect) {
    return new android.webkit.WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return redirect; }
      @Override public boolean hasGesture() { return !redirect; }
      @Override public String getMethod() { return "GET"; }
      @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
    };
  }
}

/*
 * Runs the app's Retrofit services against a local stub server and checks that its answers decode
 * into the app's model types. The cases cover collections and menus, playlists that mix card
 * types, a video with its related playlist, search, the ad schedule, and an API error. One server
 * is started before the first test and stopped after the last. Each test gets a fresh Services
 * graph built on the Robolectric application context. Every call blocks on the first item of its
 * observable, so each test reads its result in order.
 */
package com.lorvatro.companion.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorvatro.companion.Article;
import com.lorvatro.companion.CollectionResponseWrapper;
import com.lorvatro.companion.CollectionsResponse;
import com.lorvatro.companion.JWPlaylist;
import com.lorvatro.companion.LorvatroAPIException;
import com.lorvatro.companion.PromoIFrame;
import com.lorvatro.companion.PromoImage;
import com.lorvatro.companion.SearchResponse;
import com.lorvatro.companion.Tweet;
import com.lorvatro.companion.Video;
import com.lorvatro.companion.ViewType;
import com.lorvatro.companion.network.util.LorvatroRxErrorHandlerFunction;
import com.lorvatro.companion.testing.Services;
import com.lorvatro.stubserver.StubServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LorvatroApiTest {
  private static StubServer server;
  private Services services;

  @BeforeClass
  public static void startServer() throws Exception {
    server = new StubServer(Paths.get(StubServer.DEFAULT_SEED));
    server.start(StubServer.DEFAULT_PORT);
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Before
  public void setUp() {
    // Built anew before each test, so every test gets its own memoised clients and interceptors
    // from Services.
    services = new Services(RuntimeEnvironment.getApplication());
  }

  @Test
  public void callsRunOffTheSubscribingThread() {
    Thread main = Thread.currentThread();
    // The map runs on whatever thread emits the response. assertNotSame holds only if the call was
    // moved off the test thread that blocks on it.
    assertNotSame(main, services.collections.getCollections().map(response -> Thread.currentThread()).toBlocking().first());
  }

  @Test
  public void collectionsAndMenus() {
    CollectionsResponse all = services.collections.getCollections().toBlocking().first();
    assertEquals("football", all.getMenus().get(0).getSlug());
    assertTrue(all.getMenus().get(0).isDefault());
    assertEquals(2, all.getCollections().size());

    CollectionResponseWrapper football = services.collections.getCollectionContent("football").toBlocking().first();
    assertEquals("GB", football.getRegion());
    assertEquals("top-goals", football.getCollection().getPlaylists().get(0).getSlug());
    // getViewType returns an int; the third playlist of this collection is expected to carry type
    // 2.
    assertEquals(2, football.getCollection().getPlaylists().get(2).getViewType());
  }

  @Test
  public void playlistBySlugDecodesMixedCards() {
    JWPlaylist playlist = services.media.getJWPlaylistFromSlug("top-goals").toBlocking().first().getJwPlaylist();
    List<Class<?>> classes = new ArrayList<>();
    // Collects each card's runtime class, so one assert can check both which subtype each JSON
    // card became and the order of the cards.
    for (ViewType card : playlist.getVideos()) {
      classes.add(card.getClass());
    }
    assertEquals(Arrays.asList(Video.class, PromoImage.class, Video.class, Article.class, Tweet.class, PromoIFrame.class), classes);
    // Casts by index rely on the order asserted just above: index 4 must be the Tweet and index 3
    // the Article. The tweet id is compared as a String.
    assertEquals("1184829301234567890", ((Tweet) playlist.getVideos().get(4)).getTwitterId());
    assertEquals("http://127.0.0.1:18080/web/news/coach-interview", ((Article) playlist.getVideos().get(3)).getArticleUrl());
  }

  @Test
  public void videoBySlug() {
    Video video = services.media.getVideoFromSlug("late-winner").toBlocking().first().getVideo();
    assertEquals("vid-1002", video.getId());
    assertEquals("FCRiverside", video.getOwnerNickname());
    assertEquals("video/mp4", video.getSources().get(0).getType());
    // getExpires counts seconds, hence the × 1000 before comparing with milliseconds; an expiry
    // one hour ahead gives a value 3,600,000 ms past now.
    assertTrue(video.getExpires() * 1000 > System.currentTimeMillis());

    // The related value from the video is passed to the JW Player service, which uses the plain
    // client rather than the authenticated one.
    JWPlaylist related = services.jwPlayer.getRelatedPlaylist(video.getRelated()).toBlocking().first();
    assertEquals(2, related.getVideos().size());
  }

  @Test
  public void searchFindsByTerm() {
    SearchResponse results = services.search.searchItems("saves", 1).toBlocking().first().getSearchResponse();
    assertEquals(1, results.getItems().size());
    // Search items decode polymorphically, so this cast holds only because the single hit is a
    // video.
    assertEquals("keeper-saves", ((Video) results.getItems().get(0)).getSlug());
    assertEquals("best-saves", results.getCollectionBarItems().get(0).getSlug());
  }

  @Test
  public void adSchedule() throws Exception {
    // string() reads the raw response body as text, so the assertions check the JSON as served,
    // not a decoded object.
    String schedule = services.jwPlayer.getAdvertising("lorvatro-preroll").toBlocking().first().string();
    // Passing the schedule as the message prints the whole body when the match fails.
    assertTrue(schedule, schedule.contains("\"tag\":[\"http://127.0.0.1:18080/ads/vast?"));
    assertTrue(schedule.contains("__producer_partner__"));
  }

  @Test
  public void apiErrorReachesCallerAsLorvatroAPIException() {
    try {
      // The test relies on the error handler turning the server's failure for an unknown user into
      // a LorvatroAPIException that carries the server's message.
      services.users.followPlaylist("nobody", "pl-top-goals")
          .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>())
          .toBlocking().first();
      // Reached only if the call emitted an item instead of failing.
      fail();
    } catch (LorvatroAPIException e) {
      assertEquals("User not found", e.getMessage());
    }
  }
}

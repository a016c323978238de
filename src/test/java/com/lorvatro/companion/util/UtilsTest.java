/*
 * Exercises static helpers: deep-link parsing against a small collection list decoded with Gson,
 * sorting URLs into own, social and social deep links, email and password checks, video expiry and
 * source choice, compact count formatting, and switching the app's language. resetLocale restores
 * the default locale after each test.
 */
package com.lorvatro.companion.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvatro.companion.Collection;
import com.lorvatro.companion.Video;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
  /**
   * The host the link helpers are expected to accept as the app's own; its own paths are
   * recognised only under this host.
   */
  private static final String SITE = "http://127.0.0.1:18080";
  private final Context context = RuntimeEnvironment.getApplication();
  private final ResourceUtils resourceUtils = new ResourceUtilsImpl(context);
  /**
   * Two collections: clubs, holding playlist fc-north, and home, holding top-goals. The link
   * parsers look up path segments in this list to tell collection slugs from playlist slugs.
   */
  private final List<Collection> collections = new Gson().fromJson(
      "[{\"collection_slug\": \"clubs\", \"playlists\": [{\"slug\": \"fc-north\"}]},"
          + " {\"collection_slug\": \"home\", \"playlists\": [{\"slug\": \"top-goals\"}]}]",
      new TypeToken<List<Collection>>() { }.getType());

  @After
  public void resetLocale() {
    // Puts the default Locale back to English in case a test changed it, so later tests format
    // text the same way.
    Locale.setDefault(Locale.ENGLISH);
  }

  @Test
  public void deepLinksAreReadByForm() {
    // Expected reading: an unknown first segment followed by a second gives a video (great-save);
    // a lone playlist slug gives a playlist; a lone collection slug gives a collection. A
    // collection followed by one of its playlists gives both. A path containing news gives an
    // article slug.
    assertLink(SITE + "/fcnorth/great-save", null, "great-save", null, null);
    assertLink(SITE + "/top-goals", "top-goals", null, null, null);
    assertLink(SITE + "/home", null, null, "home", null);
    assertLink(SITE + "/clubs/fc-north", "fc-north", null, "clubs", null);
    assertLink(SITE + "/fcnorth/news/transfer-talk", null, null, null, "transfer-talk");
    assertTrue(LinkUtils.isLorvatroURL(resourceUtils, SITE + "/fcnorth/great-save"));

    String foreign = "https://example.org/fcnorth/great-save";
    assertFalse(LinkUtils.isLorvatroURL(resourceUtils, foreign));
    assertFalse(LinkUtils.isSocialURL(resourceUtils, foreign));
    assertTrue(LinkUtils.isSocialURL(resourceUtils, "https://www.instagram.com/fcnorth"));
    assertTrue(LinkUtils.isSocialDeeplink(resourceUtils, "twitter://user?screen_name=fcnorth"));
    assertFalse(LinkUtils.isSocialDeeplink(resourceUtils, foreign));
  }

  /**
   * Arguments follow the order of the four parsers; null means that parser must find nothing. Only
   * the article parser works without the collection list.
   */
  private void assertLink(String url, String playlist, String video, String collection, String article) {
    assertEquals(playlist, LinkUtils.getPlaylistSlug(collections, url));
    assertEquals(video, LinkUtils.getVideoSlug(collections, url));
    assertEquals(collection, LinkUtils.getCollectionSlug(collections, url));
    assertEquals(article, LinkUtils.getArticleSlug(url));
  }

  @Test
  public void emailsAndPasswordsAreValidated() {
    assertTrue(ValidationUtils.isValidEmail("fan@lorvatro.test"));
    // An address with nothing after @ is rejected, and null gives false rather than an exception.
    assertFalse(ValidationUtils.isValidEmail("fan@"));
    assertFalse(ValidationUtils.isValidEmail(null));
    assertTrue(ValidationUtils.isValidPassword("secret1"));
    // secret1 passes and 12345 fails, so the password rule turns away this five-digit value.
    assertFalse(ValidationUtils.isValidPassword("12345"));
    assertFalse(ValidationUtils.isValidPassword(null));
  }

  @Test
  public void expiredSourcesAreDetectedAndHlsIsPreferred() {
    // Expiry is in epoch seconds, like the JSON field: the expired video ran out 60 s ago, and the
    // fresh one lasts another 3600 s.
    long now = System.currentTimeMillis() / 1000;
    Video expired = video(now - 60);
    Video fresh = video(now + 3600);
    assertTrue(VideoSourceUtils.isVideoExpired(expired));
    assertFalse(VideoSourceUtils.isVideoExpired(fresh));
    // The HLS playlist is chosen even though the MP4 comes first in the list and states a width.
    assertEquals("http://cdn/v.m3u8", VideoSourceUtils.getVideoSource(fresh));
  }

  /**
   * Decodes a video with the given expiry and two sources through Gson, the same path as network
   * responses.
   */
  private static Video video(long expires) {
    return new Gson().fromJson("{\"mediaid\": \"v1\", \"expires\": " + expires + ", \"sources\": ["
        + "{\"file\": \"http://cdn/v-720.mp4\", \"type\": \"video/mp4\", \"width\": 1280},"
        + "{\"file\": \"http://cdn/v.m3u8\", \"type\": \"application/vnd.apple.mpegurl\"}]}", Video.class);
  }

  @Test
  public void countsAreCompact() {
    // Worked cases: 1000 gives 1K with no .0, 1550 gives 1.5K, and 999999 gives 999.9K rather than
    // 1000K or 1M. So the single decimal is cut off, not rounded up, and a trailing zero is
    // dropped.
    assertEquals("999", NumberFormatUtils.formatCount(999));
    assertEquals("1K", NumberFormatUtils.formatCount(1000));
    assertEquals("1.5K", NumberFormatUtils.formatCount(1550));
    assertEquals("999.9K", NumberFormatUtils.formatCount(999999));
    assertEquals("2M", NumberFormatUtils.formatCount(2000000));
    assertEquals("1.2B", NumberFormatUtils.formatCount(1234567890));
  }

  @Test
  public void storedLanguageIsApplied() {
    // setNewLocale returns a context whose resources use the chosen language, and the choice is
    // stored.
    Context french = LocaleManager.setNewLocale(context, "fr-Français");
    assertEquals("fr", LocaleManager.getLocale(french.getResources()).getLanguage());
    // setLocale applies the stored choice to the original context, proving the language persisted
    // beyond the context returned above.
    assertEquals("fr", LocaleManager.getLocale(LocaleManager.setLocale(context).getResources()).getLanguage());
  }
}

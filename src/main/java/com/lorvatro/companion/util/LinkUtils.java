/*
 * Sorts URLs into Lorvatro, social and social-app links, and pulls slugs out of Lorvatro paths.
 * Host checks accept only http or https and compare the host with hosts read through
 * ResourceUtils, subdomains included. The slug getters look only at the path segments, so they
 * never check the host. They choose by segment count, by matching the first segment against the
 * given collections, and by the literal "news" segment. A single segment can be read both as a
 * collection and as a playlist slug.
 */
package com.lorvatro.companion.util;

import android.net.Uri;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionBarItem;
import com.lorvatro.companion.R;

import java.util.List;

/**
 * Reads the Lorvatro web links the app shares and opens: {@code /<collection>}, {@code /<collection>/<playlist>}
 * (e.g. a club page {@code /clubs/<club>}), {@code /<playlist>}, {@code /<owner>/<video>} and
 * {@code /<owner>/news/<article>}. Collection slugs, and playlist slugs standing alone, are recognised from the
 * stored collections.
 */
public final class LinkUtils {

  private static final String NEWS_SEGMENT = "news";

  private LinkUtils() {
  }

  public static boolean isLorvatroURL(ResourceUtils resourceUtils, String url) {
    // A null URL gives false before parsing.
    return url != null && isLorvatroURL(resourceUtils, Uri.parse(url));
  }

  public static boolean isLorvatroURL(ResourceUtils resourceUtils, Uri uri) {
    // The expected host is parsed from the configured Lorvatro URL on every call.
    return uri != null && isWebLink(uri)
        && hostMatches(uri.getHost(), Uri.parse(resourceUtils.getString(R.string.string_url_lorvatro)).getHost());
  }

  /** A web link to one of the social networks of the settings. */
  public static boolean isSocialURL(ResourceUtils resourceUtils, String url) {
    Uri uri = url == null ? null : Uri.parse(url);
    if (uri == null || !isWebLink(uri)) {
      return false;
    }
    for (String host : resourceUtils.getString(R.string.social_url_hosts).split(",")) {
      if (hostMatches(uri.getHost(), host.trim())) {
        return true;
      }
    }
    return false;
  }

  /** A link into one of the social networks' apps (their own URL schemes, see the settings). */
  public static boolean isSocialDeeplink(ResourceUtils resourceUtils, String url) {
    // The scheme is compared case-insensitively with the comma-separated list. A URL with no
    // scheme gives null here and so false.
    String scheme = url == null ? null : Uri.parse(url).getScheme();
    if (scheme == null) {
      return false;
    }
    for (String socialScheme : resourceUtils.getString(R.string.social_deeplink_schemes).split(",")) {
      if (scheme.equalsIgnoreCase(socialScheme.trim())) {
        return true;
      }
    }
    return false;
  }

  public static String getCollectionSlug(List<Collection> collections, String url) {
    List<String> segments = segments(url);
    // Only the first segment is checked, so "/clubs" and "/clubs/arsenal" both give the stored
    // slug of the "clubs" collection, in its stored case.
    Collection collection = segments.isEmpty() ? null : findCollection(collections, segments.get(0));
    return collection == null ? null : collection.getCollectionSlug();
  }

  public static String getPlaylistSlug(List<Collection> collections, String url) {
    List<String> segments = segments(url);
    // A single segment must be a playlist of some collection. With two segments, the second is
    // returned as written and is not checked against that collection's playlists.
    if (segments.size() == 1) {
      return findPlaylist(collections, segments.get(0));
    } else if (segments.size() == 2 && findCollection(collections, segments.get(0)) != null) {
      return segments.get(1);
    }
    return null;
  }

  public static String getVideoSlug(List<Collection> collections, String url) {
    List<String> segments = segments(url);
    // For example, "/someowner/goal-clip" gives "goal-clip". "/clubs/arsenal" gives null when
    // "clubs" is a collection, and "/someowner/news" gives null.
    if (segments.size() == 2 && findCollection(collections, segments.get(0)) == null
        && !NEWS_SEGMENT.equals(segments.get(1))) {
      return segments.get(1);
    }
    return null;
  }

  public static String getArticleSlug(String url) {
    List<String> segments = segments(url);
    // For example, "/someowner/news/story" gives "story". "news" is matched case-sensitively,
    // while collection slugs are matched ignoring case.
    return segments.size() == 3 && NEWS_SEGMENT.equals(segments.get(1)) ? segments.get(2) : null;
  }

  private static List<String> segments(String url) {
    // A null URL is parsed as an empty string, so it yields no segments and every getter returns
    // null.
    return Uri.parse(url == null ? "" : url).getPathSegments();
  }

  private static boolean isWebLink(Uri uri) {
    return "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
  }

  private static boolean hostMatches(String host, String expected) {
    return host != null && expected != null
        && (host.equalsIgnoreCase(expected) || host.toLowerCase().endsWith("." + expected.toLowerCase()));
  }

  private static Collection findCollection(List<Collection> collections, String slug) {
    if (collections != null) {
      for (Collection collection : collections) {
        if (collection.getCollectionSlug().equalsIgnoreCase(slug)) {
          return collection;
        }
      }
    }
    // Null collections, or no match, give null.
    return null;
  }

  private static String findPlaylist(List<Collection> collections, String slug) {
    if (collections != null) {
      for (Collection collection : collections) {
        for (CollectionBarItem item : collection.getPlaylists()) {
          // The stored slug is returned in its own case, whatever the case in the URL.
          if (slug.equalsIgnoreCase(item.getSlug())) {
            return item.getSlug();
          }
        }
      }
    }
    return null;
  }
}

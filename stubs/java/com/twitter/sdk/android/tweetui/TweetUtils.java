// Stand-in for Twitter Kit's com.twitter.sdk.android.tweetui.TweetUtils (tweet-ui 3.x, no longer served by any registry).
// loadTweet fetches <base>1.1/statuses/show.json?id=<id> on a background thread and calls back on the main looper.
// <base> is the system property "twitter.api.url" (default: the project's local stub server).
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class TweetUtils {
  static final String API_URL_PROPERTY = "twitter.api.url";
  static final String DEFAULT_API_URL = "http://127.0.0.1:18080/twitter/";

  private TweetUtils() {
  }

  public static void loadTweet(final long id, final Callback<Tweet> callback) {
    final String url = System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL) + "1.1/statuses/show.json?id=" + id;
    final Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      try {
        final Tweet tweet = fetch(url);
        main.post(() -> callback.success(new Result<>(tweet)));
      } catch (final TwitterException e) {
        main.post(() -> callback.failure(e));
      }
    }, "TweetUtils").start();
  }

  private static Tweet fetch(String url) {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      try {
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
          throw new TwitterException("HTTP " + code + " for " + url);
        }
        JSONObject json;
        try (InputStream in = connection.getInputStream()) {
          json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Only id, text and the user's name and screen_name are read into the Tweet, unlike
        // Twitter Kit, which maps the whole JSON response onto its Tweet model.
        JSONObject user = json.getJSONObject("user");
        return new Tweet(json.getLong("id"), json.getString("text"),
            new User(user.getString("name"), user.getString("screen_name")));
      } finally {
        connection.disconnect();
      }
    } catch (IOException | JSONException e) {
      throw new TwitterException("loading " + url + " failed", e);
    }
  }
}

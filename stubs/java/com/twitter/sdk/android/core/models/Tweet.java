// Stand-in for Twitter Kit's com.twitter.sdk.android.core.models.Tweet (twitter-core 3.x, no longer served by any
// registry): the fields of a status that TweetView shows.
package com.twitter.sdk.android.core.models;

public class Tweet {
  public final long id;
  public final String text;
  public final User user;

  public Tweet(long id, String text, User user) {
    this.id = id;
    this.text = text;
    this.user = user;
  }
}

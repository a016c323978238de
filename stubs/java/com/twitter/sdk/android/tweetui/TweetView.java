// Stand-in for Twitter Kit's com.twitter.sdk.android.tweetui.TweetView (tweet-ui 3.x, no longer served by any registry):
// shows the author ("name @screen_name") above the tweet's text.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

public class TweetView extends LinearLayout {
  public TweetView(Context context, Tweet tweet) {
    super(context);
    setOrientation(VERTICAL);
    TextView author = new TextView(context);
    author.setText(tweet.user.name + " @" + tweet.user.screenName);
    addView(author);
    TextView text = new TextView(context);
    text.setText(tweet.text);
    addView(text);
  }
}

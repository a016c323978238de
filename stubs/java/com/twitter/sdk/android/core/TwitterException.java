// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterException (twitter-core 3.x, no longer served by any
// registry).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
  public TwitterException(String message) {
    super(message);
  }

  public TwitterException(String message, Throwable cause) {
    super(message, cause);
  }
}

// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ExoPlaybackException (exoplayer-core, served only by Google's
// Maven repository): the playback error that wraps its cause.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
  public ExoPlaybackException(Throwable cause) {
    super(cause);
  }
}

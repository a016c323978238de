// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ParserException (exoplayer-core, served only by Google's
// Maven repository): media that could not be parsed.
package com.google.android.exoplayer2;

import java.io.IOException;

public class ParserException extends IOException {
  public ParserException(String message) {
    super(message);
  }
}

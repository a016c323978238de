// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.HttpDataSource (exoplayer-core, served only by
// Google's Maven repository): only the holder of InvalidResponseCodeException, the error of a non-2xx HTTP response.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface HttpDataSource {
  final class InvalidResponseCodeException extends IOException {
    public final int responseCode;

    public InvalidResponseCodeException(int responseCode) {
      super("Response code: " + responseCode);
      this.responseCode = responseCode;
    }
  }
}

// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.mediacodec.MediaCodecRenderer (exoplayer-core, served only
// by Google's Maven repository): only the holder of DecoderInitializationException, a decoder that failed to start.
package com.google.android.exoplayer2.mediacodec;

public abstract class MediaCodecRenderer {
  public static class DecoderInitializationException extends Exception {
    public DecoderInitializationException(String message, Throwable cause) {
      super(message, cause);
    }
  }
}

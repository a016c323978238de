// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): reports the content's progress.
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {
  VideoProgressUpdate getContentProgress();
}

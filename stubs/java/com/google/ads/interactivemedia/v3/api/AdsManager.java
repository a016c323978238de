// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): plays the one linear ad of the response on a main-looper clock of the ad's VAST duration. init() reports
// LOADED; start() reports CONTENT_PAUSE_REQUESTED and STARTED and, once the duration has run (pauses excluded),
// COMPLETED, CONTENT_RESUME_REQUESTED and ALL_ADS_COMPLETED. Events reach the AdEventListeners on the main looper.
// The container's VideoAdPlayer is told to play the ad at its start, to pause it and to stop it at its end.
// The stand-in raises no playback errors and, as a single VAST ad has no schedule, has no cue points.
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdsManager {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final List<AdEvent.AdEventListener> listeners = new ArrayList<>();
  private final Runnable completion = this::complete;
  private final Ad ad;
  private final VideoAdPlayer player;
  private long remainingMs;
  private long playingSince = -1;
  private boolean paused;

  AdsManager(Ad ad, VideoAdPlayer player) {
    this.ad = ad;
    this.player = player;
    remainingMs = ad.durationMs;
  }

  public void addAdEventListener(AdEvent.AdEventListener listener) {
    listeners.add(listener);
  }

  public void removeAdEventListener(AdEvent.AdEventListener listener) {
    listeners.remove(listener);
  }

  public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
  }

  public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
  }

  public List<Float> getAdCuePoints() {
    return Collections.emptyList();
  }

  public void init() {
    fire(AdEvent.AdEventType.LOADED, ad);
  }

  public void start() {
    fire(AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED, null);
    player.playAd();
    fire(AdEvent.AdEventType.STARTED, ad);
    play();
  }

  public void pause() {
    if (playingSince >= 0) {
      main.removeCallbacks(completion);
      remainingMs -= SystemClock.uptimeMillis() - playingSince;
      playingSince = -1;
      paused = true;
      player.pauseAd();
      fire(AdEvent.AdEventType.PAUSED, ad);
    }
  }

  public void resume() {
    if (paused) {
      paused = false;
      fire(AdEvent.AdEventType.RESUMED, ad);
      play();
    }
  }

  public void destroy() {
    main.removeCallbacks(completion);
    listeners.clear();
    playingSince = -1;
    paused = false;
  }

  private void play() {
    playingSince = SystemClock.uptimeMillis();
    main.postDelayed(completion, Math.max(remainingMs, 0));
  }

  private void complete() {
    playingSince = -1;
    player.stopAd();
    fire(AdEvent.AdEventType.COMPLETED, ad);
    fire(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED, null);
    fire(AdEvent.AdEventType.ALL_ADS_COMPLETED, null);
  }

  private void fire(AdEvent.AdEventType type, Ad eventAd) {
    final AdEvent event = new AdEvent(type, eventAd);
    main.post(() -> {
      for (AdEvent.AdEventListener listener : new ArrayList<>(listeners)) {
        listener.onAdEvent(event);
      }
    });
  }
}

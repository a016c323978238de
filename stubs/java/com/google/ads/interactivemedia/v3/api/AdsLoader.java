// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): requestAds fetches the ad tag URL on a background thread; on the main looper a 200 answer gives the
// AdsLoadedListeners an AdsManager for the ad in it, any other answer FAILED_TO_REQUEST_ADS and a network failure
// ADS_REQUEST_NETWORK_ERROR to the AdErrorListeners.
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AdsLoader {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
  private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();
  private final AdDisplayContainer container;

  AdsLoader(AdDisplayContainer container) {
    this.container = container;
  }

  public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
    errorListeners.add(listener);
  }

  public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
    errorListeners.remove(listener);
  }

  public void addAdsLoadedListener(AdsLoadedListener listener) {
    loadedListeners.add(listener);
  }

  public void removeAdsLoadedListener(AdsLoadedListener listener) {
    loadedListeners.remove(listener);
  }

  public void requestAds(AdsRequest request) {
    final String url = request.getAdTagUrl();
    new Thread(() -> {
      AdError error;
      try {
        // No timeouts are set, so a stalled server holds this thread; the SDK gives up after its
        // VAST load timeout.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
          int code = connection.getResponseCode();
          if (code == HttpURLConnection.HTTP_OK) {
            final Ad ad;
            try (InputStream in = connection.getInputStream()) {
              ad = new Ad(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            main.post(() -> {
              AdsManagerLoadedEvent event = new AdsManagerLoadedEvent(new AdsManager(ad, container.player));
              for (AdsLoadedListener listener : new ArrayList<>(loadedListeners)) {
                listener.onAdsManagerLoaded(event);
              }
            });
            return;
          }
          error = new AdError(AdError.AdErrorCode.FAILED_TO_REQUEST_ADS, "HTTP " + code + " for " + url);
        } finally {
          connection.disconnect();
        }
      } catch (IOException e) {
        error = new AdError(AdError.AdErrorCode.ADS_REQUEST_NETWORK_ERROR, e.toString());
      }
      final AdErrorEvent event = new AdErrorEvent(error);
      main.post(() -> {
        for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
          listener.onAdError(event);
        }
      });
    }, "AdsLoader").start();
  }

  /** The stand-in schedules no post-roll of its own, so the end of the content needs no answer. */
  public void contentComplete() {
  }

  public interface AdsLoadedListener {
    void onAdsManagerLoaded(AdsManagerLoadedEvent event);
  }
}

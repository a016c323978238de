// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): creates the SDK objects.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;

public class ImaSdkFactory {
  private static ImaSdkFactory instance;

  private ImaSdkFactory() {
  }

  public static synchronized ImaSdkFactory getInstance() {
    if (instance == null) {
      instance = new ImaSdkFactory();
    }
    return instance;
  }

  public ImaSdkSettings createImaSdkSettings() {
    return new ImaSdkSettings();
  }

  public AdDisplayContainer createAdDisplayContainer() {
    return new AdDisplayContainer();
  }

  public AdsRequest createAdsRequest() {
    return new AdsRequest();
  }

  public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
    return new AdsLoader(container);
  }
}

package com.longtailvideo.jwplayer.media.ads;

/**
 * The ad client of the web player ("client" in its ad events and advertising config).
 */
public enum AdIdentity {
  VAST("vast"),
  IMA("googima");

  private final String client;

  AdIdentity(String client) {
    this.client = client;
  }

  public String getClient() {
    return client;
  }
}

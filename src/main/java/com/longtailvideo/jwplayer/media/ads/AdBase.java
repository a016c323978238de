package com.longtailvideo.jwplayer.media.ads;

/**
 * Position of an ad in the content ("adposition": pre, mid, post).
 */
public enum AdBase {
  PRE,
  MID,
  POST
}

package com.longtailvideo.jwplayer.media.ads;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

/**
 * The "advertising" block of the player config.
 */
public abstract class Advertising implements JsonSerializable {

  public abstract Advertising copy();
}

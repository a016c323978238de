package com.longtailvideo.jwplayer.web;

/**
 * Player states as the web player sends them, upper-cased.
 */
public enum PlayerState {
  IDLE,
  LOADING,
  BUFFERING,
  STALLED,
  PLAYING,
  PAUSED,
  COMPLETE,
  ERROR
}

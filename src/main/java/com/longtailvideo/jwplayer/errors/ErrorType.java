package com.longtailvideo.jwplayer.errors;

/**
 * The player's localised error messages; the names are the keys the web player reads under "errors".
 */
public enum ErrorType {
  badConnection,
  cantLoadPlayer,
  cantPlayVideo,
  liveStreamDown,
  protectedContent,
  technicalError
}

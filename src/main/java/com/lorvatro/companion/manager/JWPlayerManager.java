/*
 * Declares a stored advertising string and a mute flag that can be set, read, tested or cleared.
 */
package com.lorvatro.companion.manager;

public interface JWPlayerManager {

  String getAdvertising();

  boolean hasVolumeMutedValue();

  boolean isVolumeMuted();

  void loadAdvertising(String url);

  void resetVolumeMuted();

  void setVolumeMuted(boolean isMuted);
}

/*
 * Holds the SharedPreferences keys that JWPlayerManagerImpl uses for the advertising body and the
 * mute flag.
 */
package com.lorvatro.companion.manager;

public final class JWPlayerManagerImplKt {

  public static final String ADVERTISING_KEY = "advertisingKey";
  public static final String VOLUME_KEY = "volumeKey";
}

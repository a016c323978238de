package com.longtailvideo.jwplayer.events.json;

import com.longtailvideo.jwplayer.media.ads.AdBase;
import com.longtailvideo.jwplayer.media.ads.AdIdentity;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the fields every ad event of the web player carries.
 */
public final class AdEventFields {

  private AdEventFields() {
  }

  /**
   * @return the ad client of the event ("client")
   */
  public static AdIdentity client(JSONObject json) throws JSONException {
    // Matched case-insensitively against each identity's client name. No match throws
    // JSONException, which the parsers catch like any malformed field.
    String client = json.getString("client");
    for (AdIdentity identity : AdIdentity.values()) {
      if (identity.getClient().equalsIgnoreCase(client)) {
        return identity;
      }
    }
    throw new JSONException("Unknown ad client: " + client);
  }

  /**
   * @return the position of the ad ("adposition": pre, mid or post)
   */
  public static AdBase position(JSONObject json) throws JSONException {
    // Locale.US keeps upper-casing independent of the device locale; mid becomes MID.
    return AdBase.valueOf(json.getString("adposition").toUpperCase(Locale.US));
  }
}

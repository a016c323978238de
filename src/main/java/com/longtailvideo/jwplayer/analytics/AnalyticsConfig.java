/*
 * Holds app and device details given at construction and writes them as one JSON object with
 * snake_case keys; no field changes after construction.
 */
package com.longtailvideo.jwplayer.analytics;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App and device information sent to the web player under "analytics".
 */
public class AnalyticsConfig implements JsonSerializable {
  private final String appName;
  private final String packageName;
  private final String deviceId;
  private final String deviceName;
  private final String deviceModel;
  private final boolean captionsEnabled;
  private final boolean accessibilityEnabled;
  private final String codecNames;

  public AnalyticsConfig(String appName, String packageName, String deviceId, String deviceName,
      String deviceModel, boolean captionsEnabled, boolean accessibilityEnabled, String codecNames) {
    this.appName = appName;
    this.packageName = packageName;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.deviceModel = deviceModel;
    this.captionsEnabled = captionsEnabled;
    this.accessibilityEnabled = accessibilityEnabled;
    this.codecNames = codecNames;
  }

  @Override
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    // putOpt skips a null value, so a missing string leaves its key out; the two booleans are
    // always written.
    try {
      json.putOpt("app_name", appName);
      json.putOpt("package_name", packageName);
      json.putOpt("device_id", deviceId);
      json.putOpt("device_name", deviceName);
      json.putOpt("device_model", deviceModel);
      json.put("device_captions_enabled", captionsEnabled);
      json.put("device_accessibility_enabled", accessibilityEnabled);
      json.putOpt("device_codecs", codecNames);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }
}

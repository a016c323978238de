/*
 * Pairs an ad client with an optional list of ad breaks. It can copy itself and write itself as
 * advertising JSON with "client" and, when there is a schedule, "schedule".
 */
package com.longtailvideo.jwplayer.media.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client-side advertising: an ad client and an optional schedule of ad breaks.
 */
public class VastAdvertising extends Advertising {
  private final AdIdentity client;
  private final List<AdBreak> schedule;

  public VastAdvertising(AdIdentity client, List<AdBreak> schedule) {
    this.client = client;
    this.schedule = schedule;
  }

  public AdIdentity getClient() {
    return client;
  }

  /**
   * @return the ad breaks, or null without a schedule
   */
  public List<AdBreak> getSchedule() {
    return schedule;
  }

  @Override
  public Advertising copy() {
    // The copy gets its own list, but it shares the AdBreak objects with this one.
    return new VastAdvertising(client, schedule != null ? new ArrayList<>(schedule) : null);
  }

  @Override
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put("client", client.getClient());
      // Without a schedule the key is left out rather than written as null.
      if (schedule != null) {
        JSONArray breaks = new JSONArray();
        for (AdBreak adBreak : schedule) {
          breaks.put(adBreak.toJson());
        }
        json.put("schedule", breaks);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }
}

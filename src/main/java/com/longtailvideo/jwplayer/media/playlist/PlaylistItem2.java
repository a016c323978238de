package com.longtailvideo.jwplayer.media.playlist;

import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item of the player's playlist: media file, poster image, media id, sharing and its ad schedule.
 */
public class PlaylistItem2 implements JsonSerializable {
  private String file;
  private String image;
  private String mediaId;
  private JSONObject sharing;
  /**
   * Starts empty and is never null, so toJson can call isEmpty without a check; parseJson replaces
   * it only when a schedule array is found.
   */
  private List<AdBreak> adSchedule = new ArrayList<>();

  public PlaylistItem2() {
  }

  public void setFile(String file) {
    this.file = file;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getImage() {
    return image;
  }

  public String getMediaId() {
    return mediaId;
  }

  public JSONObject getSharing() {
    return sharing;
  }

  /**
   * @return the ad breaks of this item (the list and their tags may be changed in place)
   */
  public List<AdBreak> getAdSchedule() {
    return adSchedule;
  }

  /**
   * Reads an item from its JSON, e.g. an ad schedule document ("schedule") or a playlist item ("adschedule").
   */
  public static PlaylistItem2 parseJson(String json) throws JSONException {
    return parseJson(new JSONObject(json));
  }

  public static PlaylistItem2 parseJson(JSONObject json) throws JSONException {
    PlaylistItem2 item = new PlaylistItem2();
    item.file = json.optString("file", null);
    item.image = json.optString("image", null);
    item.mediaId = json.optString("mediaid", null);
    item.sharing = json.optJSONObject("sharing");
    // "adschedule" wins whenever the key exists: if it is not an array, optJSONArray gives null
    // and "schedule" is not read.
    JSONArray schedule = json.has("adschedule") ? json.optJSONArray("adschedule") : json.optJSONArray("schedule");
    if (schedule != null) {
      // A malformed break makes the whole item fail with JSONException.
      item.adSchedule = AdBreak.parseList(schedule);
    }
    return item;
  }

  public static List<PlaylistItem2> parseList(JSONArray json) throws JSONException {
    List<PlaylistItem2> items = new ArrayList<>();
    for (int i = 0; i < json.length(); i++) {
      items.add(parseJson(json.getJSONObject(i)));
    }
    return items;
  }

  /**
   * @return a deep copy of the playlist, or null
   */
  public static List<PlaylistItem2> copyList(List<PlaylistItem2> playlist) {
    // Null in gives null out; an empty list gives an empty copy.
    if (playlist == null) {
      return null;
    }
    List<PlaylistItem2> copy = new ArrayList<>();
    try {
      for (PlaylistItem2 item : playlist) {
        // Copies by writing each item to JSON and parsing it back, so the schedule and tag lists
        // are rebuilt, not shared.
        copy.add(parseJson(item.toJson()));
      }
    } catch (JSONException e) {
      // Wrapped as unchecked, so callers need not declare JSONException.
      throw new IllegalStateException(e);
    }
    return copy;
  }

  @Override
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      // putOpt skips null values, so unset fields are left out and read back as null.
      json.putOpt("file", file);
      json.putOpt("image", image);
      json.putOpt("mediaid", mediaId);
      json.putOpt("sharing", sharing);
      // An empty schedule is left out, and parsing then keeps the list empty, so a round trip
      // preserves it.
      if (!adSchedule.isEmpty()) {
        JSONArray schedule = new JSONArray();
        for (AdBreak adBreak : adSchedule) {
          schedule.put(adBreak.toJson());
        }
        // Written under "adschedule", the key parseJson checks first.
        json.put("adschedule", schedule);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }
}

package com.longtailvideo.jwplayer.media.ads;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One break of an ad schedule: its offset ("pre", "post", "NN%", a timecode or seconds) and its ad tags.
 */
public class AdBreak implements JsonSerializable {
  private final String offset;
  /**
   * Held as passed in, not copied; getTag hands out this same list, so edits show up in toJson.
   */
  private final List<String> tag;

  private AdBreak(String offset, List<String> tag) {
    this.offset = offset;
    this.tag = tag;
  }

  public String getOffset() {
    return offset;
  }

  /**
   * @return the ad tag URLs, tried in order (the list may be changed in place)
   */
  public List<String> getTag() {
    return tag;
  }

  /**
   * Reads ad breaks: {"offset": .., "tag": "url" or ["url", ..]}; the offset defaults to "pre".
   */
  public static List<AdBreak> parseList(JSONArray json) throws JSONException {
    List<AdBreak> breaks = new ArrayList<>();
    for (int i = 0; i < json.length(); i++) {
      // getJSONObject throws JSONException when an element is not an object, and no partial list
      // is returned.
      JSONObject item = json.getJSONObject(i);
      List<String> tags = new ArrayList<>();
      // When "tag" is a plain string, optJSONArray returns null and the string is read below; when
      // "tag" is missing, the break keeps an empty tag list.
      JSONArray tagArray = item.optJSONArray("tag");
      if (tagArray != null) {
        for (int t = 0; t < tagArray.length(); t++) {
          tags.add(tagArray.getString(t));
        }
      } else if (item.has("tag")) {
        tags.add(item.getString("tag"));
      }
      breaks.add(new AdBreak(item.optString("offset", "pre"), tags));
    }
    return breaks;
  }

  @Override
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put("offset", offset);
      // The JSONArray is built from the list as it is at this call.
      json.put("tag", new JSONArray(tag));
    } catch (JSONException e) {
      // On failure the partially filled object is returned, not an exception.
      e.printStackTrace();
    }
    return json;
  }
}

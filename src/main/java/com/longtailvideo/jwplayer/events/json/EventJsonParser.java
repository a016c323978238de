/*
 * Turns JSON strings describing player and ad events into typed event objects, one static method
 * per event kind, each starting from a fresh JSONObject. No state is kept between calls, so the
 * methods can be called in any order. Each method catches JSONException and prints its stack
 * trace. On that failure it returns either null or an object built from default values, depending
 * on the method. Ad-related methods pass the parsed object to AdEventFields for the shared ad
 * identity and position parts. Nested lists and items go to the parseJson or parseList methods of
 * the model classes.
 */
package com.longtailvideo.jwplayer.events.json;

import com.longtailvideo.jwplayer.model.DurationValue;
import com.longtailvideo.jwplayer.model.EnabledFlag;
import com.longtailvideo.jwplayer.model.ConfigRef;
import com.longtailvideo.jwplayer.model.IndexValue;
import com.longtailvideo.jwplayer.model.ItemList;
import com.longtailvideo.jwplayer.model.RequestRef;
import com.longtailvideo.jwplayer.model.FlagValue;
import com.longtailvideo.jwplayer.model.ModelRef;
import com.longtailvideo.jwplayer.model.ViewRef;
import com.longtailvideo.jwplayer.model.IndexedTrack;
import com.longtailvideo.jwplayer.model.PositionValue;
import com.longtailvideo.jwplayer.model.TitleHolder;
import com.longtailvideo.jwplayer.model.TrackInfo;
import com.longtailvideo.jwplayer.model.TrackState;
import com.longtailvideo.jwplayer.model.Coordinates;
import com.longtailvideo.jwplayer.model.OffsetValue;
import com.longtailvideo.jwplayer.model.LabelValue;
import com.longtailvideo.jwplayer.model.NameValue;
import com.longtailvideo.jwplayer.model.PositionDuration;
import com.longtailvideo.jwplayer.model.QualitySelection;
import com.longtailvideo.jwplayer.model.VariantBinding;
import com.longtailvideo.jwplayer.model.VariantTag;
import com.longtailvideo.jwplayer.model.VariantAttribute;
import com.longtailvideo.jwplayer.model.MediaItem;
import com.longtailvideo.jwplayer.model.SourcePair;
import com.longtailvideo.jwplayer.model.NamedSourcePair;
import com.longtailvideo.jwplayer.model.VariantList;
import com.longtailvideo.jwplayer.model.LabelledVariant;
import com.longtailvideo.jwplayer.model.NameValuePair;
import com.longtailvideo.jwplayer.model.Segment;
import com.longtailvideo.jwplayer.model.SlotIndex;
import com.longtailvideo.jwplayer.model.CaptionList;
import com.longtailvideo.jwplayer.model.BufferChange;
import com.longtailvideo.jwplayer.model.SourceRef;
import com.longtailvideo.jwplayer.model.CountHolder;
import com.longtailvideo.jwplayer.model.ActiveFlag;
import com.longtailvideo.jwplayer.media.ads.AdBase;
import com.longtailvideo.jwplayer.media.ads.AdIdentity;
import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.media.ads.CompanionAd;
import com.longtailvideo.jwplayer.media.ads.VmapInfo;
import com.longtailvideo.jwplayer.media.audio.AudioTrackLabel;
import com.longtailvideo.jwplayer.media.captions.CaptionTrack;
import com.longtailvideo.jwplayer.media.meta.Metadata;
import com.longtailvideo.jwplayer.media.playlist.MediaFile;
import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;
import com.longtailvideo.jwplayer.model.BoundVariant;
import com.longtailvideo.jwplayer.model.KeyValueTag;
import com.longtailvideo.jwplayer.model.MediaPair;
import com.longtailvideo.jwplayer.model.PlaylistSection;
import com.longtailvideo.jwplayer.web.PlayerState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final class with only static members; nothing here creates instances or holds fields.
 */
public final class EventJsonParser {

   /**
    * Needs duration, position and tag; if any is missing or of the wrong type, no Segment is built
    * and null is returned.
    */
   public static Segment parseSegment(String json) {
      Segment segment = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         // The identity comes from the same JSONObject, so the ad fields sit at the top level
         // beside duration and position.
         AdIdentity id = AdEventFields.client(jsonObject);
         // Optional: an absent creativetype gives null, not an empty string.
         String type = jsonObject.optString("creativetype", null);
         double duration = jsonObject.getDouble("duration");
         double position = jsonObject.getDouble("position");
         // -1 marks an event with no sequence, since real sequence values are read only when
         // present.
         int sequence = jsonObject.optInt("sequence", -1);
         String tag = jsonObject.getString("tag");
         segment = new Segment(id, type, duration, position, sequence, tag);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // Null here means the JSON could not be parsed or a required key failed; callers must check
      // for it.
      return segment;
   }

   /**
    * Builds the binding from the position part and the identity part of one object; a
    * JSONException from either helper leaves the result null.
    */
   public static VariantBinding parseVariantBinding(String json) {
      VariantBinding variantBinding = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         AdBase ad = AdEventFields.position(jsonObject);
         AdIdentity id = AdEventFields.client(jsonObject);
         variantBinding = new VariantBinding(ad, id);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return variantBinding;
   }

   /**
    * Same reads as parseVariantBinding; only the result type differs.
    */
   public static MediaPair parseMediaPair(String json) {
      MediaPair mediaPair = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         AdBase ad = AdEventFields.position(jsonObject);
         AdIdentity id = AdEventFields.client(jsonObject);
         mediaPair = new MediaPair(ad, id);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return mediaPair;
   }

   /**
    * Never returns null: the fields start at zero, and each read overwrites one in order. A
    * failure keeps what was read before it, so {"bufferPercent":40} gives (40, 0.0, 0.0).
    */
   public static BufferChange parseBufferChange(String json) {
      int bufferPercent = 0;
      double position = 0.0D;
      double duration = 0.0D;

      try {
         JSONObject jsonObject = new JSONObject(json);
         // getInt narrows a numeric value, so 42.9 becomes 42.
         bufferPercent = jsonObject.getInt("bufferPercent");
         position = jsonObject.getDouble("position");
         duration = jsonObject.getDouble("duration");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return new BufferChange(bufferPercent, position, duration);
   }

   /**
    * Both creativetype and tag are required here, unlike parseSegment where creativetype is
    * optional.
    */
   public static LabelledVariant parseLabelledVariant(String json) {
      LabelledVariant labelledVariant = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         AdIdentity id = AdEventFields.client(jsonObject);
         String type = jsonObject.getString("creativetype");
         String tag = jsonObject.getString("tag");
         labelledVariant = new LabelledVariant(id, type, tag);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return labelledVariant;
   }

   public static BoundVariant parseBoundVariant(String json) {
      BoundVariant boundVariant = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         AdBase adBase = AdEventFields.position(jsonObject);
         AdIdentity adIdentity = AdEventFields.client(jsonObject);
         // A missing offset becomes "" rather than null, so callers get a non-null string.
         String offset = jsonObject.optString("offset", "");
         String tag = jsonObject.getString("tag");
         boundVariant = new BoundVariant(adBase, adIdentity, offset, tag);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return boundVariant;
   }

   /**
    * The state names are upper-cased and matched against PlayerState constants, e.g. "playing"
    * becomes PLAYING.
    */
   public static NamedSourcePair parseNamedSourcePair(String json) {
      NamedSourcePair namedSourcePair = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         String type = jsonObject.getString("creativetype");
         // Locale.US keeps the case mapping fixed, so a default locale with its own rules for i
         // cannot change the constant name. A name with no matching constant makes valueOf throw
         // IllegalArgumentException, which this catch does not handle, so it reaches the caller.
         PlayerState playerState = PlayerState.valueOf(jsonObject.getString("newstate").toUpperCase(Locale.US));
         PlayerState prevState = PlayerState.valueOf(jsonObject.getString("oldstate").toUpperCase(Locale.US));
         String tag = jsonObject.getString("tag");
         namedSourcePair = new NamedSourcePair(type, playerState, prevState, tag);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return namedSourcePair;
   }

   /**
    * adbreaks must be present and be an array; its elements are parsed by AdBreak.parseList.
    */
   public static VariantList parseVariantList(String json) {
      VariantList variantList = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         String tag = jsonObject.getString("tag");
         AdIdentity adIdentity = AdEventFields.client(jsonObject);
         List<AdBreak> adbreaks = AdBreak.parseList(jsonObject.getJSONArray("adbreaks"));
         variantList = new VariantList(adIdentity, adbreaks, tag);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return variantList;
   }

   /**
    * Reads exactly the same keys as parseNamedSourcePair and only builds a different type.
    */
   public static SourcePair parseSourcePair(String json) {
      SourcePair sourcePair = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         String type = jsonObject.getString("creativetype");
         PlayerState playerState = PlayerState.valueOf(jsonObject.getString("newstate").toUpperCase(Locale.US));
         PlayerState prevState = PlayerState.valueOf(jsonObject.getString("oldstate").toUpperCase(Locale.US));
         String tag = jsonObject.getString("tag");
         sourcePair = new SourcePair(type, playerState, prevState, tag);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return sourcePair;
   }

   /**
    * The companions array is required; each element must be a JSON object, or getJSONObject throws
    * and the whole section is null.
    */
   public static PlaylistSection parsePlaylistSection(String json) {
      PlaylistSection playlistSection = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         String tag = jsonObject.getString("tag");
         JSONArray companionJsonArray = jsonObject.getJSONArray("companions");

         ArrayList<CompanionAd> companions = new ArrayList<>();
         // Keeps the array's order, so companions.get(i) matches element i of the JSON.
         for (int c = 0; c < companionJsonArray.length(); ++c) {
            JSONObject companionJsonObject = companionJsonArray.getJSONObject(c);
            CompanionAd companionAd = CompanionAd.parseJson(companionJsonObject);
            companions.add(companionAd);
         }

         playlistSection = new PlaylistSection(tag, companions);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return playlistSection;
   }

   /**
    * items is required; method and relatedFile fall back to "" when absent.
    */
   public static TrackInfo parseTrackInfo(String json) {
      TrackInfo trackInfo = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         List<PlaylistItem2> playlistItems = PlaylistItem2.parseList(jsonObject.getJSONArray("items"));
         String feedId = jsonObject.optString("method", "");
         String key = jsonObject.optString("relatedFile", "");
         trackInfo = new TrackInfo(feedId, key, playlistItems);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return trackInfo;
   }

   /**
    * Returns a holder with "" when the text is not valid JSON or has no method string.
    */
   public static TitleHolder parseTitleHolder(String json) {
      String title;
      try {
         JSONObject jsonObject = new JSONObject(json);
         title = jsonObject.getString("method");
      } catch (JSONException e) {
         title = "";
         e.printStackTrace();
      }

      return new TitleHolder(title);
   }

   /**
    * item is required. auto defaults to true and position to 0 when absent, so {"item":{...}}
    * gives (item, true, 0).
    */
   public static TrackState parseTrackState(String json) {
      TrackState trackState = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         PlaylistItem2 currentItem = PlaylistItem2.parseJson(jsonObject.getJSONObject("item"));
         boolean withReason = jsonObject.optBoolean("auto", true);
         int index = jsonObject.optInt("position", 0);
         trackState = new TrackState(currentItem, withReason, index);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return trackState;
   }

   /**
    * Same key and fallback as parseTitleHolder: method, or "" on failure.
    */
   public static NameValue parseNameValue(String json) {
      String name;
      try {
         JSONObject jsonObject = new JSONObject(json);
         name = jsonObject.getString("method");
      } catch (JSONException e) {
         name = "";
         e.printStackTrace();
      }

      return new NameValue(name);
   }

   /**
    * Starts at 1.0, so bad or missing input reads as normal speed. A value of 1.5 is cast from
    * double to float as 1.5f.
    */
   public static float parsePlaybackRate(String json) {
      float playbackRate = 1.0F;

      try {
         JSONObject jsonObject = new JSONObject(json);
         playbackRate = (float) jsonObject.getDouble("playbackRate");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return playbackRate;
   }

   /**
    * Parses the text itself, so each of its callers needs only the raw string. JSONException is
    * left to the caller to catch.
    */
   private static PlayerState parseOldState(String json) throws JSONException {
      JSONObject jsonObject = new JSONObject(json);
      return readOldState(jsonObject);
   }

   /**
    * Uses the same Locale.US upper-casing as the other state reads, and the same
    * IllegalArgumentException for unknown names.
    */
   private static PlayerState readOldState(JSONObject jsonObject) throws JSONException {
      return PlayerState.valueOf(jsonObject.getString("oldstate").toUpperCase(Locale.US));
   }

   /**
    * setupTime falls back to 0.0 when missing or when the text is not JSON.
    */
   public static PositionValue parsePositionValue(String json) {
      double setupTime;
      try {
         JSONObject jsonObject = new JSONObject(json);
         setupTime = jsonObject.getDouble("setupTime");
      } catch (JSONException e) {
         e.printStackTrace();
         setupTime = 0.0D;
      }

      return new PositionValue(setupTime);
   }

   /**
    * Falls back to "" when message is absent or the text fails to parse.
    */
   public static LabelValue parseLabelValue(String json) {
      String message;
      try {
         JSONObject jsonObject = new JSONObject(json);
         message = jsonObject.getString("message");
      } catch (JSONException e) {
         e.printStackTrace();
         message = "";
      }

      return new LabelValue(message);
   }

   /**
    * Both index and item are required; either failing gives null.
    */
   public static IndexedTrack parseIndexedTrack(String json) {
      IndexedTrack indexedTrack = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         int index = jsonObject.getInt("index");
         PlaylistItem2 item = PlaylistItem2.parseJson(jsonObject.getJSONObject("item"));
         indexedTrack = new IndexedTrack(index, item);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return indexedTrack;
   }

   /**
    * Reads only oldstate; any other state key in the JSON is ignored.
    */
   public static ViewRef parseViewRef(String json) {
      ViewRef viewRef = null;

      try {
         PlayerState playerState = parseOldState(json);
         viewRef = new ViewRef(playerState);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return viewRef;
   }

   /**
    * Same oldstate-only read as parseViewRef, wrapped in a different type.
    */
   public static ModelRef parseModelRef(String json) {
      ModelRef modelRef = null;

      try {
         PlayerState playerState = parseOldState(json);
         modelRef = new ModelRef(playerState);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return modelRef;
   }

   /**
    * Same oldstate-only read as parseViewRef.
    */
   public static SourceRef parseSourceRef(String json) {
      SourceRef sourceRef = null;

      try {
         PlayerState playerState = parseOldState(json);
         sourceRef = new SourceRef(playerState);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return sourceRef;
   }

   /**
    * Same oldstate-only read as parseViewRef.
    */
   public static ConfigRef parseConfigRef(String json) {
      ConfigRef cfgRef = null;

      try {
         PlayerState playerState = parseOldState(json);
         cfgRef = new ConfigRef(playerState);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return cfgRef;
   }

   public static ItemList parseItemList(String json) {
      ItemList itemList = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         // Passes the whole object rather than an array, so AudioTrackLabel.parseList chooses
         // which key holds the list.
         List<AudioTrackLabel> list = AudioTrackLabel.parseList(jsonObject);
         itemList = new ItemList(list);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return itemList;
   }

   /**
    * currentQuality defaults to 0 on failure, so the first index stands in for missing data.
    */
   public static IndexValue parseIndexValue(String json) {
      int index = 0;

      try {
         JSONObject jsonObject = new JSONObject(json);
         index = jsonObject.getInt("currentQuality");
      } catch (JSONException e) {
         e.printStackTrace();
      }
      return new IndexValue(index);
   }

   public static QualitySelection parseQualitySelection(String json) {
      QualitySelection qualitySelection = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         // Only a case-insensitive "manual" gives MANUAL; an absent mode or any other text gives
         // AUTO.
         QualitySelection.SelectionMode selectionMode = jsonObject.optString("mode", "").equalsIgnoreCase("manual")
                 ? QualitySelection.SelectionMode.MANUAL
                 : QualitySelection.SelectionMode.AUTO;
         String reason = jsonObject.optString("reason", "");
         // Each reason is matched case-insensitively in turn. "Initial Choice" gives INITIAL,
         // "API" gives API and "auto" gives AUTO; an empty or other reason gives UNKNOWN.
         QualitySelection.SelectionSource selectionSource = reason.equalsIgnoreCase("initial choice") ? QualitySelection.SelectionSource.INITIAL
                 : reason.equalsIgnoreCase("api") ? QualitySelection.SelectionSource.API
                 : reason.equalsIgnoreCase("auto")  ? QualitySelection.SelectionSource.AUTO
                 : QualitySelection.SelectionSource.UNKNOWN;

         // optJSONObject returns null when level is absent or not an object, so level stays null
         // instead of failing the whole selection.
         JSONObject levelJsonObject = jsonObject.optJSONObject("level");
         AudioTrackLabel level = levelJsonObject != null ? AudioTrackLabel.parseJson(levelJsonObject) : null;
         qualitySelection = new QualitySelection(selectionMode, selectionSource, level);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return qualitySelection;
   }

   public static CaptionList parseCaptionList(String json) {
      CaptionList captionList = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         // As in parseItemList, the whole object is handed over and CaptionTrack.parseList reads
         // the list from it.
         List<CaptionTrack> list = CaptionTrack.parseList(jsonObject);
         captionList = new CaptionList(list);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return captionList;
   }

   /**
    * mute defaults to false, so unreadable input reads as not muted.
    */
   public static FlagValue parseFlagValue(String json) {
      boolean mute;
      try {
         JSONObject jsonObject = new JSONObject(json);
         mute = jsonObject.getBoolean("mute");
      } catch (JSONException e) {
         e.printStackTrace();
         mute = false;
      }

      return new FlagValue(mute);
   }

   /**
    * currentTrack defaults to 0 on failure.
    */
   public static SlotIndex parseSlotIndex(String json) {
      int trackIndex;
      try {
         JSONObject jsonObject = new JSONObject(json);
         trackIndex = jsonObject.getInt("currentTrack");
      } catch (JSONException e) {
         e.printStackTrace();
         trackIndex = 0;
      }

      return new SlotIndex(trackIndex);
   }

   /**
    * track defaults to 0 on failure.
    */
   public static CountHolder parseCountHolder(String json) {
      int track;
      try {
         JSONObject jsonObject = new JSONObject(json);
         track = jsonObject.getInt("track");
      } catch (JSONException e) {
         e.printStackTrace();
         track = 0;
      }

      return new CountHolder(track);
   }

   public static RequestRef parseRequestRef(String json) {
      RequestRef requestRef = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         // metadata must be an object; if it is absent or of another type, the result is null.
         JSONObject metadataJsonObject = jsonObject.getJSONObject("metadata");
         Metadata metadata = Metadata.parseJson(metadataJsonObject);
         requestRef = new RequestRef(metadata);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return requestRef;
   }

   /**
    * loadTime defaults to 0.0 on failure.
    */
   public static DurationValue parseDurationValue(String json) {
      double loadTime;
      try {
         JSONObject jsonObject = new JSONObject(json);
         loadTime = jsonObject.getDouble("loadTime");
      } catch (JSONException e) {
         e.printStackTrace();
         loadTime = 0.0D;
      }

      return new DurationValue(loadTime);
   }

   public static OffsetValue parseOffsetValue(String json) {
      double offset;
      try {
         JSONObject jsonObject = new JSONObject(json);
         // optDouble does not throw for a missing key but yields NaN. So 0.0 comes only from text
         // that is not valid JSON, while {} gives NaN.
         offset = jsonObject.optDouble("position");
      } catch (JSONException e) {
         e.printStackTrace();
         offset = 0.0D;
      }

      return new OffsetValue(offset);
   }

   /**
    * Never null; a failed read keeps the earlier value, so {"position":3.5} gives (3.5, 0.0).
    */
   public static Coordinates parseCoordinates(String json) {
      double position = 0.0D;
      double offset = 0.0D;

      try {
         JSONObject jsonObject = new JSONObject(json);
         position = jsonObject.getDouble("position");
         offset = jsonObject.getDouble("offset");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return new Coordinates(position, offset);
   }

   /**
    * Same partial-read rule as parseCoordinates: {"position":10} gives (10.0, 0.0).
    */
   public static PositionDuration parsePositionDuration(String json) {

      double position = 0.0D;
      double duration = 0.0D;

      try {
         JSONObject jsonObject = new JSONObject(json);
         position = jsonObject.getDouble("position");
         duration = jsonObject.getDouble("duration");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return new PositionDuration(position, duration);
   }

   /**
    * fullscreen defaults to false on failure.
    */
   public static EnabledFlag parseEnabledFlag(String json) {
      boolean fullscreen;
      try {
         JSONObject jsonObject = new JSONObject(json);
         fullscreen = jsonObject.getBoolean("fullscreen");
      } catch (JSONException e) {
         e.printStackTrace();
         fullscreen = false;
      }

      return new EnabledFlag(fullscreen);
   }

   /**
    * All reads are opt calls, so only text that is not valid JSON gives null.
    */
   public static KeyValueTag parseKeyValueTag(String json) {
      KeyValueTag keyValueTag = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         // The fallback is worked out before the lookup. tag wins when present, then vmap, then
         // "unknown": {"vmap":"x"} gives key "x" and {} gives "unknown".
         String key = jsonObject.optString("tag", jsonObject.optString("vmap", "unknown"));
         String value = jsonObject.optString("message", "unknown");
         keyValueTag = new KeyValueTag(key, value);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return keyValueTag;
   }

   /**
    * Never null. The tag is read before creativetype, so a missing creativetype keeps the tag and
    * leaves the value "".
    */
   public static NameValuePair parseNameValuePair(String json) {
      String name = "";
      String value = "";

      try {
         JSONObject jsonObject = new JSONObject(json);
         name = jsonObject.getString("tag");
         value = jsonObject.getString("creativetype");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return new NameValuePair(name, value);
   }

   /**
    * Reads the same keys as parseVariantAttribute. Both pass tag before creativetype to their
    * constructors.
    */
   public static VariantTag parseVariantTag(String json) {
      VariantTag variantTag = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         AdIdentity id = AdEventFields.client(jsonObject);
         String tag = jsonObject.getString("tag");
         String type = jsonObject.getString("creativetype");
         variantTag = new VariantTag(id, tag, type);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return variantTag;
   }

   /**
    * Same reads as parseVariantTag, but each field can be changed apart from that method.
    */
   public static VariantAttribute parseVariantAttribute(String json) {
      VariantAttribute variantAttribute = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         AdIdentity id = AdEventFields.client(jsonObject);
         String attr = jsonObject.getString("tag");
         String value = jsonObject.getString("creativetype");
         variantAttribute = new VariantAttribute(id, attr, value);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return variantAttribute;
   }

   /**
    * Only tag is required among the direct reads; most other string fields default to null when
    * absent. The nested vmap read and the two boolean reads can still throw when the key is
    * present with a value of the wrong type.
    */
   public static MediaItem parseMediaItem(String json) {
      MediaItem mediaItem = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         AdBase adBase = AdEventFields.position(jsonObject);
         String adSystem = jsonObject.optString("adsystem", null);
         String title = jsonObject.optString("adtitle", null);
         String url = jsonObject.optString("clickThroughUrl", null);
         AdIdentity id = AdEventFields.client(jsonObject);
         String creativeType = jsonObject.optString("creativetype", null);
         String linear = jsonObject.optString("linear", null);
         // optJSONObject gives null when mediafile is absent or not an object, and that null goes
         // straight to MediaFile.parseJson.
         MediaFile mediaFile = MediaFile.parseJson(jsonObject.optJSONObject("mediafile"));
         String tag = jsonObject.getString("tag");
         String version = jsonObject.optString("vastversion", null);
         String wrapper = jsonObject.optString("wrapper", null);
         // Checking has first keeps an absent vmap as null; a vmap present but not an object
         // throws, and the whole item becomes null.
         VmapInfo vmapInfo = jsonObject.has("vmap") ? VmapInfo.parseJson(jsonObject.getJSONObject("vmap")) : null;
         String universalAdIdRegistry = jsonObject.optString("universalAdIdRegistry", null);
         String universalAdIdValue = jsonObject.optString("universalAdIdValue", null);
         // A boxed Boolean keeps three states: absent gives null, which stays distinct from an
         // explicit false.
         Boolean conditionalAdOptOut = jsonObject.has("conditionalAdOptOut") ? jsonObject.getBoolean("conditionalAdOptOut") : null;
         JSONArray categoriesJsonArray = jsonObject.optJSONArray("categories");
         String[] categories = null;
         // An absent array leaves categories null, and an empty array gives a zero-length array,
         // so callers can tell the two apart.
         if(categoriesJsonArray != null) {
            categories = new String[categoriesJsonArray.length()];
            for(int i = 0; i < categoriesJsonArray.length(); i++) {
               categories[i] = categoriesJsonArray.getString(i);
            }
         }
         // Same three-state rule as conditionalAdOptOut: null means the key was absent.
         Boolean mediaFileCompliance = jsonObject.has("mediaFileCompliance") ? jsonObject.getBoolean("mediaFileCompliance") : null;
         JSONArray nonComplianceReasonsJsonArray = jsonObject.optJSONArray("nonComplianceReasons");
         String[] nonComplianceReasons = null;
         // Copied element by element in order, like categories; absent stays null.
         if(nonComplianceReasonsJsonArray != null) {
            nonComplianceReasons = new String[nonComplianceReasonsJsonArray.length()];
            for(int i = 0; i < nonComplianceReasonsJsonArray.length(); i++) {
               nonComplianceReasons[i] = nonComplianceReasonsJsonArray.getString(i);
            }
         }

         mediaItem = new MediaItem(adBase, adSystem, title, url, id, creativeType, linear, mediaFile, tag, version, wrapper, vmapInfo,
                                   universalAdIdRegistry, universalAdIdValue, conditionalAdOptOut, categories,
                                   mediaFileCompliance, nonComplianceReasons);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return mediaItem;
   }

   /**
    * Reads the controls key; it defaults to false when absent, not a boolean, or when the text
    * fails to parse.
    */
   public static ActiveFlag parseActiveFlag(String json) {
      boolean checked;
      try {
         JSONObject jsonObject = new JSONObject(json);
         checked = jsonObject.getBoolean("controls");
      } catch (JSONException e) {
         e.printStackTrace();
         checked = false;
      }

      return new ActiveFlag(checked);
   }

}

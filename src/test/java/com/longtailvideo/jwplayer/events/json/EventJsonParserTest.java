/*
 * Exercises EventJsonParser's static parse methods, each of which turns one JSON event payload
 * into a holder object. Field values are checked through reflection. The tests cover player state,
 * time, seek, buffer, playlist, quality, caption, metadata and ad payloads. The last test checks
 * fallbacks: some parsers return null on bad input, while others return an object holding
 * defaults.
 */
package com.longtailvideo.jwplayer.events.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.longtailvideo.jwplayer.media.ads.AdBase;
import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.media.ads.AdIdentity;
import com.longtailvideo.jwplayer.model.IndexedTrack;
import com.longtailvideo.jwplayer.model.MediaItem;
import com.longtailvideo.jwplayer.model.PositionDuration;
import com.longtailvideo.jwplayer.model.QualitySelection;
import com.longtailvideo.jwplayer.model.Segment;
import com.longtailvideo.jwplayer.web.PlayerState;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventJsonParserTest {

  /** Reads a private field: most event holders have no getters. */
  private static Object field(Object o, String name) throws Exception {
    // getDeclaredField looks only at the object's own class, so a field declared in a superclass
    // would throw NoSuchFieldException here.
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  @Test
  public void stateEvents() throws Exception {
    // Lowercase state strings map to PlayerState constants.
    assertEquals(PlayerState.PAUSED, field(EventJsonParser.parseViewRef("{\"oldstate\":\"paused\"}"), "oldState"));
    assertEquals(PlayerState.BUFFERING, field(EventJsonParser.parseSourceRef("{\"oldstate\":\"buffering\"}"), "oldState"));
    // newstate lands in primary and oldstate in secondary.
    Object adPlay = EventJsonParser.parseNamedSourcePair("{\"creativetype\":\"video/mp4\",\"newstate\":\"playing\",\"oldstate\":\"idle\",\"tag\":\"t\"}");
    assertEquals(PlayerState.PLAYING, field(adPlay, "primary"));
    assertEquals(PlayerState.IDLE, field(adPlay, "secondary"));
  }

  @Test
  public void timeSeekAndBuffer() throws Exception {
    PositionDuration time = EventJsonParser.parsePositionDuration("{\"position\":12.5,\"duration\":60}");
    assertEquals(12.5, time.getPosition(), 0);
    assertEquals(60, time.getDuration(), 0);
    // The offset 30 is stored as the Double 30.0 in offsetY; the position is not checked.
    Object seek = EventJsonParser.parseCoordinates("{\"position\":3,\"offset\":30}");
    assertEquals(30.0, field(seek, "offsetY"));
    // Here position is read into a field named offset.
    assertEquals(30.0, field(EventJsonParser.parseOffsetValue("{\"position\":30}"), "offset"));
    // assertEquals on Objects compares boxed types, so bufferPercent must be an Integer 40 while
    // duration must be a Double 9.0.
    Object buffer = EventJsonParser.parseBufferChange("{\"bufferPercent\":40,\"position\":1,\"duration\":9}");
    assertEquals(40, field(buffer, "bufferPercent"));
    assertEquals(9.0, field(buffer, "duration"));
  }

  @Test
  public void playlistItemWithAdSchedule() {
    // A tag given as an array and a tag given as a single string both become a List of tags.
    IndexedTrack item = EventJsonParser.parseIndexedTrack("{\"index\":2,\"item\":{\"file\":\"v.mp4\",\"mediaid\":\"m1\","
        + "\"adschedule\":[{\"offset\":\"pre\",\"tag\":[\"a\",\"b\"]},{\"offset\":\"10\",\"tag\":\"c\"}]}}");
    assertEquals(2, item.getIndex());
    assertEquals("m1", item.getTrack().getMediaId());
    List<AdBreak> schedule = item.getTrack().getAdSchedule();
    assertEquals(Arrays.asList("a", "b"), schedule.get(0).getTag());
    // The numeric offset is kept as the string "10".
    assertEquals("10", schedule.get(1).getOffset());
    assertEquals(Arrays.asList("c"), schedule.get(1).getTag());
  }

  @Test
  public void qualityCaptionsAudioAndMetadata() throws Exception {
    List<?> levels = EventJsonParser.parseItemList("{\"levels\":[{\"label\":\"Auto\"},{\"label\":\"720p\",\"bitrate\":2000}]}").getItems();
    assertEquals("720p", field(levels.get(1), "label"));
    assertEquals(1, EventJsonParser.parseIndexValue("{\"currentQuality\":1}").getIndex());
    // mode and reason map to SelectionMode.MANUAL and SelectionSource.API, and the nested level
    // object's label is kept.
    QualitySelection quality = EventJsonParser.parseQualitySelection("{\"mode\":\"manual\",\"reason\":\"api\",\"level\":{\"label\":\"360p\"}}");
    assertEquals(QualitySelection.SelectionMode.MANUAL, field(quality, "mode"));
    assertEquals(QualitySelection.SelectionSource.API, field(quality, "source"));
    assertEquals("360p", field(field(quality, "level"), "label"));
    List<?> captions = EventJsonParser.parseCaptionList("{\"tracks\":[{\"id\":\"off\",\"label\":\"Off\"},{\"id\":\"en\",\"label\":\"English\"}]}")
        .getCaptions();
    assertEquals("English", field(captions.get(1), "label"));
    // track is read as a count and currentTrack as an index.
    assertEquals(1, EventJsonParser.parseCountHolder("{\"track\":1}").getCount());
    assertEquals(3, EventJsonParser.parseSlotIndex("{\"currentTrack\":3}").getIndex());
    // The metadata object is kept as a JSONObject in the request's values field, so the number
    // 1280 reads back as "1280" through getString.
    Object meta = field(EventJsonParser.parseRequestRef("{\"metadata\":{\"width\":1280}}"), "request");
    assertEquals("1280", ((org.json.JSONObject) field(meta, "values")).getString("width"));
    assertEquals("Cannot load", EventJsonParser.parseLabelValue("{\"message\":\"Cannot load\"}").getLabel());
  }

  @Test
  public void adEvents() throws Exception {
    // Client googima maps to AdIdentity.IMA, and with no sequence key the sequence is -1.
    Segment adTime = EventJsonParser.parseSegment("{\"client\":\"googima\",\"duration\":30,\"position\":5,\"tag\":\"t\"}");
    assertEquals(30, adTime.getDuration(), 0);
    assertEquals(5, adTime.getPosition(), 0);
    assertEquals(AdIdentity.IMA, field(adTime, "client"));
    assertEquals(-1, field(adTime, "sequence"));
    // adposition mid maps to AdBase.MID, and the offset string "30" is stored in name.
    Object request = EventJsonParser.parseBoundVariant("{\"client\":\"vast\",\"adposition\":\"mid\",\"offset\":\"30\",\"tag\":\"t\"}");
    assertEquals(AdBase.MID, field(request, "descriptor"));
    assertEquals("30", field(request, "name"));
    Object schedule = EventJsonParser.parseVariantList("{\"client\":\"vast\",\"tag\":\"t\",\"adbreaks\":[{\"offset\":\"post\",\"tag\":\"x\"}]}");
    assertEquals("post", ((List<AdBreak>) field(schedule, "entries")).get(0).getOffset());
    // The nested mediafile object, the categories array and the opt-out flag are each carried into
    // the MediaItem's fields.
    MediaItem impression = EventJsonParser.parseMediaItem("{\"client\":\"vast\",\"adposition\":\"pre\",\"adsystem\":\"Acme\",\"tag\":\"t\","
        + "\"mediafile\":{\"file\":\"ad.mp4\"},\"categories\":[\"c1\"],\"conditionalAdOptOut\":true}");
    assertEquals("Acme", field(impression, "adSystem"));
    assertEquals("ad.mp4", field(field(impression, "mediaFile"), "file"));
    assertEquals("c1", ((String[]) field(impression, "categories"))[0]);
    assertEquals(true, field(impression, "conditionalAdOptOut"));
    assertEquals("v", field(EventJsonParser.parseKeyValueTag("{\"vmap\":\"v\"}"), "name"));
  }

  @Test
  public void malformedJsonGivesDefaults() throws Exception {
    // Truncated JSON, non-JSON text and an unknown ad client each give null from these parsers.
    assertNull(EventJsonParser.parseSegment("{"));
    assertNull(EventJsonParser.parseIndexedTrack("not json"));
    assertNull(EventJsonParser.parseLabelledVariant("{\"client\":\"unknown\",\"creativetype\":\"c\",\"tag\":\"t\"}"));
    // Other parsers give defaults instead: position 0, playback rate 1.0, an empty label, enabled
    // false and a value of "unknown".
    assertEquals(0, EventJsonParser.parsePositionDuration("{").getPosition(), 0);
    assertEquals(1.0f, EventJsonParser.parsePlaybackRate("{}"), 0);
    assertEquals("", EventJsonParser.parseLabelValue("{}").getLabel());
    // "[]" is valid JSON but not an object, and it still yields the default.
    assertEquals(false, EventJsonParser.parseEnabledFlag("[]").getEnabled());
    assertEquals("unknown", field(EventJsonParser.parseKeyValueTag("{}"), "value"));
  }
}

package com.longtailvideo.jwplayer.i.json;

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
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  @Test
  public void stateEvents() throws Exception {
    assertEquals(PlayerState.PAUSED, field(a_2.d("{\"oldstate\":\"paused\"}"), "view"));
    assertEquals(PlayerState.BUFFERING, field(a_2.f("{\"oldstate\":\"buffering\"}"), "source"));
    Object adPlay = a_2.G("{\"creativetype\":\"video/mp4\",\"newstate\":\"playing\",\"oldstate\":\"idle\",\"tag\":\"t\"}");
    assertEquals(PlayerState.PLAYING, field(adPlay, "primary"));
    assertEquals(PlayerState.IDLE, field(adPlay, "secondary"));
  }

  @Test
  public void timeSeekAndBuffer() throws Exception {
    PositionDuration time = a_2.s("{\"position\":12.5,\"duration\":60}");
    assertEquals(12.5, time.getPosition(), 0);
    assertEquals(60, time.getDuration(), 0);
    Object seek = a_2.r("{\"position\":3,\"offset\":30}");
    assertEquals(30.0, field(seek, "offsetY"));
    assertEquals(30.0, field(a_2.q("{\"position\":30}"), "offset"));
    Object buffer = a_2.D("{\"bufferPercent\":40,\"position\":1,\"duration\":9}");
    assertEquals(40, field(buffer, "bufferPercent"));
    assertEquals(9.0, field(buffer, "duration"));
  }

  @Test
  public void playlistItemWithAdSchedule() {
    IndexedTrack item = a_2.c("{\"index\":2,\"item\":{\"file\":\"v.mp4\",\"mediaid\":\"m1\","
        + "\"adschedule\":[{\"offset\":\"pre\",\"tag\":[\"a\",\"b\"]},{\"offset\":\"10\",\"tag\":\"c\"}]}}");
    assertEquals(2, item.getIndex());
    assertEquals("m1", item.getTrack().getMediaId());
    List<AdBreak> schedule = item.getTrack().getAdSchedule();
    assertEquals(Arrays.asList("a", "b"), schedule.get(0).getTag());
    assertEquals("10", schedule.get(1).getOffset());
    assertEquals(Arrays.asList("c"), schedule.get(1).getTag());
  }

  @Test
  public void qualityCaptionsAudioAndMetadata() throws Exception {
    List<?> levels = a_2.h("{\"levels\":[{\"label\":\"Auto\"},{\"label\":\"720p\",\"bitrate\":2000}]}").getItems();
    assertEquals("720p", field(levels.get(1), "label"));
    assertEquals(1, a_2.i("{\"currentQuality\":1}").getIndex());
    QualitySelection quality = a_2.j("{\"mode\":\"manual\",\"reason\":\"api\",\"level\":{\"label\":\"360p\"}}");
    assertEquals(QualitySelection.SelectionMode.MANUAL, field(quality, "mode"));
    assertEquals(QualitySelection.SelectionSource.API, field(quality, "source"));
    assertEquals("360p", field(field(quality, "level"), "label"));
    List<?> captions = a_2.k("{\"tracks\":[{\"id\":\"off\",\"label\":\"Off\"},{\"id\":\"en\",\"label\":\"English\"}]}")
        .getCaptions();
    assertEquals("English", field(captions.get(1), "label"));
    assertEquals(1, a_2.n("{\"track\":1}").getCount());
    assertEquals(3, a_2.m("{\"currentTrack\":3}").getIndex());
    Object meta = field(a_2.o("{\"metadata\":{\"width\":1280}}"), "request");
    assertEquals("1280", ((org.json.JSONObject) field(meta, "values")).getString("width"));
    assertEquals("Cannot load", a_2.b("{\"message\":\"Cannot load\"}").getLabel());
  }

  @Test
  public void adEvents() throws Exception {
    Segment adTime = a_2.A("{\"client\":\"googima\",\"duration\":30,\"position\":5,\"tag\":\"t\"}");
    assertEquals(30, adTime.getStart(), 0);
    assertEquals(5, adTime.getEnd(), 0);
    assertEquals(AdIdentity.IMA, field(adTime, "variant"));
    assertEquals(-1, field(adTime, "index"));
    Object request = a_2.F("{\"client\":\"vast\",\"adposition\":\"mid\",\"offset\":\"30\",\"tag\":\"t\"}");
    assertEquals(AdBase.MID, field(request, "descriptor"));
    assertEquals("30", field(request, "name"));
    Object schedule = a_2.H("{\"client\":\"vast\",\"tag\":\"t\",\"adbreaks\":[{\"offset\":\"post\",\"tag\":\"x\"}]}");
    assertEquals("post", ((List<AdBreak>) field(schedule, "entries")).get(0).getOffset());
    MediaItem impression = a_2.y("{\"client\":\"vast\",\"adposition\":\"pre\",\"adsystem\":\"Acme\",\"tag\":\"t\","
        + "\"mediafile\":{\"file\":\"ad.mp4\"},\"categories\":[\"c1\"],\"conditionalAdOptOut\":true}");
    assertEquals("Acme", field(impression, "title"));
    assertEquals("ad.mp4", field(field(impression, "category"), "file"));
    assertEquals("c1", ((String[]) field(impression, "tags"))[0]);
    assertEquals(true, field(impression, "live"));
    assertEquals("v", field(a_2.u("{\"vmap\":\"v\"}"), "name"));
  }

  @Test
  public void malformedJsonGivesDefaults() throws Exception {
    assertNull(a_2.A("{"));
    assertNull(a_2.c("not json"));
    assertNull(a_2.E("{\"client\":\"unknown\",\"creativetype\":\"c\",\"tag\":\"t\"}"));
    assertEquals(0, a_2.s("{").getPosition(), 0);
    assertEquals(1.0f, a_2.O("{}"), 0);
    assertEquals("", a_2.b("{}").getLabel());
    assertEquals(false, a_2.t("[]").getEnabled());
    assertEquals("unknown", field(a_2.u("{}"), "value"));
  }
}

/*
 * Checks how AdBreakOffset turns an ad break's offset text into milliseconds and how calculated
 * offsets sort.
 */
package com.longtailvideo.jwplayer.ads;

import static org.junit.Assert.assertEquals;

import com.longtailvideo.jwplayer.media.ads.AdBreak;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBreakOffsetTest {

  private static AdBreakOffset offset(String value) throws Exception {
    JSONArray json = new JSONArray().put(new JSONObject().put("offset", value).put("tag", "t"));
    // Wraps the first break parsed from a one-entry JSON array with this offset and tag t.
    return new AdBreakOffset(AdBreak.parseList(json).get(0));
  }

  private static long ms(String value, long duration) throws Exception {
    return offset(value).calculateOffset(duration);
  }

  @Test
  public void offsetsInMilliseconds() throws Exception {
    // pre maps to -1, post to -2 in any letter case, and text that fits no form to -3.
    assertEquals(-1, ms("pre", 60000));
    assertEquals(-2, ms("POST", 60000));
    assertEquals(30000, ms("50%", 60000));
    // 50% of 1999 ms is 999.5, kept as 999, so percentages round down.
    assertEquals(999, ms("50%", 1999));
    // Timecode 1 h 2 min 3.5 s is 3600000 + 120000 + 3500 = 3723500 ms; fixed times ignore the
    // duration.
    assertEquals(3723500, ms("01:02:03.5", 0));
    assertEquals(5123, ms("00:00:05.123", 0));
    assertEquals(65000, ms("00:01:05", 0));
    assertEquals(5250, ms("5.25", 0));
    assertEquals(5500, ms("5.5", 0));
    assertEquals(12000, ms("12", 0));
    assertEquals(-3, ms("soon", 0));
  }

  @Test
  public void breaksSortPreThenTimeThenPost() throws Exception {
    List<AdBreakOffset> breaks = new ArrayList<>();
    for (String s : new String[] {"post", "30", "pre", "10%"}) {
      AdBreakOffset b = offset(s);
      // compareTo needs the offset calculated first, as the last test shows; 10% of 60000 gives
      // 6000, which sorts before 30 s.
      b.calculateOffset(60000);
      breaks.add(b);
    }
    Collections.sort(breaks);
    assertEquals("pre", breaks.get(0).adBreak.getOffset());
    assertEquals("10%", breaks.get(1).adBreak.getOffset());
    assertEquals("30", breaks.get(2).adBreak.getOffset());
    assertEquals("post", breaks.get(3).adBreak.getOffset());
  }

  @Test(expected = UnsupportedOperationException.class)
  public void unknownOffsetCannotBeCompared() throws Exception {
    offset("pre").compareTo(offset("post"));
  }
}

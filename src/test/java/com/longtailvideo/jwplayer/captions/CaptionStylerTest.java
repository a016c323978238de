/*
 * Tests that CaptionStyler copies the system captioning preferences from a Robolectric-shadowed
 * CaptioningManager into the caption style of a PlayerConfig when captioning is on, and leaves the
 * config untouched when it is off. Both tests share one manager and shadow, and each sets the
 * enabled flag itself.
 */
package com.longtailvideo.jwplayer.captions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.accessibility.CaptioningManager;

import com.longtailvideo.jwplayer.config.CaptionStyle;
import com.longtailvideo.jwplayer.config.PlayerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCaptioningManager;

@RunWith(RobolectricTestRunner.class)
public class CaptionStylerTest {

  private final CaptioningManager manager = (CaptioningManager) RuntimeEnvironment.getApplication()
      .getSystemService(Context.CAPTIONING_SERVICE);
  private final ShadowCaptioningManager shadow = Shadow.extract(manager);

  @Test
  public void systemStyleIsAppliedWhenCaptioningIsOn() {
    shadow.setEnabled(true);
    shadow.setFontScale(1.5f);
    // Each colour's alpha byte becomes a 0–100 opacity and the other three bytes become the hex
    // colour. For example, 0x80 (128 of 255) gives 50, 0x40 (64) gives 25 and 0xff gives 100. Edge
    // type 2 comes out as "dropshadow".
    shadow.setUserStyle(0x80ff0000, 0xff000000, 2, 0xff000000, 0x4000ff00, null);
    PlayerConfig config = new PlayerConfig.Builder().build();

    CaptionStyle style = new CaptionStyler(manager).applyStyle(config).getCaptions();

    assertEquals("#ff0000", style.getColor());
    assertEquals(50, style.getFontOpacity());
    assertEquals("#000000", style.getBackgroundColor());
    assertEquals(100, style.getBackgroundOpacity());
    assertEquals("dropshadow", style.getEdgeStyle());
    assertEquals("#00ff00", style.getWindowColor());
    assertEquals(25, style.getWindowOpacity());
    // The 1.5 font scale comes out as a font size of 21.
    assertEquals(21, style.getFontSize());
  }

  @Test
  public void configIsLeftAloneWhenCaptioningIsOff() {
    shadow.setEnabled(false);
    PlayerConfig config = new PlayerConfig.Builder().build();

    new CaptionStyler(manager).applyStyle(config);

    // With captioning off, captions stays null rather than being set to a default style.
    assertNull(config.getCaptions());
  }
}

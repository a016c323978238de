/*
 * Covers PlayerConfig from two sides. The first test builds it from JWPlayerView XML attributes
 * through a fake TypedArray and checks toJson, including which sub-objects appear and which
 * defaults are filled in. The second builds a config in code, changes it after build, copies it
 * and serialises it together with an AnalyticsConfig and LocalizedErrors. The LocalizedErrors read
 * strings from stubbed Resources.
 */
package com.longtailvideo.jwplayer.config;

import static com.longtailvideo.jwplayer.resources.ResourceIds.PlayerViewAttrs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.longtailvideo.jwplayer.analytics.AnalyticsConfig;
import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;
import com.longtailvideo.jwplayer.resources.ResourceIds.ErrorStrings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerConfigTest {

  /** The JWPlayerView XML attributes, by styleable index. */
  private static TypedArray attrs(Map<Integer, Object> values) {
    // Only these four methods are overridden. getString gives null for an index not in the map,
    // while getInt and getBoolean fall back to the caller's default.
    return new TypedArray(RuntimeEnvironment.getApplication().getResources()) {
      @Override public boolean hasValue(int index) { return values.containsKey(index); }
      @Override public String getString(int index) { return (String) values.get(index); }
      @Override public int getInt(int index, int def) { return hasValue(index) ? (Integer) values.get(index) : def; }
      @Override public boolean getBoolean(int index, boolean def) { return hasValue(index) ? (Boolean) values.get(index) : def; }
    };
  }

  @Test
  public void xmlAttributesBuildEverySubConfig() throws Exception {
    Map<Integer, Object> v = new HashMap<>();
    v.put(JWPlayerView_jw_file, "http://media/v.mp4");
    v.put(JWPlayerView_jw_mute, true);
    v.put(JWPlayerView_jw_preload, false);
    v.put(JWPlayerView_jw_captions_fontSize, 20);
    v.put(JWPlayerView_jw_logo_file, "logo.png");
    v.put(JWPlayerView_jw_logo_hide, true);
    v.put(JWPlayerView_jw_skin_name, "seven");
    v.put(JWPlayerView_jw_skin_controlbar_text, "#ffffff");
    v.put(JWPlayerView_jw_related_file, "related.rss");
    v.put(JWPlayerView_jw_related_autoplayTimer, 5);
    v.put(JWPlayerView_jw_sharing_heading, "Share");

    // Builder(TypedArray) reads the attributes, and toJson gives the JSON form of the built
    // config.
    JSONObject json = new PlayerConfig.Builder(attrs(v)).build().toJson();

    assertEquals("http://media/v.mp4", json.getString("file"));
    assertEquals(true, json.getBoolean("mute"));
    assertEquals("none", json.getString("preload"));
    assertEquals(20, json.getJSONObject("captions").getInt("fontSize"));
    assertEquals(true, json.getJSONObject("logo").getBoolean("hide"));
    assertEquals("#ffffff", json.getJSONObject("skin").getJSONObject("controlbar").getString("text"));
    // Only the controlbar text colour was set, so the skin holds no timeslider object: sub-objects
    // appear only for attributes that were given.
    assertFalse(json.getJSONObject("skin").has("timeslider"));
    assertEquals(5, json.getJSONObject("related").getInt("autoplaytimer"));
    assertEquals("Share", json.getJSONObject("sharing").getString("heading"));
    // No advertising attribute was set, yet advertising.client is "vast", so a default client is
    // filled in.
    assertEquals("vast", json.getJSONObject("advertising").getString("client"));
    // repeat was not set, so the key is absent rather than false.
    assertFalse(json.has("repeat"));
  }

  @Test
  public void builtConfigSerialisesWithAnalyticsAndErrors() throws Exception {
    PlaylistItem2 item = PlaylistItem2.parseJson("{\"schedule\":[{\"offset\":\"pre\",\"tag\":\"http://ads/pre\"}]}");
    item.setFile("http://media/v.mp4");
    item.setImage("http://media/v.jpg");
    SkinConfig skin = new SkinConfig.Builder().setUrl("http://skins/s.css").setName("lorvatroSkin.css").build();
    PlayerConfig config = new PlayerConfig.Builder()
        .setSkin(skin).setPlaylist(java.util.Collections.singletonList(item)).setRepeat(true).build();
    CaptionStyle captions = new CaptionStyle.CaptionStyleBuilder().build();
    captions.setColor("#ffff00");
    config.setCaptions(captions);
    config.setControls(false);

    Context app = RuntimeEnvironment.getApplication();
    Resources res = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
        app.getResources().getConfiguration()) {
      @Override public String getString(int id) {
        return id == ErrorStrings.jw_error_bad_connection ? "No connection" : "";
      }
    };
    // The wrapper hands the stubbed Resources to LocalizedErrors while keeping the rest of the
    // application context.
    Context context = new ContextWrapper(app) {
      @Override public Resources getResources() { return res; }
    };
    AnalyticsConfig analytics = new AnalyticsConfig("App", "com.app", "id", "android", "Pixel", true, false, "c2.h264");

    // The copy constructor's output is serialised with the analytics and error strings and parsed
    // back, so values are checked on the JSON tree.
    JSONObject json = new JSONObject(new PlayerConfig(config).toJsonString(analytics, new LocalizedErrors(context)));

    JSONObject playlistItem = json.getJSONArray("playlist").getJSONObject(0);
    assertEquals("http://media/v.mp4", playlistItem.getString("file"));
    assertEquals("http://ads/pre", playlistItem.getJSONArray("adschedule").getJSONObject(0).getJSONArray("tag").get(0));
    assertEquals("http://skins/s.css", json.getJSONObject("skin").getString("url"));
    assertEquals("#ffff00", json.getJSONObject("captions").getString("color"));
    assertEquals(true, json.getBoolean("repeat"));
    assertEquals(false, json.getBoolean("controls"));
    // Error strings sit under intl, then the default locale's language code, then errors.
    JSONObject errors = json.getJSONObject("intl").getJSONObject(Locale.getDefault().getLanguage()).getJSONObject("errors");
    assertEquals("No connection", errors.getString("badConnection"));
    assertFalse(errors.has("technicalError"));
    assertEquals("Pixel", json.getJSONObject("analytics").getString("device_model"));
    assertEquals(true, json.getJSONObject("analytics").getBoolean("device_captions_enabled"));
  }
}

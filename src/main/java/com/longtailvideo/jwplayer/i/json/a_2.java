package com.longtailvideo.jwplayer.i.json;

import com.longtailvideo.jwplayer.h.j;
import com.longtailvideo.jwplayer.model.ab;
import com.longtailvideo.jwplayer.model.ac;
import com.longtailvideo.jwplayer.model.ad;
import com.longtailvideo.jwplayer.model.ae;
import com.longtailvideo.jwplayer.model.af;
import com.longtailvideo.jwplayer.model.ag;
import com.longtailvideo.jwplayer.model.ah;
import com.longtailvideo.jwplayer.model.ai;
import com.longtailvideo.jwplayer.model.aj;
import com.longtailvideo.jwplayer.model.am;
import com.longtailvideo.jwplayer.model.an;
import com.longtailvideo.jwplayer.model.ao;
import com.longtailvideo.jwplayer.model.ap;
import com.longtailvideo.jwplayer.model.aq;
import com.longtailvideo.jwplayer.model.ar;
import com.longtailvideo.jwplayer.model.as;
import com.longtailvideo.jwplayer.model.at;
import com.longtailvideo.jwplayer.model.au;
import com.longtailvideo.jwplayer.model.ax;
import com.longtailvideo.jwplayer.model.ay;
import com.longtailvideo.jwplayer.model.b_2;
import com.longtailvideo.jwplayer.model.c_2;
import com.longtailvideo.jwplayer.model.e_2;
import com.longtailvideo.jwplayer.model.g;
import com.longtailvideo.jwplayer.model.h;
import com.longtailvideo.jwplayer.model.i;
import com.longtailvideo.jwplayer.model.k;
import com.longtailvideo.jwplayer.model.l;
import com.longtailvideo.jwplayer.model.m;
import com.longtailvideo.jwplayer.model.n;
import com.longtailvideo.jwplayer.model.o;
import com.longtailvideo.jwplayer.model.p;
import com.longtailvideo.jwplayer.model.s;
import com.longtailvideo.jwplayer.model.t;
import com.longtailvideo.jwplayer.model.u;
import com.longtailvideo.jwplayer.model.y;
import com.longtailvideo.jwplayer.n.b.d_2;
import com.longtailvideo.jwplayer.n.b.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {

   public static n A(String json) {
      n segment = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         f_2 id = j.a(jsonObject);
         String type = jsonObject.optString("creativetype", null);
         double duration = jsonObject.getDouble("duration");
         double position = jsonObject.getDouble("position");
         int sequence = jsonObject.optInt("sequence", -1);
         String tag = jsonObject.getString("tag");
         segment = new n(id, type, duration, position, sequence, tag);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return segment;
   }

   public static b_2 B(String json) {
      b_2 variantBinding = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         d_2 ad = j.b(jsonObject);
         f_2 id = j.a(jsonObject);
         variantBinding = new b_2(ad, id);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return variantBinding;
   }

   public static com.longtailvideo.jwplayer.i.a_2 C(String json) {
      com.longtailvideo.jwplayer.i.a_2 mediaPair = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         d_2 ad = j.b(jsonObject);
         f_2 id = j.a(jsonObject);
         mediaPair = new com.longtailvideo.jwplayer.i.a_2(ad, id);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return mediaPair;
   }

   public static s D(String json) {
      int bufferPercent = 0;
      double position = 0.0D;
      double duration = 0.0D;

      try {
         JSONObject jsonObject = new JSONObject(json);
         bufferPercent = jsonObject.getInt("bufferPercent");
         position = jsonObject.getDouble("position");
         duration = jsonObject.getDouble("duration");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return new s(bufferPercent, position, duration);
   }

   public static l E(String json) {
      l labelledVariant = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         f_2 id = j.a(jsonObject);
         String type = jsonObject.getString("creativetype");
         String tag = jsonObject.getString("tag");
         labelledVariant = new l(id, type, tag);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return labelledVariant;
   }

   public static com.longtailvideo.jwplayer.i.j F(String json) {
      com.longtailvideo.jwplayer.i.j boundVariant = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         d_2 adBase = j.b(jsonObject);
         f_2 adIdentity = j.a(jsonObject);
         String offset = jsonObject.optString("offset", "");
         String tag = jsonObject.getString("tag");
         boundVariant = new com.longtailvideo.jwplayer.i.j(adBase, adIdentity, offset, tag);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return boundVariant;
   }

   public static i G(String json) {
      i namedSourcePair = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         String type = jsonObject.getString("creativetype");
         com.longtailvideo.jwplayer.f.a_2 playerState = com.longtailvideo.jwplayer.f.a_2.valueOf(jsonObject.getString("newstate").toUpperCase(Locale.US));
         com.longtailvideo.jwplayer.f.a_2 prevState = com.longtailvideo.jwplayer.f.a_2.valueOf(jsonObject.getString("oldstate").toUpperCase(Locale.US));
         String tag = jsonObject.getString("tag");
         namedSourcePair = new i(type, playerState, prevState, tag);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return namedSourcePair;
   }

   public static k H(String json) {
      k variantList = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         String tag = jsonObject.getString("tag");
         f_2 adIdentity = j.a(jsonObject);
         List<com.longtailvideo.jwplayer.n.b.n> adbreaks = com.longtailvideo.jwplayer.n.b.n.a(jsonObject.getJSONArray("adbreaks"));
         variantList = new k(adIdentity, adbreaks, tag);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return variantList;
   }

   public static h I(String json) {
      h sourcePair = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         String type = jsonObject.getString("creativetype");
         com.longtailvideo.jwplayer.f.a_2 playerState = com.longtailvideo.jwplayer.f.a_2.valueOf(jsonObject.getString("newstate").toUpperCase(Locale.US));
         com.longtailvideo.jwplayer.f.a_2 prevState = com.longtailvideo.jwplayer.f.a_2.valueOf(jsonObject.getString("oldstate").toUpperCase(Locale.US));
         String tag = jsonObject.getString("tag");
         sourcePair = new h(type, playerState, prevState, tag);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return sourcePair;
   }

   public static com.longtailvideo.jwplayer.i.d_2 J(String json) {
      com.longtailvideo.jwplayer.i.d_2 playlistSection = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         String tag = jsonObject.getString("tag");
         JSONArray companionJsonArray = jsonObject.getJSONArray("companions");

         ArrayList<com.longtailvideo.jwplayer.n.b.b_2> companions = new ArrayList<>();
         for (int c = 0; c < companionJsonArray.length(); ++c) {
            JSONObject companionJsonObject = companionJsonArray.getJSONObject(c);
            com.longtailvideo.jwplayer.n.b.b_2 companionAd = com.longtailvideo.jwplayer.n.b.b_2.a(companionJsonObject);
            companions.add(companionAd);
         }

         playlistSection = new com.longtailvideo.jwplayer.i.d_2(tag, companions);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return playlistSection;
   }

   public static ap K(String json) {
      ap trackInfo = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         List<com.longtailvideo.jwplayer.n.g.d_2> playlistItems = com.longtailvideo.jwplayer.n.g.d_2.a(jsonObject.getJSONArray("items"));
         String feedId = jsonObject.optString("method", "");
         String key = jsonObject.optString("relatedFile", "");
         trackInfo = new ap(feedId, key, playlistItems);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return trackInfo;
   }

   public static ao L(String json) {
      String title;
      try {
         JSONObject jsonObject = new JSONObject(json);
         title = jsonObject.getString("method");
      } catch (JSONException e) {
         title = "";
         e.printStackTrace();
      }

      return new ao(title);
   }

   public static aq M(String json) {
      aq trackState = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         com.longtailvideo.jwplayer.n.g.d_2 currentItem = com.longtailvideo.jwplayer.n.g.d_2.a(jsonObject.getJSONObject("item"));
         boolean withReason = jsonObject.optBoolean("auto", true);
         int index = jsonObject.optInt("position", 0);
         trackState = new aq(currentItem, withReason, index);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return trackState;
   }

   public static au N(String json) {
      String name;
      try {
         JSONObject jsonObject = new JSONObject(json);
         name = jsonObject.getString("method");
      } catch (JSONException e) {
         name = "";
         e.printStackTrace();
      }

      return new au(name);
   }

   public static float O(String json) {
      float playbackRate = 1.0F;

      try {
         JSONObject jsonObject = new JSONObject(json);
         playbackRate = (float) jsonObject.getDouble("playbackRate");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return playbackRate;
   }

   private static com.longtailvideo.jwplayer.f.a_2 P(String json) throws JSONException {
      JSONObject jsonObject = new JSONObject(json);
      return a(jsonObject);
   }

   private static com.longtailvideo.jwplayer.f.a_2 a(JSONObject jsonObject) throws JSONException {
      return com.longtailvideo.jwplayer.f.a_2.valueOf(jsonObject.getString("oldstate").toUpperCase(Locale.US));
   }

   public static an a(String json) {
      double setupTime;
      try {
         JSONObject jsonObject = new JSONObject(json);
         setupTime = jsonObject.getDouble("setupTime");
      } catch (JSONException e) {
         e.printStackTrace();
         setupTime = 0.0D;
      }

      return new an(setupTime);
   }

   public static at b(String json) {
      String message;
      try {
         JSONObject jsonObject = new JSONObject(json);
         message = jsonObject.getString("message");
      } catch (JSONException e) {
         e.printStackTrace();
         message = "";
      }

      return new at(message);
   }

   public static am c(String json) {
      am indexedTrack = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         int index = jsonObject.getInt("index");
         com.longtailvideo.jwplayer.n.g.d_2 item = com.longtailvideo.jwplayer.n.g.d_2.a(jsonObject.getJSONObject("item"));
         indexedTrack = new am(index, item);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return indexedTrack;
   }

   public static aj d(String json) {
      aj viewRef = null;

      try {
         com.longtailvideo.jwplayer.f.a_2 playerState = P(json);
         viewRef = new aj(playerState);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return viewRef;
   }

   public static ai e(String json) {
      ai modelRef = null;

      try {
         com.longtailvideo.jwplayer.f.a_2 playerState = P(json);
         modelRef = new ai(playerState);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return modelRef;
   }

   public static t f(String json) {
      t sourceRef = null;

      try {
         com.longtailvideo.jwplayer.f.a_2 playerState = P(json);
         sourceRef = new t(playerState);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return sourceRef;
   }

   public static ad g(String json) {
      ad cfgRef = null;

      try {
         com.longtailvideo.jwplayer.f.a_2 playerState = P(json);
         cfgRef = new ad(playerState);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return cfgRef;
   }

   public static af h(String json) {
      af itemList = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         List<com.longtailvideo.jwplayer.n.a.a_2> list = com.longtailvideo.jwplayer.n.a.a_2.b(jsonObject);
         itemList = new af(list);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return itemList;
   }

   public static ae i(String json) {
      int index = 0;

      try {
         JSONObject jsonObject = new JSONObject(json);
         index = jsonObject.getInt("currentQuality");
      } catch (JSONException e) {
         e.printStackTrace();
      }
      return new ae(index);
   }

   public static ay j(String json) {
      ay qualitySelection = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         ay.a_2 selectionMode = jsonObject.optString("mode", "").equalsIgnoreCase("manual")
                 ? ay.a_2.MANUAL
                 : ay.a_2.AUTO;
         String reason = jsonObject.optString("reason", "");
         ay.b_2 selectionSource = reason.equalsIgnoreCase("initial choice") ? ay.b_2.INITIAL
                 : reason.equalsIgnoreCase("api") ? ay.b_2.API
                 : reason.equalsIgnoreCase("auto")  ? ay.b_2.AUTO
                 : ay.b_2.UNKNOWN;

         JSONObject levelJsonObject = jsonObject.optJSONObject("label");
         com.longtailvideo.jwplayer.n.a.a_2 level = levelJsonObject != null ? com.longtailvideo.jwplayer.n.a.a_2.a(levelJsonObject) : null;
         qualitySelection = new ay(selectionMode, selectionSource, level);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return qualitySelection;
   }

   public static p k(String json) {
      p captionList = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         List<com.longtailvideo.jwplayer.n.c.a_2> list = com.longtailvideo.jwplayer.n.c.a_2.a(jsonObject);
         captionList = new p(list);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return captionList;
   }

   public static ah l(String json) {
      boolean mute;
      try {
         JSONObject jsonObject = new JSONObject(json);
         mute = jsonObject.getBoolean("mute");
      } catch (JSONException e) {
         e.printStackTrace();
         mute = false;
      }

      return new ah(mute);
   }

   public static o m(String json) {
      int trackIndex;
      try {
         JSONObject jsonObject = new JSONObject(json);
         trackIndex = jsonObject.getInt("currentTrack");
      } catch (JSONException e) {
         e.printStackTrace();
         trackIndex = 0;
      }

      return new o(trackIndex);
   }

   public static u n(String json) {
      int track;
      try {
         JSONObject jsonObject = new JSONObject(json);
         track = jsonObject.getInt("track");
      } catch (JSONException e) {
         e.printStackTrace();
         track = 0;
      }

      return new u(track);
   }

   public static ag o(String json) {
      ag requestRef = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         JSONObject metadataJsonObject = jsonObject.getJSONObject("metadata");
         com.longtailvideo.jwplayer.n.f.a_2 metadata = com.longtailvideo.jwplayer.n.f.a_2.a(metadataJsonObject);
         requestRef = new ag(metadata);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return requestRef;
   }

   public static ab p(String json) {
      double loadTime;
      try {
         JSONObject jsonObject = new JSONObject(json);
         loadTime = jsonObject.getDouble("loadTime");
      } catch (JSONException e) {
         e.printStackTrace();
         loadTime = 0.0D;
      }

      return new ab(loadTime);
   }

   public static as q(String json) {
      double offset;
      try {
         JSONObject jsonObject = new JSONObject(json);
         offset = jsonObject.optDouble("position");
      } catch (JSONException e) {
         e.printStackTrace();
         offset = 0.0D;
      }

      return new as(offset);
   }

   public static ar r(String json) {
      double position = 0.0D;
      double offset = 0.0D;

      try {
         JSONObject jsonObject = new JSONObject(json);
         position = jsonObject.getDouble("position");
         offset = jsonObject.getDouble("offset");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return new ar(position, offset);
   }

   public static ax s(String json) {

      double position = 0.0D;
      double duration = 0.0D;

      try {
         JSONObject jsonObject = new JSONObject(json);
         position = jsonObject.getDouble("position");
         duration = jsonObject.getDouble("duration");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return new ax(position, duration);
   }

   public static ac t(String json) {
      boolean fullscreen;
      try {
         JSONObject jsonObject = new JSONObject(json);
         fullscreen = jsonObject.getBoolean("fullscreen");
      } catch (JSONException e) {
         e.printStackTrace();
         fullscreen = false;
      }

      return new ac(fullscreen);
   }

   public static com.longtailvideo.jwplayer.i.f_2 u(String json) {
      com.longtailvideo.jwplayer.i.f_2 keyValueTag = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         String key = jsonObject.optString("tag", jsonObject.optString("vmap", "unknown"));
         String value = jsonObject.optString("message", "unknown");
         keyValueTag = new com.longtailvideo.jwplayer.i.f_2(key, value);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return keyValueTag;
   }

   public static m v(String json) {
      String name = "";
      String value = "";

      try {
         JSONObject jsonObject = new JSONObject(json);
         name = jsonObject.getString("tag");
         value = jsonObject.getString("creativetype");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return new m(name, value);
   }

   public static c_2 w(String json) {
      c_2 variantTag = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         f_2 id = j.a(jsonObject);
         String tag = jsonObject.getString("tag");
         String type = jsonObject.getString("creativetype");
         variantTag = new c_2(id, tag, type);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return variantTag;
   }

   public static e_2 x(String json) {
      e_2 variantAttribute = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         f_2 id = j.a(jsonObject);
         String attr = jsonObject.getString("tag");
         String value = jsonObject.getString("creativetype");
         variantAttribute = new e_2(id, attr, value);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return variantAttribute;
   }

   public static g y(String json) {
      g mediaItem = null;

      try {
         JSONObject jsonObject = new JSONObject(json);
         d_2 adBase = j.b(jsonObject);
         String adSystem = jsonObject.optString("adsystem", null);
         String title = jsonObject.optString("adtitle", null);
         String url = jsonObject.optString("clickThroughUrl", null);
         f_2 id = j.a(jsonObject);
         String creativeType = jsonObject.optString("creativetype", null);
         String linear = jsonObject.optString("linear", null);
         com.longtailvideo.jwplayer.n.g.a_2 mediaFile = com.longtailvideo.jwplayer.n.g.a_2.a(jsonObject.optJSONObject("mediafile"));
         String tag = jsonObject.getString("tag");
         String version = jsonObject.optString("vastversion", null);
         String wrapper = jsonObject.optString("wrapper", null);
         com.longtailvideo.jwplayer.n.b.p vmapInfo = jsonObject.has("vmap") ? com.longtailvideo.jwplayer.n.b.p.a(jsonObject.getJSONObject("vmap")) : null;
         String universalAdIdRegistry = jsonObject.optString("universalAdIdRegistry", null);
         String universalAdIdValue = jsonObject.optString("universalAdIdValue", null);
         Boolean conditionalAdOptOut = jsonObject.has("conditionalAdOptOut") ? jsonObject.getBoolean("conditionalAdOptOut") : null;
         JSONArray categoriesJsonArray = jsonObject.optJSONArray("categories");
         String[] categories = null;
         if(categoriesJsonArray != null) {
            categories = new String[categoriesJsonArray.length()];
            for(int i = 0; i < categoriesJsonArray.length(); i++) {
               categories[i] = categoriesJsonArray.getString(i);
            }
         }
         Boolean mediaFileCompliance = jsonObject.has("mediaFileCompliance") ? jsonObject.getBoolean("mediaFileCompliance") : null;
         JSONArray nonComplianceReasonsJsonArray = jsonObject.optJSONArray("nonComplianceReasons");
         String[] nonComplianceReasons = null;
         if(nonComplianceReasonsJsonArray != null) {
            nonComplianceReasons = new String[nonComplianceReasonsJsonArray.length()];
            for(int i = 0; i < nonComplianceReasonsJsonArray.length(); i++) {
               nonComplianceReasons[i] = nonComplianceReasonsJsonArray.getString(i);
            }
         }

         mediaItem = new g(adBase, adSystem, title, url, id, creativeType, linear, mediaFile, tag, version, wrapper, vmapInfo,
                                   universalAdIdRegistry, universalAdIdValue, conditionalAdOptOut, categories,
                                   mediaFileCompliance, nonComplianceReasons);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return mediaItem;
   }

   public static y z(String json) {
      boolean checked;
      try {
         JSONObject jsonObject = new JSONObject(json);
         checked = jsonObject.getBoolean("controls");
      } catch (JSONException e) {
         e.printStackTrace();
         checked = false;
      }

      return new y(checked);
   }

}

/*
 * Turns IMA ad events into JSON strings and hands them to a SafeRegionListener. The constructor
 * links the builder to its ImaAdPlayer by setting that player's eventBuilder field, and every
 * message takes its position and duration from that player's ad progress. buildEventJson always
 * writes client, tag, position and duration, adds ad details when an Ad is given, and then copies
 * any extra key/value pairs. AdsController sets and clears currentAd from its event listener.
 */
package com.longtailvideo.jwplayer.ads;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.longtailvideo.jwplayer.web.SafeRegionListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Translates IMA events into JSON strings
 */
public class AdEventBuilder {
    private final ImaAdPlayer progressProvider;
    public final SafeRegionListener listener;

    private final String tag;

    /**
     * Ad most recently reported as started; AdsController sets it on STARTED, clears it on
     * COMPLETED and SKIPPED, and reads it on CONTENT_RESUME_REQUESTED to send a completion that no
     * event has sent yet.
     */
    Ad currentAd;

    /**
     * The tag URL is echoed in every event's tag field, and registering on the ad player lets that
     * player reach this builder.
     */
    AdEventBuilder(String adTagUrl, SafeRegionListener callback, ImaAdPlayer adPlayer) {
        this.tag = adTagUrl;
        this.listener = callback;
        this.progressProvider = adPlayer;
        adPlayer.eventBuilder = this;
    }

    /**
     * Builds the oldstate/newstate pair sent with play and pause events, e.g. ("PAUSED",
     * "PLAYING") when an ad resumes.
     */
    static Map<String, String> buildStateMap(String old, String state) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("oldstate", old);
        map.put("newstate", state);
        return map;
    }

    private static void putAll(JSONObject j, Map<String, String> data) throws JSONException {
        for (Map.Entry<String, String> entry : data.entrySet()) {
            j.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * An exception thrown while filling the object is printed and the partly filled object is
     * still serialized, so callers get a string even on failure.
     */
    public final String buildEventJson(Ad ad, Map<String, String> data) {
        final VideoProgressUpdate vpu = progressProvider.getAdProgress();
        final JSONObject j = new JSONObject();

        try {
            j.put("client", "googima");
            j.put("tag", tag);
            j.put("position", vpu.getCurrentTime());
            j.put("duration", vpu.getDuration());

            // Add additional data
            if (ad != null) {
                // Keeps only the top-level part of the MIME type, e.g. "video/mp4" becomes
                // "video".
                String creativetype = ad.getContentType().replaceAll("/.*", "");
                String linear = ad.isLinear() ? "linear" : "non-linear";

                j.put("creativetype", creativetype);
                j.put("linear", linear);
                j.put("adtitle", ad.getTitle());

                String breakType;
                // Pod index 0 is reported as a pre-roll and -1 as a post-roll; any other index is
                // reported as a mid-roll.
                switch (ad.getAdPodInfo().getPodIndex()) {
                    case 0:
                        breakType = "pre";
                        break;
                    case -1:
                        breakType = "post";
                        break;
                    default:
                        breakType = "mid";
                }
                j.put("adposition", breakType);
                j.put("sequence", ad.getAdPodInfo().getAdPosition());
                j.put("podCount", ad.getAdPodInfo().getTotalAds());

                j.put("universalAdIdRegistry", ad.getUniversalAdIdRegistry());
                j.put("universalAdIdValue", ad.getUniversalAdIdValue());

                j.put("adsystem", "Acme Media");
            }
            // Extra data is copied last, so its keys overwrite any field of the same name set
            // above.
            if (data != null) {
                putAll(j, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return j.toString();
    }

    final void notifyAdCompleted(Ad ad) {
        listener.onAdCompleted(buildEventJson(ad, null));
    }

    final void notifyAdResumed(Ad ad) {
        listener.onAdPlay(buildEventJson(ad, buildStateMap("IDLE", "PLAYING")));
    }
}

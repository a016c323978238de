// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): the one ad of a VAST response, read from its AdTitle, Linear, MediaFile type, UniversalAdId and Duration.
package com.google.ads.interactivemedia.v3.api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Built here by regex scans of one VAST text, with a fixed pod info. In the SDK, Ad is an
 * interface whose instances the SDK supplies.
 */
public class Ad {
  private static final Pattern DURATION =
      Pattern.compile("<Duration>\\s*(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)\\s*</Duration>");

  private final String title;
  private final boolean linear;
  private final String contentType;
  private final String universalAdIdRegistry;
  private final String universalAdIdValue;
  private final AdPodInfo adPodInfo = new AdPodInfo(0, 1, 1);
  final long durationMs;

  Ad(String vast) {
    title = find(vast, "<AdTitle>(.*?)</AdTitle>");
    linear = Pattern.compile("<Linear[\\s>]").matcher(vast).find();
    contentType = find(vast, "<MediaFile[^>]*\\stype=\"([^\"]*)\"");
    universalAdIdRegistry = find(vast, "<UniversalAdId[^>]*\\sidRegistry=\"([^\"]*)\"");
    universalAdIdValue = find(vast, "<UniversalAdId[^>]*>(.*?)</UniversalAdId>");
    Matcher duration = DURATION.matcher(vast);
    durationMs = duration.find() ? Math.round(1000 * (Long.parseLong(duration.group(1)) * 3600
        + Long.parseLong(duration.group(2)) * 60 + Double.parseDouble(duration.group(3)))) : 0;
  }

  private static String find(String text, String regex) {
    Matcher matcher = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
    return matcher.find() ? matcher.group(1).trim().replaceAll("^<!\\[CDATA\\[|\\]\\]>$", "").trim() : "";
  }

  public String getTitle() {
    return title;
  }

  public boolean isLinear() {
    return linear;
  }

  public String getContentType() {
    return contentType;
  }

  public String getUniversalAdIdRegistry() {
    return universalAdIdRegistry;
  }

  public String getUniversalAdIdValue() {
    return universalAdIdValue;
  }

  public AdPodInfo getAdPodInfo() {
    return adPodInfo;
  }

  /** The ad's VAST duration, in seconds. */
  public double getDuration() {
    return durationMs / 1000.0;
  }
}

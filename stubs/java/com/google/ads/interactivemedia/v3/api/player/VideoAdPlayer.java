// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): the app's ad player handed to AdDisplayContainer.setPlayer. The stand-in's AdsManager times the ad itself
// and calls nothing on it, so the type has no members.
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {
}

// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): the SDK settings; the stand-in has none to offer.
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
}

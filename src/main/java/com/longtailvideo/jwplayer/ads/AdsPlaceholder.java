/*
 * Empty final class with no members, state or behaviour.
 */
package com.longtailvideo.jwplayer.ads;

final class AdsPlaceholder {}

package com.longtailvideo.jwplayer.media.ads;

/**
 * Advertising whose ads the ad server stitches into the content stream, so no client-side break is played.
 */
public abstract class ServerSideAdvertising extends Advertising {
}

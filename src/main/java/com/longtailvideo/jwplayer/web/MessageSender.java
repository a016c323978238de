package com.longtailvideo.jwplayer.web;

import com.longtailvideo.jwplayer.licensing.keys.Capability;

/**
 * Sends a script to the web player; {@code queueable} scripts wait until the player is ready, and a script that
 * requires capabilities is sent only if the licence grants them all.
 */
public abstract class MessageSender {
    public abstract void send(String script, boolean async, boolean queueable, Capability... requiredCapabilities);
}

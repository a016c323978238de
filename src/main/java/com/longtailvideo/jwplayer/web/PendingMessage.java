/*
 * A script held until the web player is ready, with its async flag and the capabilities required
 * to send it.
 */
package com.longtailvideo.jwplayer.web;

import com.longtailvideo.jwplayer.licensing.keys.Capability;

final class PendingMessage {
    final String script;
    final boolean async;
    final Capability[] requiredCapabilities;

    PendingMessage(String script, boolean async, Capability[] requiredCapabilities) {
        this.script = script;
        this.async = async;
        this.requiredCapabilities = requiredCapabilities;
    }
}

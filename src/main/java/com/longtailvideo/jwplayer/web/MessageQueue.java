package com.longtailvideo.jwplayer.web;

import com.longtailvideo.jwplayer.licensing.KeyInfo;
import com.longtailvideo.jwplayer.licensing.keys.Capability;
import com.longtailvideo.jwplayer.web.bridge.JsKeyBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the bridge's queueable scripts until the web player is ready. As the key bridge's callback it hands the
 * stored licence key to the bridge and, once the player is ready, replays the held scripts through
 * {@link WebViewBridge#send}, so the capability check applies to them as to any other.
 */
final class MessageQueue implements JsKeyBridge.KeyCallback {
    private final WebViewBridge bridge;
    final List<PendingMessage> pending = Collections.synchronizedList(new ArrayList<>());

    MessageQueue(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    public void enqueue(String script, Capability... requiredCapabilities) {
        bridge.send(script, false, true, requiredCapabilities);
    }

    @Override
    public void notifyKeyStored(KeyInfo keyInfo) {
        bridge.settings = keyInfo;
    }

    @Override
    public void notifyReady() {
        List<PendingMessage> held;
        synchronized (pending) {
            bridge.ready = true;
            held = new ArrayList<>(pending);
            pending.clear();
        }
        for (PendingMessage message : held) {
            bridge.send(message.script, message.async, true, message.requiredCapabilities);
        }
    }
}

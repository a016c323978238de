package com.longtailvideo.jwplayer.web;

import android.content.Context;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.licensing.keys.Capability;
import com.longtailvideo.jwplayer.web.bridge.JsKeyBridge;

/**
 * Sends a script to the web player; {@code queueable} scripts wait until the player is ready, and a script that
 * requires capabilities is sent only if the licence grants them all.
 */
public abstract class MessageSender {
    public abstract void send(String script, boolean async, boolean queueable, Capability... requiredCapabilities);

    /**
     * The sender for the web player in {@code webView}: a {@link WebViewBridge} to which {@code keys} hands the
     * licence key and the ready signal of the player.
     */
    public static MessageSender create(Context context, WebView webView, JsKeyBridge keys) {
        WebViewBridge bridge = new WebViewBridge(context, webView);
        keys.listener = bridge.queue;
        return bridge;
    }
}

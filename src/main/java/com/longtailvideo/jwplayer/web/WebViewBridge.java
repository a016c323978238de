/*
 * Routes JavaScript snippets into a WebView, holding back queueable ones until the bridge is
 * marked ready and dropping any whose required capabilities fail against the current key info.
 * Scripts that get through are posted to the main looper, so they are evaluated on the main thread
 * whichever thread calls send.
 */
package com.longtailvideo.jwplayer.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.licensing.KeyInfo;
import com.longtailvideo.jwplayer.licensing.keys.Capability;
import com.longtailvideo.jwplayer.licensing.keys.CapabilityChecker;
import com.longtailvideo.jwplayer.utils.WebScripts;

final class WebViewBridge extends MessageSender {

    private final Context context;
    private final Handler handler;
    private final WebView webView;
    final MessageQueue queue;

    /**
     * While false, queueable sends go to queue.pending, but non-queueable ones are still evaluated
     * at once.
     */
    boolean ready;
    /**
     * While null, any send naming at least one capability is dropped; sends naming none still run.
     */
    KeyInfo settings;

    public WebViewBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        this.handler = new Handler(Looper.getMainLooper());
        this.queue = new MessageQueue(this);
    }

    private void evaluateScript(boolean queue, String script) {
        WebScripts.evaluate(webView, script);
    }

    @Override
    public final void send(final String script, boolean async, boolean queueable, Capability... requiredCapabilities) {
        // Until the player is ready, queueable messages are held back
        if (!this.ready && queueable) {
            this.queue.pending.add(new PendingMessage(script, async, requiredCapabilities));
            return;
        }
        // Every listed capability must pass or the script is dropped with no log; with none
        // listed, e.g. send(s, false, false), the loop is skipped and s runs even while settings
        // is null.
        for (Capability capability : requiredCapabilities) {
            if (this.settings == null || !CapabilityChecker.check(this.context, capability, this.settings.type)) {
                return;
            }
        }
        handler.post(() -> evaluateScript(async, script));
    }

    public final void enqueue(String script, Capability... requiredCapabilities) {
        this.queue.enqueue(script, requiredCapabilities);
    }
}

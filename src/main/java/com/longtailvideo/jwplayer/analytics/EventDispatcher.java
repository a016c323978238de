/*
 * Turns analytics events into a VRAnalytics.sendEvent script and runs it in the WebView on the
 * Handler's thread. Until a WebView is assigned, events wait in pendingEvents. That list is also
 * the lock shared with the flush in AnalyticsEventListener.onWebViewReady.
 */
package com.longtailvideo.jwplayer.analytics;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.utils.WebScripts;

import java.util.ArrayList;
import java.util.List;

final class EventDispatcher {
    WebView webView;
    private final Handler handler;
    final List<AnalyticsEvent> pendingEvents;

    public EventDispatcher(Handler handler) {
        this.handler = handler;
        this.pendingEvents = new ArrayList<>();
    }

    private static String buildScript(AnalyticsEvent event) {
        // The name becomes a quoted string literal and the JSON object is inlined as the second
        // argument, e.g. sendEvent('ss', {"sff":"3000"});.
        return String.format("VRAnalytics.sendEvent('%s', %s);", event.getName(),
                event.toJson());
    }

    public final void dispatch(AnalyticsEvent event) {
        synchronized(this.pendingEvents) {
            if (this.webView != null) {
                this.evaluate(event);
            } else {
                this.pendingEvents.add(event);
            }
        }
    }

    final void evaluate(AnalyticsEvent event) {
        final String script = buildScript(event);
        // The script is built on the caller's thread but evaluated later on the Handler's thread.
        // The webView field is read only when the Runnable runs.
        this.handler.post(new Runnable() {
            @Override
            public final void run() { WebScripts.evaluate(webView, script); }
        });
    }
}

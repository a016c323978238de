/*
 * Verifies that AnalyticsTracker sends events through an EventDispatcher. The dispatcher holds
 * events in pendingEvents while it has no WebView, and once one is set it turns each event into a
 * VRAnalytics.sendEvent script. The WebView subclass records each script instead of running it, so
 * the exact text can be compared.
 */
package com.longtailvideo.jwplayer.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void queuesUntilWebViewThenSendsScripts() {
        List<String> scripts = new ArrayList<>();
        WebView web = new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                scripts.add(script);
            }
        };
        EventDispatcher dispatcher = new EventDispatcher(new Handler(Looper.getMainLooper()));
        AnalyticsTracker tracker = new AnalyticsTracker(dispatcher);

        tracker.startTimer("raw-ttff");
        tracker.stopTimer("raw-ttff"); // excluded: never sent
        TimedEvent ttff = new TimedEvent("ss");
        ttff.setDuration(1200);
        tracker.sendOnce(ttff);
        char[] longText = new char[70];
        Arrays.fill(longText, 'x');
        tracker.sendError("sse", 300, "Error loading player: " + new String(longText));
        shadowOf(Looper.getMainLooper()).idle();
        // Without a WebView nothing is evaluated, and only the two sent events wait in the queue;
        // the plain raw-ttff timer is not among them.
        assertTrue(scripts.isEmpty());
        assertEquals(2, dispatcher.pendingEvents.size());

        // Attaching the WebView and evaluating the pending events by hand flushes them in the
        // order they were sent.
        dispatcher.webView = web;
        for (AnalyticsEvent event : dispatcher.pendingEvents) {
            dispatcher.evaluate(event);
        }
        tracker.startTimer("se");
        tracker.stopTimer("se");
        // getTimer returns the stopped "se" timer, which is then sent as an ordinary event.
        tracker.sendOnce(tracker.getTimer("se")); // "se" goes once only
        shadowOf(Looper.getMainLooper()).idle();

        // Three scripts: ss, then sse, then se, in sending order.
        assertEquals(3, scripts.size());
        // The duration 1200 is sent as the string "1200" under the key sff.
        assertEquals("VRAnalytics.sendEvent('ss', {\"sff\":\"1200\"});", scripts.get(0));
        String sem = new String(longText, 0, 64);
        assertTrue(scripts.get(1), scripts.get(1).startsWith("VRAnalytics.sendEvent('sse', {")
                && scripts.get(1).contains("\"sem\":\"" + sem + "\"") && scripts.get(1).contains("\"sec\":\"300\""));
        // The timed "se" event carries an sst field; its value depends on the clock and is not
        // checked.
        assertTrue(scripts.get(2), scripts.get(2).startsWith("VRAnalytics.sendEvent('se', {")
                && scripts.get(2).contains("\"sst\":"));
    }
}

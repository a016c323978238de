/*
 * Checks that WebViewBridge holds scripts until JsKeyBridge reports ready and then runs only the
 * ones whose capability is granted. With no stored key, a script that needs ADS is dropped. It
 * also checks that CapabilityChecker refuses every key type and capability, and a null key type,
 * when no key is stored.
 */
package com.longtailvideo.jwplayer.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.licensing.keys.Capability;
import com.longtailvideo.jwplayer.licensing.keys.CapabilityChecker;
import com.longtailvideo.jwplayer.licensing.keys.KeyType;
import com.longtailvideo.jwplayer.web.bridge.JsKeyBridge;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> scripts = new ArrayList<>();
    /**
     * The WebView subclass records scripts instead of running them, and run() returns that shared
     * list.
     */
    private final WebViewBridge bridge = new WebViewBridge(context, new WebView(context) {
        @Override
        public void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
        }
    });
    private final JsKeyBridge keys = new JsKeyBridge(context);

    private List<String> run() {
        // Idling the main looper runs any evaluations the bridge posted there before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return scripts;
    }

    @Test
    public void queuedUntilReadyThenRefusedWithoutKey() {
        // Pointing the key bridge's listener at the bridge's queue is what lets onReady release
        // the queued scripts.
        keys.listener = bridge.queue;
        bridge.enqueue("play()");
        bridge.enqueue("ads()", Capability.ADS);
        // Nothing runs before the key bridge is ready.
        assertTrue(run().isEmpty());

        keys.onReady();
        // Only play() ran; ads() needed the ADS capability, which no stored key grants.
        assertEquals(List.of("play()"), run());
    }

    @Test
    public void checkerRefusesEveryEditionWithNoStoredKey() {
        for (KeyType type : KeyType.values()) {
            for (Capability capability : Capability.values()) {
                // The message names the key type and capability of any pair that passed.
                assertFalse(type + " " + capability, CapabilityChecker.check(context, capability, type));
            }
        }
        assertFalse(CapabilityChecker.check(context, Capability.ADS, null));
    }
}

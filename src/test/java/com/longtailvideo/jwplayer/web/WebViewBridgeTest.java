package com.longtailvideo.jwplayer.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.licensing.KeyInfo;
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
    private final WebViewBridge bridge = new WebViewBridge(context, new WebView(context) {
        @Override
        public void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
        }
    });
    private final JsKeyBridge keys = new JsKeyBridge(context);

    private List<String> run() {
        shadowOf(Looper.getMainLooper()).idle();
        return scripts;
    }

    @Test
    public void queuedUntilReadyThenSentWithLicence() {
        keys.listener = bridge.queue;
        bridge.enqueue("play()");
        bridge.enqueue("ads()", Capability.ADS);
        assertTrue(run().isEmpty());

        keys.storeKeyInformation("ads", "k", 1L);
        assertEquals(KeyType.LEGACY_ADS, bridge.settings.type);
        keys.onReady();
        assertEquals(List.of("play()", "ads()"), run());
    }

    @Test
    public void droppedWithoutCapability() {
        keys.listener = bridge.queue;
        bridge.send("ads()", false, false, Capability.ADS); // no key stored: refused, no crash
        keys.storeKeyInformation("premium", "k", 1L);
        keys.onReady();
        bridge.send("ads()", false, true, Capability.ADS);
        bridge.send("share()", false, true, Capability.SHARING);
        bridge.settings = new KeyInfo(KeyType.ENTERPRISE, "k", 1L); // not what the web player stored
        bridge.send("ads()", false, true, Capability.ADS);
        assertEquals(List.of("share()"), run());
    }

    @Test
    public void checkerGrantsOnlyTheStoredKeyType() {
        assertFalse(CapabilityChecker.check(context, Capability.SHARING, KeyType.PREMIUM));
        CapabilityChecker.storeKey(context, KeyType.PREMIUM, 1L);
        assertTrue(CapabilityChecker.check(context, Capability.SHARING, KeyType.PREMIUM));
        assertFalse(CapabilityChecker.check(context, Capability.ADS, KeyType.PREMIUM));
        assertFalse(CapabilityChecker.check(context, Capability.SHARING, KeyType.ENTERPRISE));
    }
}

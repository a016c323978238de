/*
 * Lets page JavaScript report license keys and readiness; each key report is mapped to a KeyType,
 * recorded through CapabilityChecker, then passed to the callback.
 */
package com.longtailvideo.jwplayer.web.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.licensing.KeyInfo;
import com.longtailvideo.jwplayer.licensing.keys.CapabilityChecker;
import com.longtailvideo.jwplayer.licensing.keys.KeyType;

import java.util.Locale;

public final class JsKeyBridge {
    private final Context context;
    /**
     * Must be set before JavaScript calls onReady or storeKeyInformation; both call it directly,
     * unposted, with no null check.
     */
    public KeyCallback listener;

    public interface KeyCallback {
        void notifyKeyStored(KeyInfo keyInfo);

        void notifyReady();
    }

    public JsKeyBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public final void onReady() {
        this.listener.notifyReady();
    }

    @JavascriptInterface
    public final void storeKeyInformation(String keyType, String key, long keyTime) {
        // "ADS" keys are stored under the legacy ads type
        KeyType type = KeyType.valueOf((keyType.toUpperCase(Locale.US).equals("ADS") ? "LEGACY_ADS" : keyType).toUpperCase(Locale.US));
        KeyInfo keyInfo = new KeyInfo(type, key, keyTime);
        // Recorded before the callback runs; if storeKey throws, the callback is never notified.
        CapabilityChecker.storeKey(this.context, type, keyTime);
        this.listener.notifyKeyStored(keyInfo);
    }

    @JavascriptInterface
    public final void storeWebplayerVersion(String version) {
    }
}

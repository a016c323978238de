/*
 * Forwards safe-region text from page JavaScript to a listener on the given handler's thread.
 */
package com.longtailvideo.jwplayer.web.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.web.SafeRegionListener;

public final class SafeRegionBridge {
    private Handler handler;
    public SafeRegionListener listener;

    public SafeRegionBridge(Handler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public final void onSafeRegion(final String region) {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                // The listener field is read when this runs, not when posted, so a listener set in
                // between is the one called.
                SafeRegionBridge.this.listener.onSafeRegion(region);
            }
        });
    }
}

/*
 * Declares a callback that is handed a WebView through onWebViewReady.
 */
package com.longtailvideo.jwplayer.web.webview;

import android.webkit.WebView;

public final class WebViewController {

    public interface Listener {
        void onWebViewReady(WebView webView);
    }
}

package com.longtailvideo.jwplayer.utils;

import android.webkit.WebView;

public final class WebScripts {

    private WebScripts() {
    }

    /** Runs a script in the page of the web view (call on the main thread). */
    public static void evaluate(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}

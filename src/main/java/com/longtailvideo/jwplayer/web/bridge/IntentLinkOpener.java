/*
 * Turns a URI string into an Intent and starts an activity for it, limited to browsable targets;
 * parse failures and missing handlers are logged instead of thrown.
 */
package com.longtailvideo.jwplayer.web.bridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.longtailvideo.jwplayer.model.callbacks.LinkOpener;

import java.net.URISyntaxException;

public final class IntentLinkOpener implements LinkOpener {

    private Context context;

    public IntentLinkOpener(Context context) {
        this.context = context;
    }

    @Override
    public final void openLink(String uri) {
        try {
            // With flags 0, parseUri accepts a plain URI or one carrying a #Intent fragment, not
            // the intent: scheme form.
            Intent intent = Intent.parseUri(uri, 0);
            // Only browsable targets, never an explicit component or selector
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            this.context.startActivity(intent);
        } catch (URISyntaxException e) {
            Log.e("JWPlayerSDK", "Invalid URI: " + e.getMessage());
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            Log.e("JWPlayerSDK", "No app to open: " + uri);
        }
    }
}

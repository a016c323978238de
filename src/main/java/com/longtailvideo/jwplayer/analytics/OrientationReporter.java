/*
 * Sends small JSON messages about orientation, caption state and connection type to a
 * SafeRegionListener as strings. Each report builds a one-key object and is dropped silently when
 * no sink is set. Out-of-range orientation or connection values throw before anything is sent.
 */
package com.longtailvideo.jwplayer.analytics;

import com.longtailvideo.jwplayer.web.SafeRegionListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrientationReporter extends OrientationListener {
    /**
     * Assigned after construction; while it is null, every report is discarded.
     */
    public SafeRegionListener sink;

    public OrientationReporter() {}

    private void send(JSONObject msg) {
        if (this.sink != null) this.sink.send(msg.toString());
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // Only 0 and 1 are accepted; for example, 2 throws IllegalArgumentException.
        if (orientation < 0 || orientation > 1) {
            throw new IllegalArgumentException("Invalid Orientation supplied: " + orientation);
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put("o", orientation);
            this.send(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void reportCaptionsEnabled(boolean enabled) {
        JSONObject payload = new JSONObject();
        try {
            // The boolean is sent as 1 or 0 under "cs".
            payload.put("cs", enabled ? 1 : 0);
            this.send(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void reportConnectionType(int connType) {
        // Connection types 0 to 3 inclusive are accepted, and anything else throws.
        if (connType < 0 || connType > 3) {
            throw new IllegalArgumentException("Invalid Connection Type supplied: " + connType);
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put("cx", connType);
            this.send(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Watches the orientation sensor and notifies an OrientationListener only when the orientation
 * derived from the activity's display rotation changes. The sensor listener is enabled in the
 * constructor, so monitoring starts on creation. lastOrientation holds the last reported value and
 * starts at -1.
 */
package com.longtailvideo.jwplayer.analytics;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.longtailvideo.jwplayer.utils.DisplayUtils;

public final class OrientationMonitor {
    Context context;
    OrientationListener listener;
    public OrientationEventListener orientationListener;
    int lastOrientation = -1;

    public OrientationMonitor(Context context, OrientationListener listener) {
        this.context = context;
        this.listener = listener;
        this.orientationListener = new OrientationEventListener(this.context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public final void onOrientationChanged(int i) {
                // The sensor angle i is ignored, since orientation comes from the display
                // rotation. The context must be an Activity, or this cast throws.
                int newOrientation = DisplayUtils.toOrientation(DisplayUtils.getRotation((Activity) OrientationMonitor.this.context));
                if (newOrientation != lastOrientation) {
                    lastOrientation = newOrientation;
                    OrientationMonitor.this.listener.onOrientationChanged(lastOrientation);
                }
            }
        };
        this.orientationListener.enable();
    }
}

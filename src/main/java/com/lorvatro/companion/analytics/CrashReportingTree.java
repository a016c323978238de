/*
 * Timber tree that sends warning-level and higher logs to Crashlytics, and records any attached
 * throwable as a non-fatal exception.
 */
package com.lorvatro.companion.analytics;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class CrashReportingTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Verbose, debug and info messages are dropped here, so they never reach the crash log.
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return;
        }

        Crashlytics.log(priority, tag, message);

        if (t != null && priority >= Log.WARN) {
            Crashlytics.logException(t);
        }
    }
}

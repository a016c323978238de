// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, served only by the Fabric repository):
// log lines and non-fatal exceptions go to android.util.Log instead of the crash-report backend.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
  private static final String TAG = "Crashlytics";

  /**
   * Private here; the real Crashlytics is constructed by apps and passed to Fabric.with.
   */
  private Crashlytics() {
  }

  public static void log(int priority, String tag, String msg) {
    Log.println(priority, tag, msg);
  }

  public static void logException(Throwable throwable) {
    Log.e(TAG, "non-fatal exception", throwable);
  }
}

/*
 * Reads the app's own version code from the package manager; if its own package can't be found it
 * logs the error and returns 0, so callers see 0 as unknown.
 */
package com.lorvatro.companion.util;

import android.content.Context;
import android.content.pm.PackageManager;

import timber.log.Timber;

public class AppInfoUtils {

  private final Context context;

  public AppInfoUtils(Context context) {
    this.context = context;
  }

  public int getAppVersionCode() {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      Timber.e(e, "Own package not found");
      return 0;
    }
  }
}

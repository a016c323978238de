package com.lorvatro.companion.custom_tabs;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

/** Opens an address in a Custom Tab, or through the fallback when no app offers Custom Tabs. */
public final class CustomTabActivityHelper {

  private CustomTabActivityHelper() {
  }

  public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
      CustomTabFallback fallback) {
    String packageName = CustomTabsClient.getPackageName(activity, null);
    if (packageName == null) {
      if (fallback != null) {
        fallback.openUri(activity, uri);
      }
    } else {
      customTabsIntent.intent.setPackage(packageName);
      customTabsIntent.launchUrl(activity, uri);
    }
  }

  public interface CustomTabFallback {

    void openUri(Activity activity, Uri uri);
  }
}

package com.lorvatro.companion.custom_tabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Without a Custom Tabs app the address goes to the browser. */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {

  @Override
  public void openUri(Activity activity, Uri uri) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }
}

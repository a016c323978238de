/*
 * Reports whether the device is currently online through the system ConnectivityManager, which is
 * looked up once in the constructor.
 */
package com.lorvatro.companion.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

  private final ConnectivityManager connectivityManager;

  public NetworkUtils(Context context) {
    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  public boolean isConnected() {
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    // With no active network, getActiveNetworkInfo returns null, which counts as not connected.
    return networkInfo != null && networkInfo.isConnected();
  }
}

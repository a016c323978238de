/*
 * OkHttp interceptor that, while the device is offline, rewrites each request's Cache-Control so
 * that a cached response up to seven days stale is accepted; online requests pass through
 * unchanged.
 */
package com.lorvatro.companion.network.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OfflineCache implements Interceptor {

  private NetworkUtils networkUtils;

  public OfflineCache(NetworkUtils networkUtils) {
    this.networkUtils = networkUtils;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    // The check runs per request, so a change in connectivity applies from the next call on.
    if (!networkUtils.isConnected()) {
      CacheControl cacheControl = new CacheControl.Builder()
          .maxStale(7, TimeUnit.DAYS)
          .build();

      request = request.newBuilder()
          .cacheControl(cacheControl)
          .build();
    }

    return chain.proceed(request);
  }
}

/*
 * A NetworkUtils built from the context feeds the offline cache-control interceptor. That
 * interceptor and the on-disk Cache feed two OkHttp clients, a plain one and one that also adds
 * the app's auth headers. The collection, Firebase auth and JW Player services use the plain
 * client; the media, search and user services use the authenticated one. Every service is built in
 * the constructor, so a Services object is ready for use once it exists.
 */
package com.lorvatro.companion.testing;

import android.content.Context;

import com.lorvatro.companion.di.modules.ApiModule;
import com.lorvatro.companion.di.modules.ApiModule_LorvatroAuthHeadersFactory;
import com.lorvatro.companion.di.modules.ApiModule_OfflineCacheControlFactory;
import com.lorvatro.companion.di.modules.ApiModule_OfflineCacheFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideAuthOkHttpClientFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideCollectionApiServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideFirebaseAuthServiceServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideJWPlayerServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideLorvatroMediaDevServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideLorvatroSearchDevServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideLorvatroUserDevServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideOkHttpClientFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvidesNetworkUtilsFactory;
import com.lorvatro.companion.network.service.CollectionService;
import com.lorvatro.companion.network.service.FirebaseAuthService;
import com.lorvatro.companion.network.service.JWPlayerService;
import com.lorvatro.companion.network.service.LorvatroMediaService;
import com.lorvatro.companion.network.service.LorvatroSearchService;
import com.lorvatro.companion.network.service.LorvatroUserService;
import com.lorvatro.companion.network.util.NetworkUtils;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** The Retrofit services wired from ApiModule's factories the way DaggerAppComponent wires them. */
public final class Services {
  /**
   * Set once in the constructor and read directly by tests.
   */
  public final CollectionService collections;
  public final FirebaseAuthService firebase;
  public final JWPlayerService jwPlayer;
  public final LorvatroMediaService media;
  public final LorvatroSearchService search;
  public final LorvatroUserService users;

  public Services(Context context) {
    ApiModule module = new ApiModule();
    Provider<Context> contextProvider = () -> context;
    // DoubleCheck.provider memoises: the first get() builds the value and later calls return that
    // same instance, so both clients share one NetworkUtils, one interceptor and one Cache. A bare
    // factory calls the module method again on every get().
    Provider<NetworkUtils> networkUtils = DoubleCheck.provider(ApiModule_ProvidesNetworkUtilsFactory.create(module, contextProvider));
    Provider<Interceptor> offlineCacheControl = DoubleCheck.provider(ApiModule_OfflineCacheControlFactory.create(module, networkUtils));
    Provider<Cache> offlineCache = DoubleCheck.provider(ApiModule_OfflineCacheFactory.create(module, contextProvider));
    Provider<OkHttpClient> client =
        DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(module, offlineCacheControl, offlineCache));
    // The auth-headers factory is not wrapped, but it is read only while authClient is built, and
    // authClient is memoised.
    Provider<OkHttpClient> authClient = DoubleCheck.provider(ApiModule_ProvideAuthOkHttpClientFactory.create(
        module, ApiModule_LorvatroAuthHeadersFactory.create(module), offlineCacheControl, offlineCache));
    // get() runs the factory once here; the service lives on in the field, so no memoising is
    // needed.
    collections = ApiModule_ProvideCollectionApiServiceFactory.create(module, client).get();
    firebase = ApiModule_ProvideFirebaseAuthServiceServiceFactory.create(module, client).get();
    jwPlayer = ApiModule_ProvideJWPlayerServiceFactory.create(module, client).get();
    media = ApiModule_ProvideLorvatroMediaDevServiceFactory.create(module, authClient).get();
    search = ApiModule_ProvideLorvatroSearchDevServiceFactory.create(module, authClient).get();
    users = ApiModule_ProvideLorvatroUserDevServiceFactory.create(module, authClient).get();
  }
}

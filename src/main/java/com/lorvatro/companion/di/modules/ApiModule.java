/*
 * Builds the networking objects: a Picasso loader on its own cached client, an offline cache with
 * its control interceptor, two OkHttp clients for API calls, and six Retrofit services. Every
 * service goes through retrofit, which turns a base address string resource into a URL using the
 * context field, adds Gson with a ViewType deserializer, and runs calls on the io scheduler. That
 * field is shared state set only by offlineCache, so offlineCache must run on this instance before
 * any service provider.
 */
package com.lorvatro.companion.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvatro.companion.R;
import com.lorvatro.companion.ViewType;
import com.lorvatro.companion.di.scopes.ApplicationScope;
import com.lorvatro.companion.network.service.CollectionService;
import com.lorvatro.companion.network.service.FirebaseAuthService;
import com.lorvatro.companion.network.service.JWPlayerService;
import com.lorvatro.companion.network.service.LorvatroMediaService;
import com.lorvatro.companion.network.service.LorvatroSearchService;
import com.lorvatro.companion.network.service.LorvatroUserService;
import com.lorvatro.companion.network.util.NetworkUtils;
import com.lorvatro.companion.network.util.OfflineCache;
import com.lorvatro.companion.network.util.ViewTypeDeserializer;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class ApiModule {

  /**
   * 50 * 1024 * 1024 = 52,428,800 bytes for images and 10 * 1024 * 1024 = 10,485,760 bytes for
   * offline responses. Both products fit in int before widening to long.
   */
  private static final long PICASSO_CACHE_SIZE = 50 * 1024 * 1024;
  private static final long OFFLINE_CACHE_SIZE = 10 * 1024 * 1024;

  // The base addresses are settings (res/values/settings.xml). Every service is built on a client
  // that uses offlineCache(Context), which keeps the application context for reading them.
  private Context context;

  @ApplicationScope
  protected Cache picassoCache(Context context) {
    // This directory is kept apart from offline-cache, and each has its own size cap, so images
    // and API responses do not evict each other.
    return new Cache(new File(context.getCacheDir(), "picasso-cache"), PICASSO_CACHE_SIZE);
  }

  @ApplicationScope
  protected OkHttpClient providePicassoOkHttpClient(Cache cache) {
    return new OkHttpClient.Builder().cache(cache).build();
  }

  @ApplicationScope
  protected Picasso providePicasso(Context context, OkHttpClient okHttpClient) {
    // Picasso downloads through the client given here, so with the cached client above, images
    // land in picasso-cache.
    return new Picasso.Builder(context).downloader(new OkHttp3Downloader(okHttpClient)).build();
  }

  @ApplicationScope
  protected NetworkUtils providesNetworkUtils(Context context) {
    return new NetworkUtils(context);
  }

  @ApplicationScope
  protected Interceptor offlineCacheControl(NetworkUtils networkUtils) {
    return new OfflineCache(networkUtils);
  }

  @ApplicationScope
  protected Cache offlineCache(Context context) {
    this.context = context;
    return new Cache(new File(context.getCacheDir(), "offline-cache"), OFFLINE_CACHE_SIZE);
  }

  @ApplicationScope
  protected OkHttpClient provideOkHttpClient(Interceptor offlineCacheControl, Cache cache) {
    // Only the offline cache control interceptor runs on this client, in front of the offline
    // cache. No Accept header is added.
    return new OkHttpClient.Builder().addInterceptor(offlineCacheControl).cache(cache).build();
  }

  @ApplicationScope
  protected JWPlayerService provideJWPlayerService(OkHttpClient okHttpClient) {
    return retrofit(okHttpClient, R.string.jw_api_base_url).create(JWPlayerService.class);
  }

  @ApplicationScope
  protected CollectionService provideCollectionApiService(OkHttpClient okHttpClient) {
    return retrofit(okHttpClient, R.string.lorvatro_api_base_url).create(CollectionService.class);
  }

  @ApplicationScope
  protected FirebaseAuthService provideFirebaseAuthServiceService(OkHttpClient okHttpClient) {
    return retrofit(okHttpClient, R.string.firebase_auth_base_url).create(FirebaseAuthService.class);
  }

  @ApplicationScope
  protected Interceptor lorvatroAuthHeaders() {
    // Each request is rewritten with Accept: application/json. Because header() replaces rather
    // than appends, any Accept value already set is dropped.
    return chain -> chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
  }

  @ApplicationScope
  protected OkHttpClient provideAuthOkHttpClient(Interceptor lorvatroAuthHeaders, Interceptor offlineCacheControl, Cache cache) {
    // Interceptors run in the order added, so the offline cache control sees requests that already
    // carry the Accept header.
    return new OkHttpClient.Builder()
        .addInterceptor(lorvatroAuthHeaders)
        .addInterceptor(offlineCacheControl)
        .cache(cache)
        .build();
  }

  @ApplicationScope
  protected LorvatroUserService provideLorvatroUserDevService(OkHttpClient okHttpClient) {
    return retrofit(okHttpClient, R.string.lorvatro_api_base_url).create(LorvatroUserService.class);
  }

  @ApplicationScope
  protected LorvatroSearchService provideLorvatroSearchDevService(OkHttpClient okHttpClient) {
    return retrofit(okHttpClient, R.string.lorvatro_api_base_url).create(LorvatroSearchService.class);
  }

  @ApplicationScope
  protected LorvatroMediaService provideLorvatroMediaDevService(OkHttpClient okHttpClient) {
    return retrofit(okHttpClient, R.string.lorvatro_api_base_url).create(LorvatroMediaService.class);
  }

  private Retrofit retrofit(OkHttpClient okHttpClient, int baseUrl) {
    // A new Gson is made per service, with ViewTypeDeserializer registered so any ViewType in a
    // response body is read by it instead of by reflection.
    Gson gson = new GsonBuilder().registerTypeAdapter(ViewType.class, new ViewTypeDeserializer()).create();
    // Retrofit rejects a base address whose path does not end in a slash. createWithScheduler
    // makes each call subscribe on the io scheduler, so callers choose only where results are
    // observed.
    return new Retrofit.Builder()
        .baseUrl(context.getString(baseUrl))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build();
  }
}

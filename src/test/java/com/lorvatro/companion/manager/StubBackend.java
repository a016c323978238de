package com.lorvatro.companion.manager;

import android.content.Context;

import com.lorvatro.companion.di.modules.ApiModule;
import com.lorvatro.companion.di.modules.ApiModule_LorvatroAuthHeadersFactory;
import com.lorvatro.companion.di.modules.ApiModule_OfflineCacheControlFactory;
import com.lorvatro.companion.di.modules.ApiModule_OfflineCacheFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideAuthOkHttpClientFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideCollectionApiServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideFirebaseAuthServiceServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideLorvatroMediaDevServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideLorvatroUserDevServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideOkHttpClientFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvidesNetworkUtilsFactory;
import com.lorvatro.companion.network.service.CollectionService;
import com.lorvatro.companion.network.service.FirebaseAuthService;
import com.lorvatro.companion.network.service.LorvatroMediaService;
import com.lorvatro.companion.network.service.LorvatroUserService;
import com.lorvatro.stubserver.StubServer;

import dagger.internal.DoubleCheck;

import java.io.IOException;
import java.nio.file.Paths;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** The stub server at the address of the settings, and the services ApiModule's factories build for it. */
final class StubBackend {
  final CollectionService collections;
  final FirebaseAuthService firebase;
  final LorvatroMediaService media;
  final LorvatroUserService users;

  StubBackend(Context context) {
    ApiModule module = new ApiModule();
    Provider<Context> contextProvider = () -> context;
    Provider<Interceptor> offlineCacheControl = ApiModule_OfflineCacheControlFactory.create(module,
        ApiModule_ProvidesNetworkUtilsFactory.create(module, contextProvider));
    Provider<Cache> cache = DoubleCheck.provider(ApiModule_OfflineCacheFactory.create(module, contextProvider));
    Provider<OkHttpClient> client = ApiModule_ProvideOkHttpClientFactory.create(module, offlineCacheControl, cache);
    Provider<OkHttpClient> authClient = ApiModule_ProvideAuthOkHttpClientFactory.create(module,
        ApiModule_LorvatroAuthHeadersFactory.create(module), offlineCacheControl, cache);
    collections = ApiModule_ProvideCollectionApiServiceFactory.create(module, client).get();
    firebase = ApiModule_ProvideFirebaseAuthServiceServiceFactory.create(module, client).get();
    media = ApiModule_ProvideLorvatroMediaDevServiceFactory.create(module, authClient).get();
    users = ApiModule_ProvideLorvatroUserDevServiceFactory.create(module, authClient).get();
  }

  static StubServer startServer() throws IOException {
    StubServer server = new StubServer(Paths.get(StubServer.DEFAULT_SEED));
    server.start(StubServer.DEFAULT_PORT);
    return server;
  }
}

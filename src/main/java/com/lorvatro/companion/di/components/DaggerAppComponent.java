/*
 * Assembles the app's object graph: it turns six modules into lazy providers for the application
 * context, preferences, schedulers, HTTP clients, remote services, the collection database and the
 * managers built on them, then hands those providers to per-screen subcomponents that build
 * presenters and fill fields of activities, views, a dialog fragment and list holders. A Builder
 * collects the modules, with CoreModule required and the rest defaulted, and the private
 * constructor runs initialize, which links every provider in dependency order without creating any
 * object. Objects are made on the first get() of a provider; a provider wrapped by DoubleCheck
 * then keeps and returns that first result. Each plus() call creates a fresh subcomponent that
 * reads the outer providers and caches its own presenter. The inject methods pass provider results
 * to members-injector helpers, which set the target's fields.
 */
package com.lorvatro.companion.di.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvatro.companion.AppLifecycleListener;
import com.lorvatro.companion.AppLifecycleListener_MembersInjector;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.analytics.Analytics_Factory;
import com.lorvatro.companion.data.CollectionDao;
import com.lorvatro.companion.data.CollectionDatabase;
import com.lorvatro.companion.di.modules.ApiModule;
import com.lorvatro.companion.di.modules.ApiModule_LorvatroAuthHeadersFactory;
import com.lorvatro.companion.di.modules.ApiModule_OfflineCacheControlFactory;
import com.lorvatro.companion.di.modules.ApiModule_OfflineCacheFactory;
import com.lorvatro.companion.di.modules.ApiModule_PicassoCacheFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideAuthOkHttpClientFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideCollectionApiServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideLorvatroMediaDevServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideLorvatroSearchDevServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideLorvatroUserDevServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideFirebaseAuthServiceServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideJWPlayerServiceFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvideOkHttpClientFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvidePicassoFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvidePicassoOkHttpClientFactory;
import com.lorvatro.companion.di.modules.ApiModule_ProvidesNetworkUtilsFactory;
import com.lorvatro.companion.di.modules.AppModule;
import com.lorvatro.companion.di.modules.AppModule_AppInfoUtilsFactory;
import com.lorvatro.companion.di.modules.AppModule_LoginManagerFactory;
import com.lorvatro.companion.di.modules.AppModule_MetaDataManagerFactory;
import com.lorvatro.companion.di.modules.AppModule_UserPlaylistManagerFactory;
import com.lorvatro.companion.di.modules.ArticleActivityModule;
import com.lorvatro.companion.di.modules.ArticleActivityModule_ProvidesPresenterFactory;
import com.lorvatro.companion.di.modules.CollectionDBModule;
import com.lorvatro.companion.di.modules.CollectionDBModule_ProvideCollectionDaoFactory;
import com.lorvatro.companion.di.modules.CollectionDBModule_ProvideCollectionDatabaseFactory;
import com.lorvatro.companion.di.modules.CollectionHolderModule;
import com.lorvatro.companion.di.modules.CollectionHolderModule_PresenterFactory;
import com.lorvatro.companion.di.modules.ConsentViewModule;
import com.lorvatro.companion.di.modules.ConsentViewModule_PresenterFactory;
import com.lorvatro.companion.di.modules.CoreModule;
import com.lorvatro.companion.di.modules.CoreModule_ProvidesApplicationContextFactory;
import com.lorvatro.companion.di.modules.CoreModule_ProvidesJWImageUtilsFactory;
import com.lorvatro.companion.di.modules.CoreModule_ProvidesResourceUtilsFactory;
import com.lorvatro.companion.di.modules.DataModule;
import com.lorvatro.companion.di.modules.DataModule_ProvideUserSharedPreferencesFactory;
import com.lorvatro.companion.di.modules.DataModule_ProvidesPlayerManagerFactory;
import com.lorvatro.companion.di.modules.DataModule_ProvidesPlaylistCollectionManagerFactory;
import com.lorvatro.companion.di.modules.DataModule_ProvidesPlaylistManagerFactory;
import com.lorvatro.companion.di.modules.DataModule_ProvidesSharedPreferencesFactory;
import com.lorvatro.companion.di.modules.DataModule_ProvidesUserPreferencesFactory;
import com.lorvatro.companion.di.modules.LoginActivityModule;
import com.lorvatro.companion.di.modules.LoginActivityModule_PresenterFactory;
import com.lorvatro.companion.di.modules.LoginViewModule;
import com.lorvatro.companion.di.modules.LoginViewModule_PresenterFactory;
import com.lorvatro.companion.di.modules.MainActivityModule;
import com.lorvatro.companion.di.modules.MainActivityModule_ProvidesMainActivityPresenterFactory;
import com.lorvatro.companion.di.modules.MetadataViewModule;
import com.lorvatro.companion.di.modules.MetadataViewModule_PresenterFactory;
import com.lorvatro.companion.di.modules.PlaylistDialogModule;
import com.lorvatro.companion.di.modules.PlaylistDialogModule_PresenterFactory;
import com.lorvatro.companion.di.modules.PlaylistHeaderModule;
import com.lorvatro.companion.di.modules.PlaylistHeaderModule_PresenterFactory;
import com.lorvatro.companion.di.modules.PlaylistViewModule;
import com.lorvatro.companion.di.modules.PlaylistViewModule_ProvidesPresenterFactory;
import com.lorvatro.companion.di.modules.ProfileViewModule;
import com.lorvatro.companion.di.modules.ProfileViewModule_PresenterFactory;
import com.lorvatro.companion.di.modules.PromoImageHolderModule;
import com.lorvatro.companion.di.modules.PromoImageHolderModule_ProvidesPresenterFactory;
import com.lorvatro.companion.di.modules.RegistrationViewModule;
import com.lorvatro.companion.di.modules.RegistrationViewModule_PresenterFactory;
import com.lorvatro.companion.di.modules.RelatedActivityModule;
import com.lorvatro.companion.di.modules.RelatedActivityModule_PresenterFactory;
import com.lorvatro.companion.di.modules.SearchActivityModule;
import com.lorvatro.companion.di.modules.SearchActivityModule_ProvidesSearchActivityPresenterFactory;
import com.lorvatro.companion.di.modules.ThreadingModule;
import com.lorvatro.companion.di.modules.ThreadingModule_ProvideIoSchedulerFactory;
import com.lorvatro.companion.di.modules.ThreadingModule_ProvideMainThreadSchedulerFactory;
import com.lorvatro.companion.di.modules.TopReactionViewModule;
import com.lorvatro.companion.di.modules.TopReactionViewModule_PresenterFactory;
import com.lorvatro.companion.di.modules.UserPlaylistHolderModule;
import com.lorvatro.companion.di.modules.UserPlaylistHolderModule_PresenterFactory;
import com.lorvatro.companion.di.modules.UserPlaylistModule;
import com.lorvatro.companion.di.modules.UserPlaylistModule_PresenterFactory;
import com.lorvatro.companion.di.modules.VideoItemModule;
import com.lorvatro.companion.di.modules.VideoItemModule_PresenterFactory;
import com.lorvatro.companion.manager.CollectionManager;
import com.lorvatro.companion.manager.CollectionManagerImpl_Factory;
import com.lorvatro.companion.manager.JWPlayerManager;
import com.lorvatro.companion.manager.JWPlayerManagerImpl_Factory;
import com.lorvatro.companion.manager.JWPlaylistManager;
import com.lorvatro.companion.manager.JWPlaylistManagerImpl_Factory;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.manager.MetaDataManager;
import com.lorvatro.companion.manager.MetaDataManagerImpl_Factory;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.manager.UserPlaylistManagerImpl_Factory;
import com.lorvatro.companion.mvp.ArticleContract;
import com.lorvatro.companion.mvp.ArticlePresenter_Factory;
import com.lorvatro.companion.mvp.CollectionBarContract;
import com.lorvatro.companion.mvp.CollectionBarPresenter_Factory;
import com.lorvatro.companion.mvp.ConsentViewContract;
import com.lorvatro.companion.mvp.ConsentViewPresenter_Factory;
import com.lorvatro.companion.mvp.LoginViewContract;
import com.lorvatro.companion.mvp.LoginViewPresenter_Factory;
import com.lorvatro.companion.mvp.MainActivityContract;
import com.lorvatro.companion.mvp.MainActivityPresenter_Factory;
import com.lorvatro.companion.mvp.MetadataViewContract;
import com.lorvatro.companion.mvp.MetadataViewPresenter_Factory;
import com.lorvatro.companion.mvp.PlaylistDialogContract;
import com.lorvatro.companion.mvp.PlaylistDialogPresenter_Factory;
import com.lorvatro.companion.mvp.PlaylistHeaderContract;
import com.lorvatro.companion.mvp.PlaylistHeaderPresenter_Factory;
import com.lorvatro.companion.mvp.PlaylistViewContract;
import com.lorvatro.companion.mvp.PlaylistViewPresenter_Factory;
import com.lorvatro.companion.mvp.ProfileViewContract;
import com.lorvatro.companion.mvp.ProfileViewPresenter_Factory;
import com.lorvatro.companion.mvp.PromoImageHolderContract;
import com.lorvatro.companion.mvp.PromoImageHolderPresenter_Factory;
import com.lorvatro.companion.mvp.RegistrationViewContract;
import com.lorvatro.companion.mvp.RegistrationViewPresenter_Factory;
import com.lorvatro.companion.mvp.RelatedActivityContract;
import com.lorvatro.companion.mvp.RelatedActivityPresenter_Factory;
import com.lorvatro.companion.mvp.SearchActivityContract;
import com.lorvatro.companion.mvp.SearchActivityPresenter_Factory;
import com.lorvatro.companion.mvp.TopReactionViewContract;
import com.lorvatro.companion.mvp.TopReactionViewPresenter_Factory;
import com.lorvatro.companion.mvp.UserOnBoardingContract;
import com.lorvatro.companion.mvp.UserOnBoardingPresenter_Factory;
import com.lorvatro.companion.mvp.UserPlaylistContract;
import com.lorvatro.companion.mvp.UserPlaylistHolderContract;
import com.lorvatro.companion.mvp.UserPlaylistHolderPresenter_Factory;
import com.lorvatro.companion.mvp.UserPlaylistPresenter_Factory;
import com.lorvatro.companion.mvp.VideoItemContract;
import com.lorvatro.companion.mvp.VideoItemPresenter_Factory;
import com.lorvatro.companion.network.service.CollectionService;
import com.lorvatro.companion.network.service.LorvatroMediaService;
import com.lorvatro.companion.network.service.LorvatroSearchService;
import com.lorvatro.companion.network.service.LorvatroUserService;
import com.lorvatro.companion.network.service.FirebaseAuthService;
import com.lorvatro.companion.network.service.JWPlayerService;
import com.lorvatro.companion.network.util.NetworkUtils;
import com.lorvatro.companion.preferences.SearchHistoryPreferences;
import com.lorvatro.companion.preferences.SearchHistoryPreferences_Factory;
import com.lorvatro.companion.preferences.UserPreferences;
import com.lorvatro.companion.recyclerview.holder.ArticleHolder;
import com.lorvatro.companion.recyclerview.holder.ArticleHolder_MembersInjector;
import com.lorvatro.companion.recyclerview.holder.CollectionItemHolder;
import com.lorvatro.companion.recyclerview.holder.CollectionItemHolder_MembersInjector;
import com.lorvatro.companion.recyclerview.holder.PlaylistDescriptionHolder;
import com.lorvatro.companion.recyclerview.holder.PlaylistDescriptionHolder_MembersInjector;
import com.lorvatro.companion.recyclerview.holder.PromoIFrameHolder;
import com.lorvatro.companion.recyclerview.holder.PromoIFrameHolder_MembersInjector;
import com.lorvatro.companion.recyclerview.holder.PromoImageHolder;
import com.lorvatro.companion.recyclerview.holder.PromoImageHolder_MembersInjector;
import com.lorvatro.companion.recyclerview.holder.SearchHistoryHeaderHolder;
import com.lorvatro.companion.recyclerview.holder.SearchHistoryHeaderHolder_MembersInjector;
import com.lorvatro.companion.recyclerview.holder.UserPlaylistHolder;
import com.lorvatro.companion.recyclerview.holder.UserPlaylistHolder_MembersInjector;
import com.lorvatro.companion.recyclerview.holder.VideoItemHolder;
import com.lorvatro.companion.recyclerview.holder.VideoItemHolder_MembersInjector;
import com.lorvatro.companion.ui.activities.ArticleActivity;
import com.lorvatro.companion.ui.activities.ArticleActivity_MembersInjector;
import com.lorvatro.companion.ui.activities.DeeplinkActivity;
import com.lorvatro.companion.ui.activities.DeeplinkActivity_MembersInjector;
import com.lorvatro.companion.ui.activities.MainActivity;
import com.lorvatro.companion.ui.activities.MainActivity_MembersInjector;
import com.lorvatro.companion.ui.activities.RelatedActivity;
import com.lorvatro.companion.ui.activities.RelatedActivity_MembersInjector;
import com.lorvatro.companion.ui.activities.SearchActivity;
import com.lorvatro.companion.ui.activities.SearchActivity_MembersInjector;
import com.lorvatro.companion.ui.activities.SplashActivity;
import com.lorvatro.companion.ui.activities.SplashActivity_MembersInjector;
import com.lorvatro.companion.ui.activities.UserOnBoardingActivity;
import com.lorvatro.companion.ui.activities.UserOnBoardingActivity_MembersInjector;
import com.lorvatro.companion.ui.fragment.PlaylistDialogFragment;
import com.lorvatro.companion.ui.fragment.PlaylistDialogFragment_MembersInjector;
import com.lorvatro.companion.ui.view.CollectionBar;
import com.lorvatro.companion.ui.view.CollectionBar_MembersInjector;
import com.lorvatro.companion.ui.view.ConsentView;
import com.lorvatro.companion.ui.view.ConsentView_MembersInjector;
import com.lorvatro.companion.ui.view.LoginView;
import com.lorvatro.companion.ui.view.LoginView_MembersInjector;
import com.lorvatro.companion.ui.view.MetadataView;
import com.lorvatro.companion.ui.view.MetadataView_MembersInjector;
import com.lorvatro.companion.ui.view.PlaylistHeaderView;
import com.lorvatro.companion.ui.view.PlaylistHeaderView_MembersInjector;
import com.lorvatro.companion.ui.view.PlaylistView;
import com.lorvatro.companion.ui.view.PlaylistView_MembersInjector;
import com.lorvatro.companion.ui.view.ProfileView;
import com.lorvatro.companion.ui.view.ProfileView_MembersInjector;
import com.lorvatro.companion.ui.view.RegistrationView;
import com.lorvatro.companion.ui.view.RegistrationView_MembersInjector;
import com.lorvatro.companion.ui.view.TopReactionsView;
import com.lorvatro.companion.ui.view.TopReactionsView_MembersInjector;
import com.lorvatro.companion.ui.view.UserPlaylistsView;
import com.lorvatro.companion.ui.view.UserPlaylistsView_MembersInjector;
import com.lorvatro.companion.util.AppInfoUtils;
import com.lorvatro.companion.util.JWImageUtils;
import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.ResourceUtilsImpl;
import com.lorvatro.companion.util.ResourceUtilsImpl_Factory;
import com.squareup.picasso.Picasso;

import rx.Scheduler;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Concrete AppComponent whose only way in is Builder.build, because the constructor is private.
 * Its provider fields are shared by the inner subcomponent classes, which read them through the
 * enclosing instance. So every subcomponent made from one DaggerAppComponent sees the same cached
 * managers, clients and services, while a second DaggerAppComponent has its own separate set.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and never reassigned afterwards. Fields
   * typed as a concrete _Factory class hold unwrapped factories; what they produce is cached only
   * where a DoubleCheck provider is built on top of them.
   */
  private Provider<AppInfoUtils> appInfoUtilsProvider;

  private Provider<CollectionService> provideCollectionApiServiceProvider;

  private Provider<CollectionDao> provideCollectionDaoProvider;

  private Provider<CollectionDatabase> provideCollectionDatabaseProvider;

  /**
   * Unwrapped factory for the player manager implementation; in this class it feeds only
   * providesPlayerManagerProvider, which caches what the module returns for it.
   */
  private JWPlayerManagerImpl_Factory jWPlayerManagerImplProvider;

  private Provider<JWPlayerService> provideJWPlayerServiceProvider;

  /**
   * Cached player manager binding handed to AppLifecycleListener, the main activity presenter and
   * the video item presenter, so all of them share the instance made on the first get().
   */
  private Provider<JWPlayerManager> providesPlayerManagerProvider;

  private JWPlaylistManagerImpl_Factory jWPlaylistManagerImplProvider;

  private Provider<JWPlaylistManager> providesPlaylistManagerProvider;

  private CollectionManagerImpl_Factory collectionManagerImplProvider;

  /**
   * Despite its name, this field holds the cached CollectionManager, built by the data module from
   * collectionManagerImplProvider. AppLifecycleListener, DeeplinkActivity and the main activity
   * presenter all receive it.
   */
  private Provider<CollectionManager> providesPlaylistCollectionManagerProvider;

  private Provider<FirebaseAuthService> provideFirebaseAuthServiceServiceProvider;

  private Provider<LorvatroUserService> provideLorvatroUserDevServiceProvider;

  /**
   * A second SharedPreferences binding, separate from providesSharedPreferencesProvider. It feeds
   * only providesUserPreferencesProvider, so the two must not be swapped even though their types
   * match.
   */
  private Provider<SharedPreferences> provideUserSharedPreferencesProvider;

  private Provider<UserPreferences> providesUserPreferencesProvider;

  private Provider<LoginManager> loginManagerProvider;

  private UserPlaylistManagerImpl_Factory userPlaylistManagerImplProvider;

  private Provider<UserPlaylistManager> userPlaylistManagerProvider;

  private Provider<JWImageUtils> providesJWImageUtilsProvider;

  private MetaDataManagerImpl_Factory metaDataManagerImplProvider;

  private Provider<MetaDataManager> metaDataManagerProvider;

  /**
   * Cached Picasso instance, injected into the list holders, ArticleActivity and RelatedActivity.
   * It sits at the end of a chain: Picasso cache, then Picasso HTTP client, then Picasso.
   */
  private Provider<Picasso> providePicassoProvider;

  /**
   * Disk cache used only by the Picasso HTTP client. It is a different Cache object from
   * offlineCacheProvider, so image caching and API response caching do not share storage.
   */
  private Provider<Cache> picassoCacheProvider;

  private Provider<OkHttpClient> providePicassoOkHttpClientProvider;

  /**
   * Unwrapped Analytics factory passed to CollectionManagerImpl and to most presenter factories.
   * This component keeps no Analytics instance of its own; whether repeated get() calls share one
   * depends on the factory, not on a DoubleCheck here.
   */
  private Analytics_Factory analyticsProvider;

  private Provider<SearchHistoryPreferences> searchHistoryPreferencesProvider;

  /**
   * Interceptor built by the API module with no inputs from the graph. Only
   * provideAuthOkHttpClientProvider uses it, which is what separates the auth client from the
   * plain client.
   */
  private Provider<Interceptor> lorvatroAuthHeadersProvider;

  private Provider<Interceptor> offlineCacheControlProvider;

  private Provider<Cache> offlineCacheProvider;

  /**
   * Plain API client: offline cache-control interceptor plus offline cache, and no auth-header
   * interceptor. The player, collection and FirebaseAuthService services are built on it.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Auth API client: the same cached interceptor and cache as the plain client, plus the
   * auth-header interceptor. The user, search and media services are built on it.
   */
  private Provider<OkHttpClient> provideAuthOkHttpClientProvider;

  private Provider<NetworkUtils> providesNetworkUtilsProvider;

  private Provider<ResourceUtilsImpl> resourceUtilsImplProvider;

  private Provider<ResourceUtils> providesResourceUtilsProvider;

  /**
   * General SharedPreferences binding read by SearchHistoryPreferences, JWPlayerManagerImpl and
   * CollectionManagerImpl. It is distinct from provideUserSharedPreferencesProvider.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<LorvatroSearchService> provideLorvatroSearchDevServiceProvider;

  private Provider<LorvatroMediaService> provideLorvatroMediaDevServiceProvider;

  /**
   * Cached application context from CoreModule. It is the root of the graph: preferences, caches,
   * network utils, the database, resource and image utils, app info utils and Analytics all start
   * from it.
   */
  private Provider<Context> providesApplicationContextProvider;

  /**
   * Both scheduler fields have the type Scheduler, so the compiler cannot catch swapped arguments.
   * Each factory call below must pass the main-thread and IO providers in the positions that
   * factory expects.
   */
  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  /**
   * Only build() calls this constructor. initialize links the providers here, but DoubleCheck and
   * the factory create() calls only store references, so no managers, clients or database exist
   * until a provider's get() is first called.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder on every call; two builders share nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new Analytics from the cached context each time it is called. For example, injecting
   * two ArticleHolders gives them two separate Analytics objects that share one Context.
   * SplashActivity likewise gets its own instance.
   */
  private Analytics getAnalytics() {
    return new Analytics(providesApplicationContextProvider.get());
  }

  /**
   * Order matters here: each create() call copies the current value of the provider fields it is
   * given. If, for example, picassoCacheProvider were assigned after
   * providePicassoOkHttpClientProvider, the client factory would hold null instead of a provider
   * and fail once asked for a value. Every provider is assigned after all the providers it takes,
   * checked line by line.
   */
  private void initialize(final Builder builder) {
    // Assigned first because most later providers read it. Builder.build rejects a missing
    // coreModule, so builder.coreModule is non-null here.
    this.providesApplicationContextProvider =
        DoubleCheck.provider(CoreModule_ProvidesApplicationContextFactory.create(builder.coreModule));
    // DoubleCheck means the first get() asks the data module for the preferences and stores the
    // result; later calls return that same object.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(DataModule_ProvidesSharedPreferencesFactory.create(
            builder.dataModule, providesApplicationContextProvider));
    // Built from its own factory rather than a module, and cached. SearchHistoryHeaderHolder and
    // the search presenter therefore share one SearchHistoryPreferences, backed by the general
    // preferences.
    this.searchHistoryPreferencesProvider =
        DoubleCheck.provider(SearchHistoryPreferences_Factory.create(providesSharedPreferencesProvider));
    // Start of the Picasso chain, with the cache taken from the context. Trace of the first
    // providePicassoProvider.get(): Picasso's factory asks for the Picasso HTTP client, whose
    // factory asks for this cache. All three results are then stored, and later gets touch no
    // factory.
    this.picassoCacheProvider =
        DoubleCheck.provider(ApiModule_PicassoCacheFactory.create(builder.apiModule, providesApplicationContextProvider));
    this.providePicassoOkHttpClientProvider =
        DoubleCheck.provider(ApiModule_ProvidePicassoOkHttpClientFactory.create(builder.apiModule, picassoCacheProvider));
    // Picasso takes both the context and the Picasso HTTP client, so both providers above must
    // already be assigned.
    this.providePicassoProvider =
        DoubleCheck.provider(ApiModule_ProvidePicassoFactory.create(
            builder.apiModule,
            providesApplicationContextProvider,
            providePicassoOkHttpClientProvider));
    // The implementation and the interface binding are cached separately. The module maps the
    // implementation provider to the ResourceUtils type, and what it returns is then kept in
    // providesResourceUtilsProvider.
    this.resourceUtilsImplProvider =
        DoubleCheck.provider(ResourceUtilsImpl_Factory.create(providesApplicationContextProvider));
    this.providesResourceUtilsProvider =
        DoubleCheck.provider(CoreModule_ProvidesResourceUtilsFactory.create(
            builder.coreModule, resourceUtilsImplProvider));
    // NetworkUtils built from the context; it is consumed here only by the offline cache-control
    // interceptor.
    this.providesNetworkUtilsProvider =
        DoubleCheck.provider(ApiModule_ProvidesNetworkUtilsFactory.create(
            builder.apiModule, providesApplicationContextProvider));
    // Cache-control interceptor that depends on NetworkUtils. Because it is cached, the plain
    // client and the auth client both receive the same interceptor object.
    this.offlineCacheControlProvider =
        DoubleCheck.provider(ApiModule_OfflineCacheControlFactory.create(
            builder.apiModule, providesNetworkUtilsProvider));
    // Response cache handed to both API clients; the single cached instance means they read and
    // write the same Cache object.
    this.offlineCacheProvider =
        DoubleCheck.provider(ApiModule_OfflineCacheFactory.create(builder.apiModule, providesApplicationContextProvider));
    // Plain client built from the cache-control interceptor and the offline cache; both must be
    // assigned before this point.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(
            builder.apiModule, offlineCacheControlProvider, offlineCacheProvider));
    // Player service built on the plain client, so its requests carry no auth-header interceptor.
    this.provideJWPlayerServiceProvider =
        DoubleCheck.provider(ApiModule_ProvideJWPlayerServiceFactory.create(builder.apiModule, provideOkHttpClientProvider));
    // The main-thread and IO schedulers are each cached, so every manager and presenter that takes
    // one gets the same Scheduler object.
    this.provideMainThreadSchedulerProvider =
        DoubleCheck.provider(ThreadingModule_ProvideMainThreadSchedulerFactory.create(builder.threadingModule));
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(ThreadingModule_ProvideIoSchedulerFactory.create(builder.threadingModule));
    // Left unwrapped; caching comes from providesPlaylistManagerProvider. Argument order is
    // service, main scheduler, IO scheduler. Swapping the two schedulers would still compile and
    // would run work on the other thread.
    this.jWPlaylistManagerImplProvider =
        JWPlaylistManagerImpl_Factory.create(
            provideJWPlayerServiceProvider,
            provideMainThreadSchedulerProvider,
            provideIoSchedulerProvider);
    // Must be assigned before jWPlayerManagerImplProvider, which takes it; the player manager and
    // the playlist view presenter then share one playlist manager.
    this.providesPlaylistManagerProvider =
        DoubleCheck.provider(DataModule_ProvidesPlaylistManagerFactory.create(
            builder.dataModule, jWPlaylistManagerImplProvider));
    // The player manager implementation reads the general preferences and the cached playlist
    // manager.
    this.jWPlayerManagerImplProvider =
        JWPlayerManagerImpl_Factory.create(
            providesSharedPreferencesProvider, providesPlaylistManagerProvider);
    this.providesPlayerManagerProvider =
        DoubleCheck.provider(DataModule_ProvidesPlayerManagerFactory.create(builder.dataModule, jWPlayerManagerImplProvider));
    // Collection service on the plain client, with no auth headers.
    this.provideCollectionApiServiceProvider =
        DoubleCheck.provider(ApiModule_ProvideCollectionApiServiceFactory.create(
            builder.apiModule, provideOkHttpClientProvider));
    // The database comes from the context, and the DAO comes from that cached database. Both are
    // cached, so all DAO use goes through one database object.
    this.provideCollectionDatabaseProvider =
        DoubleCheck.provider(CollectionDBModule_ProvideCollectionDatabaseFactory.create(
            builder.collectionDBModule, providesApplicationContextProvider));
    this.provideCollectionDaoProvider =
        DoubleCheck.provider(CollectionDBModule_ProvideCollectionDaoFactory.create(
            builder.collectionDBModule, provideCollectionDatabaseProvider));
    // Assigned here so that the collection manager factory below and every subcomponent factory
    // can take it.
    this.analyticsProvider = Analytics_Factory.create(providesApplicationContextProvider);
    // Six inputs: the collection service, the main scheduler, the IO scheduler, the DAO, the
    // general preferences and Analytics. Unwrapped, so only
    // providesPlaylistCollectionManagerProvider caches the result.
    this.collectionManagerImplProvider =
        CollectionManagerImpl_Factory.create(
            provideCollectionApiServiceProvider,
            provideMainThreadSchedulerProvider,
            provideIoSchedulerProvider,
            provideCollectionDaoProvider,
            providesSharedPreferencesProvider,
            analyticsProvider);
    this.providesPlaylistCollectionManagerProvider =
        DoubleCheck.provider(DataModule_ProvidesPlaylistCollectionManagerFactory.create(
            builder.dataModule, collectionManagerImplProvider));
    // The FirebaseAuthService binding is built on the plain client, not the auth client, so it
    // skips the auth-header interceptor.
    this.provideFirebaseAuthServiceServiceProvider =
        DoubleCheck.provider(ApiModule_ProvideFirebaseAuthServiceServiceFactory.create(
            builder.apiModule, provideOkHttpClientProvider));
    this.lorvatroAuthHeadersProvider = DoubleCheck.provider(ApiModule_LorvatroAuthHeadersFactory.create(builder.apiModule));
    // Auth client: header interceptor first, then the shared cache-control interceptor and cache.
    // All three are cached, so they are the same objects the plain client uses, except for the
    // headers.
    this.provideAuthOkHttpClientProvider =
        DoubleCheck.provider(ApiModule_ProvideAuthOkHttpClientFactory.create(
            builder.apiModule,
            lorvatroAuthHeadersProvider,
            offlineCacheControlProvider,
            offlineCacheProvider));
    // User service on the auth client. It feeds the login manager and the user playlist manager,
    // so it must be assigned before both.
    this.provideLorvatroUserDevServiceProvider =
        DoubleCheck.provider(ApiModule_ProvideLorvatroUserDevServiceFactory.create(
            builder.apiModule, provideAuthOkHttpClientProvider));
    // User-specific preferences come from a separate module method, and only
    // providesUserPreferencesProvider reads them.
    this.provideUserSharedPreferencesProvider =
        DoubleCheck.provider(DataModule_ProvideUserSharedPreferencesFactory.create(
            builder.dataModule, providesApplicationContextProvider));
    this.providesUserPreferencesProvider =
        DoubleCheck.provider(DataModule_ProvidesUserPreferencesFactory.create(
            builder.dataModule, provideUserSharedPreferencesProvider));
    // The login manager takes the main scheduler but no IO scheduler, plus the FirebaseAuthService
    // binding, the user service, user preferences and resource utils. All of these must already be
    // assigned. It is cached, so the user playlist manager, the metadata manager and many
    // presenters share one login state holder.
    this.loginManagerProvider =
        DoubleCheck.provider(AppModule_LoginManagerFactory.create(
            builder.appModule,
            provideMainThreadSchedulerProvider,
            provideFirebaseAuthServiceServiceProvider,
            provideLorvatroUserDevServiceProvider,
            providesUserPreferencesProvider,
            providesResourceUtilsProvider));
    // Depends on loginManagerProvider, which is why it comes after the login manager block. The
    // schedulers are passed as main then IO.
    this.userPlaylistManagerImplProvider =
        UserPlaylistManagerImpl_Factory.create(
            provideLorvatroUserDevServiceProvider,
            loginManagerProvider,
            provideMainThreadSchedulerProvider,
            provideIoSchedulerProvider);
    // Cached user playlist binding shared by the main, collection bar, playlist dialog, playlist
    // view, playlist header, user playlist, user playlist holder and video item presenters.
    this.userPlaylistManagerProvider =
        DoubleCheck.provider(AppModule_UserPlaylistManagerFactory.create(
            builder.appModule, userPlaylistManagerImplProvider));
    // App info utils built from the context; only MainActivity receives it here.
    this.appInfoUtilsProvider =
        DoubleCheck.provider(AppModule_AppInfoUtilsFactory.create(
            builder.appModule, providesApplicationContextProvider));
    // Search service on the auth client; only the search presenter consumes it.
    this.provideLorvatroSearchDevServiceProvider =
        DoubleCheck.provider(ApiModule_ProvideLorvatroSearchDevServiceFactory.create(
            builder.apiModule, provideAuthOkHttpClientProvider));
    // Media service on the auth client. It is read by the metadata manager and by the article,
    // video item and playlist view presenters.
    this.provideLorvatroMediaDevServiceProvider =
        DoubleCheck.provider(ApiModule_ProvideLorvatroMediaDevServiceFactory.create(
            builder.apiModule, provideAuthOkHttpClientProvider));
    // Image utils from the context, used only by the video item presenter.
    this.providesJWImageUtilsProvider =
        DoubleCheck.provider(CoreModule_ProvidesJWImageUtilsFactory.create(
            builder.coreModule, providesApplicationContextProvider));
    // The metadata manager implementation takes the media service, the login manager and the main
    // scheduler, so it must come after all three. It is the last dependency chain in initialize.
    this.metaDataManagerImplProvider =
        MetaDataManagerImpl_Factory.create(provideLorvatroMediaDevServiceProvider, loginManagerProvider, provideMainThreadSchedulerProvider);
    // The cached metadata binding shared by the metadata view presenter and the top reaction
    // presenter.
    this.metaDataManagerProvider =
        DoubleCheck.provider(AppModule_MetaDataManagerFactory.create(builder.appModule, metaDataManagerImplProvider));
  }

  /**
   * Every plus call returns a new subcomponent, so nothing is cached at this level. Calling plus
   * twice gives two independent presenter caches, while both still share the outer managers and
   * clients.
   */
  @Override
  public RelatedActivityComponent plus(
      RelatedActivityModule relatedActivityModule) {
    return new RelatedActivityComponentImpl(relatedActivityModule);
  }

  @Override
  public ArticleActivityComponent plus(
      ArticleActivityModule articleActivityModule) {
    return new ArticleActivityComponentImpl(articleActivityModule);
  }

  @Override
  public UserPlaylistHolderComponent plus(
      UserPlaylistHolderModule userPlaylistHolderModule) {
    return new UserPlaylistHolderComponentImpl(userPlaylistHolderModule);
  }

  @Override
  public SearchActivityComponent plus(SearchActivityModule searchActivityModule) {
    return new SearchActivityComponentImpl(searchActivityModule);
  }

  /**
   * The registration subcomponent needs no outer providers; its presenter factory takes no
   * arguments.
   */
  @Override
  public RegistrationViewComponent plus(
      RegistrationViewModule registrationViewModule) {
    return new RegistrationViewComponentImpl(registrationViewModule);
  }

  /**
   * A MainActivity that calls plus again, for example after being recreated, gets a new
   * subcomponent and therefore a new presenter. Two activities injected through the same
   * subcomponent would share one presenter.
   */
  @Override
  public MainActivityComponent plus(MainActivityModule mainActivityModule) {
    return new MainActivityComponentImpl(mainActivityModule);
  }

  @Override
  public ProfileViewComponent plus(ProfileViewModule profileViewModule) {
    return new ProfileViewComponentImpl(profileViewModule);
  }

  @Override
  public TopReactionViewComponent plus(
      TopReactionViewModule topReactionViewModule) {
    return new TopReactionViewComponentImpl(topReactionViewModule);
  }

  @Override
  public LoginViewComponent plus(LoginViewModule loginViewModule) {
    return new LoginViewComponentImpl(loginViewModule);
  }

  /**
   * List holders work the same way: holders injected through one returned subcomponent share its
   * presenter, while holders given separate plus calls do not.
   */
  @Override
  public VideoItemComponent plus(VideoItemModule videoItemModule) {
    return new VideoItemComponentImpl(videoItemModule);
  }

  @Override
  public UserPlaylistViewComponent plus(
      UserPlaylistModule userPlaylistModule) {
    return new UserPlaylistViewComponentImpl(userPlaylistModule);
  }

  @Override
  public CollectionHolderComponent plus(
      CollectionHolderModule collectionHolderModule) {
    return new CollectionHolderComponentImpl(collectionHolderModule);
  }

  @Override
  public MetadataViewComponent plus(MetadataViewModule metadataViewModule) {
    return new MetadataViewComponentImpl(metadataViewModule);
  }

  @Override
  public LoginActivityComponent plus(
      LoginActivityModule loginActivityModule) {
    return new LoginActivityComponentImpl(loginActivityModule);
  }

  @Override
  public PlaylistViewComponent plus(PlaylistViewModule playlistViewModule) {
    return new PlaylistViewComponentImpl(playlistViewModule);
  }

  @Override
  public ConsentViewComponent plus(ConsentViewModule consentViewModule) {
    return new ConsentViewComponentImpl(consentViewModule);
  }

  @Override
  public PlaylistDialogComponent plus(
      PlaylistDialogModule playlistDialogModule) {
    return new PlaylistDialogComponentImpl(playlistDialogModule);
  }

  @Override
  public PromoImageHolderComponent plus(
      PromoImageHolderModule promoImageHolderModule) {
    return new PromoImageHolderComponentImpl(promoImageHolderModule);
  }

  @Override
  public PlaylistHeaderComponent plus(
      PlaylistHeaderModule playlistHeaderModule) {
    return new PlaylistHeaderComponentImpl(playlistHeaderModule);
  }

  /**
   * Sets the player manager and then the collection manager. Both are cached, so the listener
   * holds the same instances other consumers receive.
   */
  private AppLifecycleListener injectAppLifecycleListener(AppLifecycleListener instance) {
    AppLifecycleListener_MembersInjector.injectJwPlayerManager(instance, providesPlayerManagerProvider.get());
    AppLifecycleListener_MembersInjector.injectCollectionManager(instance, providesPlaylistCollectionManagerProvider.get());
    return instance;
  }

  /**
   * Unlike the subcomponent inject methods, this returns nothing; the passed object is filled in
   * place.
   */
  @Override
  public void inject(AppLifecycleListener appLifecycle) {
    injectAppLifecycleListener(appLifecycle);
  }

  /**
   * Receives the cached ResourceUtils, the same object presenters and views get.
   */
  private PlaylistDescriptionHolder injectPlaylistDescriptionHolder(PlaylistDescriptionHolder instance) {
    PlaylistDescriptionHolder_MembersInjector.injectResourceUtils(instance, providesResourceUtilsProvider.get());
    return instance;
  }

  @Override
  public void inject(PlaylistDescriptionHolder playlistDescriptionHolder) {
    injectPlaylistDescriptionHolder(playlistDescriptionHolder);
  }

  /**
   * Picasso is the shared cached instance; Analytics comes from getAnalytics, so each holder gets
   * a new one.
   */
  private ArticleHolder injectArticleHolder(ArticleHolder instance) {
    ArticleHolder_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    ArticleHolder_MembersInjector.injectAnalytics(instance, getAnalytics());
    return instance;
  }

  @Override
  public void inject(ArticleHolder articleHolder) {
    injectArticleHolder(articleHolder);
  }

  /**
   * Shares the cached SearchHistoryPreferences with the search presenter, so entries one of them
   * writes through that object are visible to the other.
   */
  private SearchHistoryHeaderHolder injectSearchHistoryHeaderHolder(SearchHistoryHeaderHolder instance) {
    SearchHistoryHeaderHolder_MembersInjector.injectHistoryPreferences(instance, searchHistoryPreferencesProvider.get());
    return instance;
  }

  @Override
  public void inject(SearchHistoryHeaderHolder searchHistoryHeaderHolder) {
    injectSearchHistoryHeaderHolder(searchHistoryHeaderHolder);
  }

  /**
   * Only Picasso is set; this holder takes nothing else from the graph.
   */
  private CollectionItemHolder injectCollectionItemHolder(CollectionItemHolder instance) {
    CollectionItemHolder_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  @Override
  public void inject(CollectionItemHolder collectionItemHolder) {
    injectCollectionItemHolder(collectionItemHolder);
  }

  /**
   * Picasso first, then resource utils; both come from cached providers.
   */
  private PromoIFrameHolder injectPromoIFrameHolder(PromoIFrameHolder instance) {
    PromoIFrameHolder_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    PromoIFrameHolder_MembersInjector.injectResourceUtils(instance, providesResourceUtilsProvider.get());
    return instance;
  }

  @Override
  public void inject(PromoIFrameHolder promoIFrameHolder) {
    injectPromoIFrameHolder(promoIFrameHolder);
  }

  /**
   * DeeplinkActivity gets the same cached collection manager as AppLifecycleListener.
   */
  private DeeplinkActivity injectDeeplinkActivity(DeeplinkActivity instance) {
    DeeplinkActivity_MembersInjector.injectCollectionManager(instance, providesPlaylistCollectionManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(DeeplinkActivity deeplinkActivity) {
    injectDeeplinkActivity(deeplinkActivity);
  }

  /**
   * The splash screen receives a newly built Analytics on every injection.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectAnalytics(instance, getAnalytics());
    return instance;
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * A non-static inner class, so it reads the outer providers directly. Its presenter cache lives
   * as long as this subcomponent object does.
   */
  private final class MainActivityComponentImpl implements MainActivityComponent {
    private MainActivityPresenter_Factory mainActivityPresenterProvider;

    private Provider<MainActivityContract.Presenter> providesMainActivityPresenterProvider;

    private MainActivityComponentImpl(MainActivityModule mainActivityModuleParam) {
      initialize(mainActivityModuleParam);
    }

    private void initialize(final MainActivityModule mainActivityModuleParam) {
      // checkNotNull throws NullPointerException for a null module. The module is stored before
      // the presenter provider below needs it.
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModuleParam);
      // Unwrapped presenter factory built from six outer providers. Any presenter caching comes
      // from the DoubleCheck wrapper that follows.
      this.mainActivityPresenterProvider =
          MainActivityPresenter_Factory.create(
            DaggerAppComponent.this.analyticsProvider,
            DaggerAppComponent.this.providesPlaylistCollectionManagerProvider,
            DaggerAppComponent.this.loginManagerProvider,
            DaggerAppComponent.this.userPlaylistManagerProvider,
            DaggerAppComponent.this.providesPlayerManagerProvider,
            DaggerAppComponent.this.providesResourceUtilsProvider);
      // The first get() calls the module's provider method with the presenter factory above and
      // keeps the result for later gets on this subcomponent.
      this.providesMainActivityPresenterProvider =
          DoubleCheck.provider(MainActivityModule_ProvidesMainActivityPresenterFactory.create(
            mainActivityModule, mainActivityPresenterProvider));
    }

    private MainActivityModule mainActivityModule;

    /**
     * Presenter first, then app info utils; appInfoUtilsProvider is the outer field, read without
     * a qualifier.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(
          instance, providesMainActivityPresenterProvider.get());
      MainActivity_MembersInjector.injectAppInfoUtils(
          instance, appInfoUtilsProvider.get());
      return instance;
    }

    /**
     * Returns the same object it received, now with its fields set, so callers can chain the call.
     */
    @Override
    public MainActivity inject(MainActivity activity) {
      return injectMainActivity(activity);
    }
  }

  /**
   * Profile view subcomponent; its presenter draws on the login manager, resource utils and
   * Analytics.
   */
  private final class ProfileViewComponentImpl implements ProfileViewComponent {
    private ProfileViewPresenter_Factory profileViewPresenterProvider;

    private Provider<ProfileViewContract.Presenter> presenterProvider;

    private ProfileViewComponentImpl(ProfileViewModule profileViewModuleParam) {
      initialize(profileViewModuleParam);
    }

    private void initialize(final ProfileViewModule profileViewModuleParam) {
      // As in every subcomponent here, a null module fails fast with NullPointerException.
      this.profileViewModule = Preconditions.checkNotNull(profileViewModuleParam);
      this.profileViewPresenterProvider =
          ProfileViewPresenter_Factory.create(
              DaggerAppComponent.this.loginManagerProvider,
              DaggerAppComponent.this.providesResourceUtilsProvider,
              DaggerAppComponent.this.analyticsProvider);
      this.presenterProvider =
          DoubleCheck.provider(ProfileViewModule_PresenterFactory.create(
              profileViewModule, profileViewPresenterProvider));
    }

    private ProfileViewModule profileViewModule;

    private ProfileView injectProfileView(ProfileView instance) {
      ProfileView_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public ProfileView inject(ProfileView profileView) {
      return injectProfileView(profileView);
    }
  }

  /**
   * Article screen subcomponent. Its presenter uses the media service on the auth client, the
   * Analytics factory and the main scheduler.
   */
  private final class ArticleActivityComponentImpl implements ArticleActivityComponent {
    private ArticlePresenter_Factory articlePresenterProvider;

    private Provider<ArticleContract.Presenter> providesPresenterProvider;

    private ArticleActivityComponentImpl(ArticleActivityModule articleActivityModuleParam) {
      initialize(articleActivityModuleParam);
    }

    private void initialize(final ArticleActivityModule articleActivityModuleParam) {
      this.articleActivityModule = Preconditions.checkNotNull(articleActivityModuleParam);
      this.articlePresenterProvider =
          ArticlePresenter_Factory.create(
              DaggerAppComponent.this.provideLorvatroMediaDevServiceProvider,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.provideMainThreadSchedulerProvider);
      this.providesPresenterProvider =
          DoubleCheck.provider(ArticleActivityModule_ProvidesPresenterFactory.create(
              articleActivityModule, articlePresenterProvider));
    }

    private ArticleActivityModule articleActivityModule;

    /**
     * Sets resource utils, then Picasso from the outer graph, then the presenter cached in this
     * subcomponent.
     */
    private ArticleActivity injectArticleActivity(ArticleActivity instance) {
      ArticleActivity_MembersInjector.injectResourceUtils(
          instance, providesResourceUtilsProvider.get());
      ArticleActivity_MembersInjector.injectPicasso(
          instance, providePicassoProvider.get());
      ArticleActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }

    @Override
    public ArticleActivity inject(ArticleActivity activity) {
      return injectArticleActivity(activity);
    }
  }

  /**
   * The login view presenter depends only on the cached login manager and on Analytics.
   */
  private final class LoginViewComponentImpl implements LoginViewComponent {
    private LoginViewPresenter_Factory loginViewPresenterProvider;

    private Provider<LoginViewContract.Presenter> presenterProvider;

    private LoginViewComponentImpl(LoginViewModule loginViewModuleParam) {
      initialize(loginViewModuleParam);
    }

    private void initialize(final LoginViewModule loginViewModuleParam) {
      this.loginViewModule = Preconditions.checkNotNull(loginViewModuleParam);
      this.loginViewPresenterProvider =
          LoginViewPresenter_Factory.create(
              DaggerAppComponent.this.loginManagerProvider,
              DaggerAppComponent.this.analyticsProvider);
      this.presenterProvider =
          DoubleCheck.provider(LoginViewModule_PresenterFactory.create(loginViewModule, loginViewPresenterProvider));
    }

    private LoginViewModule loginViewModule;

    private LoginView injectLoginView(LoginView instance) {
      LoginView_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public LoginView inject(LoginView loginView) {
      return injectLoginView(loginView);
    }
  }

  /**
   * The consent presenter takes only resource utils, so it does not depend on any network or
   * manager provider.
   */
  private final class ConsentViewComponentImpl implements ConsentViewComponent {
    private ConsentViewPresenter_Factory consentViewPresenterProvider;

    private Provider<ConsentViewContract.Presenter> presenterProvider;

    private ConsentViewComponentImpl(ConsentViewModule consentViewModuleParam) {
      initialize(consentViewModuleParam);
    }

    private void initialize(final ConsentViewModule consentViewModuleParam) {
      this.consentViewModule = Preconditions.checkNotNull(consentViewModuleParam);
      this.consentViewPresenterProvider =
          ConsentViewPresenter_Factory.create(
            DaggerAppComponent.this.providesResourceUtilsProvider);
      this.presenterProvider =
          DoubleCheck.provider(ConsentViewModule_PresenterFactory.create(
            consentViewModule, consentViewPresenterProvider));
    }

    private ConsentViewModule consentViewModule;

    private ConsentView injectConsentView(ConsentView instance) {
      ConsentView_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public ConsentView inject(ConsentView consentView) {
      return  injectConsentView(consentView);
    }
  }

  /**
   * Builds the presenter for CollectionBar from Analytics, the user playlist manager and resource
   * utils. The collection manager is not among its inputs.
   */
  private final class CollectionHolderComponentImpl implements CollectionHolderComponent {
    private CollectionBarPresenter_Factory collectionBarPresenterProvider;

    private Provider<CollectionBarContract.Presenter> presenterProvider;

    private CollectionHolderComponentImpl(
        CollectionHolderModule collectionHolderModuleParam) {
      initialize(collectionHolderModuleParam);
    }

    private void initialize(final CollectionHolderModule collectionHolderModuleParam) {
      this.collectionHolderModule = Preconditions.checkNotNull(collectionHolderModuleParam);
      this.collectionBarPresenterProvider =
          CollectionBarPresenter_Factory.create(
            DaggerAppComponent.this.analyticsProvider,
            DaggerAppComponent.this.userPlaylistManagerProvider,
            DaggerAppComponent.this.providesResourceUtilsProvider);
      this.presenterProvider =
          DoubleCheck.provider(CollectionHolderModule_PresenterFactory.create(
            collectionHolderModule, collectionBarPresenterProvider));
    }

    private CollectionHolderModule collectionHolderModule;

    private CollectionBar injectCollectionBar(CollectionBar instance) {
      CollectionBar_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public CollectionBar inject(CollectionBar collectionBar) {
      return injectCollectionBar(collectionBar);
    }
  }

  /**
   * The metadata presenter reads the cached metadata manager, so it shares media requests and
   * login state with the top reaction presenter.
   */
  private final class MetadataViewComponentImpl implements MetadataViewComponent {
    private MetadataViewPresenter_Factory metadataViewPresenterProvider;

    private Provider<MetadataViewContract.Presenter> presenterProvider;

    private MetadataViewComponentImpl(MetadataViewModule metadataViewModuleParam) {
      initialize(metadataViewModuleParam);
    }

    private void initialize(final MetadataViewModule metadataViewModuleParam) {
      this.metadataViewModule = Preconditions.checkNotNull(metadataViewModuleParam);
      this.metadataViewPresenterProvider =
          MetadataViewPresenter_Factory.create(
            DaggerAppComponent.this.metaDataManagerProvider,
            DaggerAppComponent.this.providesResourceUtilsProvider);
      this.presenterProvider =
          DoubleCheck.provider(MetadataViewModule_PresenterFactory.create(
            metadataViewModule, metadataViewPresenterProvider));
    }

    private MetadataViewModule metadataViewModule;

    private MetadataView injectMetadataView(MetadataView instance) {
      MetadataView_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public MetadataView inject(MetadataView metadataView) {
      return injectMetadataView(metadataView);
    }
  }

  /**
   * The search presenter takes five inputs, among them the same cached search history preferences
   * that SearchHistoryHeaderHolder gets.
   */
  private final class SearchActivityComponentImpl implements SearchActivityComponent {
    private SearchActivityPresenter_Factory searchActivityPresenterProvider;

    private Provider<SearchActivityContract.Presenter> providesSearchActivityPresenterProvider;

    private SearchActivityComponentImpl(SearchActivityModule searchActivityModuleParam) {
      initialize(searchActivityModuleParam);
    }

    private void initialize(final SearchActivityModule searchActivityModuleParam) {
      this.searchActivityModule = Preconditions.checkNotNull(searchActivityModuleParam);
      this.searchActivityPresenterProvider =
          SearchActivityPresenter_Factory.create(
              DaggerAppComponent.this.provideLorvatroSearchDevServiceProvider,
              DaggerAppComponent.this.providesResourceUtilsProvider,
              DaggerAppComponent.this.searchHistoryPreferencesProvider,
              DaggerAppComponent.this.provideMainThreadSchedulerProvider,
              DaggerAppComponent.this.analyticsProvider);
      this.providesSearchActivityPresenterProvider =
          DoubleCheck.provider(SearchActivityModule_ProvidesSearchActivityPresenterFactory.create(
              searchActivityModule, searchActivityPresenterProvider));
    }

    private SearchActivityModule searchActivityModule;

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectPresenter(
          instance, providesSearchActivityPresenterProvider.get());
      return instance;
    }

    @Override
    public SearchActivity inject(SearchActivity activity) {
      return injectSearchActivity(activity);
    }
  }

  /**
   * Builds the presenter from the user playlist manager alone and sets it into UserPlaylistsView.
   */
  private final class UserPlaylistViewComponentImpl implements UserPlaylistViewComponent {
    private UserPlaylistPresenter_Factory userPlaylistPresenterProvider;

    private Provider<UserPlaylistContract.Presenter> presenterProvider;

    private UserPlaylistViewComponentImpl(UserPlaylistModule userPlaylistModuleParam) {
      initialize(userPlaylistModuleParam);
    }

    private void initialize(final UserPlaylistModule userPlaylistModuleParam) {
      this.userPlaylistModule = Preconditions.checkNotNull(userPlaylistModuleParam);
      this.userPlaylistPresenterProvider =
          UserPlaylistPresenter_Factory.create(
            DaggerAppComponent.this.userPlaylistManagerProvider);
      this.presenterProvider =
          DoubleCheck.provider(UserPlaylistModule_PresenterFactory.create(
            userPlaylistModule, userPlaylistPresenterProvider));
    }

    private UserPlaylistModule userPlaylistModule;

    private UserPlaylistsView injectUserPlaylistsView(UserPlaylistsView instance) {
      UserPlaylistsView_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public UserPlaylistsView inject(UserPlaylistsView userPlaylistsView) {
      return injectUserPlaylistsView(userPlaylistsView);
    }
  }

  /**
   * The video item presenter takes eight outer providers: image utils, resource utils, login
   * manager, user playlist manager, media service, player manager, main scheduler and Analytics.
   */
  private final class VideoItemComponentImpl implements VideoItemComponent {
    private VideoItemPresenter_Factory videoItemPresenterProvider;

    private Provider<VideoItemContract.Presenter> presenterProvider;

    private VideoItemComponentImpl(VideoItemModule videoItemModuleParam) {
      initialize(videoItemModuleParam);
    }

    private void initialize(final VideoItemModule videoItemModuleParam) {
      this.videoItemModule = Preconditions.checkNotNull(videoItemModuleParam);
      this.videoItemPresenterProvider =
          VideoItemPresenter_Factory.create(
            DaggerAppComponent.this.providesJWImageUtilsProvider,
            DaggerAppComponent.this.providesResourceUtilsProvider,
            DaggerAppComponent.this.loginManagerProvider,
            DaggerAppComponent.this.userPlaylistManagerProvider,
            DaggerAppComponent.this.provideLorvatroMediaDevServiceProvider,
            DaggerAppComponent.this.providesPlayerManagerProvider,
            DaggerAppComponent.this.provideMainThreadSchedulerProvider,
            DaggerAppComponent.this.analyticsProvider);
      this.presenterProvider =
          DoubleCheck.provider(VideoItemModule_PresenterFactory.create(
            videoItemModule, videoItemPresenterProvider));
    }

    private VideoItemModule videoItemModule;

    /**
     * Presenter from this subcomponent, then Picasso and resource utils from the outer cached
     * providers.
     */
    private VideoItemHolder injectVideoItemHolder(VideoItemHolder instance) {
      VideoItemHolder_MembersInjector.injectPresenter(instance, presenterProvider.get());
      VideoItemHolder_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      VideoItemHolder_MembersInjector.injectResourceUtils(instance, providesResourceUtilsProvider.get());
      return instance;
    }

    @Override
    public VideoItemHolder inject(VideoItemHolder videoItemHolder) {
      return injectVideoItemHolder(videoItemHolder);
    }
  }

  /**
   * No presenter factory field: a no-argument factory is created inline because this presenter
   * takes nothing from the graph.
   */
  private final class RegistrationViewComponentImpl implements RegistrationViewComponent {
    private Provider<RegistrationViewContract.Presenter> presenterProvider;

    private RegistrationViewComponentImpl(RegistrationViewModule registrationViewModuleParam) {
      initialize(registrationViewModuleParam);
    }

    private void initialize(final RegistrationViewModule registrationViewModuleParam) {
      this.registrationViewModule = Preconditions.checkNotNull(registrationViewModuleParam);
      this.presenterProvider =
          DoubleCheck.provider(RegistrationViewModule_PresenterFactory.create(
              registrationViewModule, RegistrationViewPresenter_Factory.create()));
    }

    private RegistrationViewModule registrationViewModule;

    private RegistrationView injectRegistrationView(RegistrationView instance) {
      RegistrationView_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public RegistrationView inject(RegistrationView registrationView) {
      return injectRegistrationView(registrationView);
    }
  }

  /**
   * The dialog presenter uses the user playlist manager and Analytics, and the result is set into
   * PlaylistDialogFragment.
   */
  private final class PlaylistDialogComponentImpl implements PlaylistDialogComponent {
    private PlaylistDialogPresenter_Factory playlistDialogPresenterProvider;

    private Provider<PlaylistDialogContract.Presenter> presenterProvider;

    private PlaylistDialogComponentImpl(PlaylistDialogModule playlistDialogModuleParam) {
      initialize(playlistDialogModuleParam);
    }

    private void initialize(final PlaylistDialogModule playlistDialogModuleParam) {
      this.playlistDialogModule = Preconditions.checkNotNull(playlistDialogModuleParam);
      this.playlistDialogPresenterProvider =
          PlaylistDialogPresenter_Factory.create(
            DaggerAppComponent.this.userPlaylistManagerProvider,
            DaggerAppComponent.this.analyticsProvider);
      this.presenterProvider =
          DoubleCheck.provider(PlaylistDialogModule_PresenterFactory.create(
            playlistDialogModule, playlistDialogPresenterProvider));
    }

    private PlaylistDialogModule playlistDialogModule;

    private PlaylistDialogFragment injectPlaylistDialogFragment(PlaylistDialogFragment instance) {
      PlaylistDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public PlaylistDialogFragment inject(PlaylistDialogFragment fragment) {
      return injectPlaylistDialogFragment(fragment);
    }
  }

  /**
   * The promo image presenter needs only resource utils. The holder also receives Picasso and
   * resource utils directly.
   */
  private final class PromoImageHolderComponentImpl implements PromoImageHolderComponent {
    private PromoImageHolderPresenter_Factory promoImageHolderPresenterProvider;

    private Provider<PromoImageHolderContract.Presenter> providesPresenterProvider;

    private PromoImageHolderComponentImpl(PromoImageHolderModule promoImageHolderModuleParam) {
      initialize(promoImageHolderModuleParam);
    }

    private void initialize(final PromoImageHolderModule promoImageHolderModuleParam) {
      this.promoImageHolderModule = Preconditions.checkNotNull(promoImageHolderModuleParam);
      this.promoImageHolderPresenterProvider =
          PromoImageHolderPresenter_Factory.create(
            DaggerAppComponent.this.providesResourceUtilsProvider);
      this.providesPresenterProvider =
          DoubleCheck.provider(PromoImageHolderModule_ProvidesPresenterFactory.create(
            promoImageHolderModule, promoImageHolderPresenterProvider));
    }

    private PromoImageHolderModule promoImageHolderModule;

    private PromoImageHolder injectPromoImageHolder(PromoImageHolder instance) {
      PromoImageHolder_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      PromoImageHolder_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      PromoImageHolder_MembersInjector.injectResourceUtils(instance, providesResourceUtilsProvider.get());
      return instance;
    }

    @Override
    public PromoImageHolder inject(PromoImageHolder promoImageHolder) {
      return injectPromoImageHolder(promoImageHolder);
    }
  }

  /**
   * The playlist view presenter combines the cached playlist manager, media service, user playlist
   * manager, main scheduler, resource utils and Analytics.
   */
  private final class PlaylistViewComponentImpl implements PlaylistViewComponent {
    private PlaylistViewPresenter_Factory playlistViewPresenterProvider;

    private Provider<PlaylistViewContract.Presenter> providesPresenterProvider;

    private PlaylistViewComponentImpl(PlaylistViewModule playlistViewModuleParam) {
      initialize(playlistViewModuleParam);
    }

    private void initialize(final PlaylistViewModule playlistViewModuleParam) {
      this.playlistViewModule = Preconditions.checkNotNull(playlistViewModuleParam);
      this.playlistViewPresenterProvider =
          PlaylistViewPresenter_Factory.create(
            DaggerAppComponent.this.providesPlaylistManagerProvider,
            DaggerAppComponent.this.provideLorvatroMediaDevServiceProvider,
            DaggerAppComponent.this.userPlaylistManagerProvider,
            DaggerAppComponent.this.provideMainThreadSchedulerProvider,
            DaggerAppComponent.this.providesResourceUtilsProvider,
            DaggerAppComponent.this.analyticsProvider);
      this.providesPresenterProvider =
          DoubleCheck.provider(PlaylistViewModule_ProvidesPresenterFactory.create(
            playlistViewModule, playlistViewPresenterProvider));
    }

    private PlaylistViewModule playlistViewModule;

    private PlaylistView injectPlaylistView(PlaylistView instance) {
      PlaylistView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }

    @Override
    public PlaylistView inject(PlaylistView playlistView) {
      return injectPlaylistView(playlistView);
    }
  }

  /**
   * Despite the module's name, this subcomponent builds a UserOnBoarding presenter from the login
   * manager and Analytics, and injects UserOnBoardingActivity.
   */
  private final class LoginActivityComponentImpl implements LoginActivityComponent {
    private UserOnBoardingPresenter_Factory userOnBoardingPresenterProvider;

    private Provider<UserOnBoardingContract.Presenter> presenterProvider;

    private LoginActivityComponentImpl(LoginActivityModule loginActivityModuleParam) {
      initialize(loginActivityModuleParam);
    }

    private void initialize(final LoginActivityModule loginActivityModuleParam) {
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModuleParam);
      this.userOnBoardingPresenterProvider =
          UserOnBoardingPresenter_Factory.create(
            DaggerAppComponent.this.loginManagerProvider,
            DaggerAppComponent.this.analyticsProvider);
      this.presenterProvider =
          DoubleCheck.provider(LoginActivityModule_PresenterFactory.create(
            loginActivityModule, userOnBoardingPresenterProvider));
    }

    private LoginActivityModule loginActivityModule;

    private UserOnBoardingActivity injectUserOnBoardingActivity(UserOnBoardingActivity instance) {
      UserOnBoardingActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public UserOnBoardingActivity inject(UserOnBoardingActivity userOnBoardingActivity) {
      return injectUserOnBoardingActivity(userOnBoardingActivity);
    }
  }

  /**
   * The top reaction presenter reads the metadata manager, the login manager and Analytics; the
   * result is set into TopReactionsView.
   */
  private final class TopReactionViewComponentImpl implements TopReactionViewComponent {
    private TopReactionViewPresenter_Factory topReactionViewPresenterProvider;

    private Provider<TopReactionViewContract.Presenter> presenterProvider;

    private TopReactionViewComponentImpl(TopReactionViewModule topReactionViewModuleParam) {
      initialize(topReactionViewModuleParam);
    }

    private void initialize(final TopReactionViewModule topReactionViewModuleParam) {
      this.topReactionViewModule = Preconditions.checkNotNull(topReactionViewModuleParam);
      this.topReactionViewPresenterProvider =
          TopReactionViewPresenter_Factory.create(
            DaggerAppComponent.this.metaDataManagerProvider,
            DaggerAppComponent.this.loginManagerProvider,
            DaggerAppComponent.this.analyticsProvider);
      this.presenterProvider =
          DoubleCheck.provider(TopReactionViewModule_PresenterFactory.create(
            topReactionViewModule, topReactionViewPresenterProvider));
    }

    private TopReactionViewModule topReactionViewModule;

    private TopReactionsView injectTopReactionsView(TopReactionsView instance) {
      TopReactionsView_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public TopReactionsView inject(TopReactionsView topReactionsView) {
      return injectTopReactionsView(topReactionsView);
    }
  }

  /**
   * The holder presenter takes the user playlist manager, resource utils, the login manager and
   * Analytics. The holder also gets Picasso.
   */
  private final class UserPlaylistHolderComponentImpl implements UserPlaylistHolderComponent {
    private UserPlaylistHolderPresenter_Factory userPlaylistHolderPresenterProvider;

    private Provider<UserPlaylistHolderContract.Presenter> presenterProvider;

    private UserPlaylistHolderComponentImpl(
        UserPlaylistHolderModule userPlaylistHolderModuleParam) {
      initialize(userPlaylistHolderModuleParam);
    }

    private void initialize(final UserPlaylistHolderModule userPlaylistHolderModuleParam) {
      this.userPlaylistHolderModule = Preconditions.checkNotNull(userPlaylistHolderModuleParam);
      this.userPlaylistHolderPresenterProvider =
          UserPlaylistHolderPresenter_Factory.create(
            DaggerAppComponent.this.userPlaylistManagerProvider,
            DaggerAppComponent.this.providesResourceUtilsProvider,
            DaggerAppComponent.this.loginManagerProvider,
            DaggerAppComponent.this.analyticsProvider);
      this.presenterProvider =
          DoubleCheck.provider(UserPlaylistHolderModule_PresenterFactory.create(
            userPlaylistHolderModule, userPlaylistHolderPresenterProvider));
    }

    private UserPlaylistHolderModule userPlaylistHolderModule;

    private UserPlaylistHolder injectUserPlaylistHolder(UserPlaylistHolder instance) {
      UserPlaylistHolder_MembersInjector.injectPresenter(instance, presenterProvider.get());
      UserPlaylistHolder_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    @Override
    public UserPlaylistHolder inject(UserPlaylistHolder userPlaylistHolder) {
      return injectUserPlaylistHolder(userPlaylistHolder);
    }
  }

  /**
   * Like the registration subcomponent, it uses a no-argument presenter factory created inline.
   * RelatedActivity additionally receives the shared Picasso.
   */
  private final class RelatedActivityComponentImpl implements RelatedActivityComponent {
    private Provider<RelatedActivityContract.Presenter> presenterProvider;

    private RelatedActivityComponentImpl(RelatedActivityModule relatedActivityModuleParam) {
      initialize(relatedActivityModuleParam);
    }

    private void initialize(final RelatedActivityModule relatedActivityModuleParam) {
      this.relatedActivityModule = Preconditions.checkNotNull(relatedActivityModuleParam);
      this.presenterProvider =
          DoubleCheck.provider(RelatedActivityModule_PresenterFactory.create(
              relatedActivityModule, RelatedActivityPresenter_Factory.create()));
    }

    private RelatedActivityModule relatedActivityModule;

    private RelatedActivity injectRelatedActivity(RelatedActivity instance) {
      RelatedActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      RelatedActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    @Override
    public RelatedActivity inject(RelatedActivity relatedActivity) {
      return injectRelatedActivity(relatedActivity);
    }
  }

  /**
   * The header presenter takes the user playlist manager, the login manager, resource utils and
   * Analytics.
   */
  private final class PlaylistHeaderComponentImpl implements PlaylistHeaderComponent {
    private PlaylistHeaderPresenter_Factory playlistHeaderPresenterProvider;

    private Provider<PlaylistHeaderContract.Presenter> presenterProvider;

    private PlaylistHeaderComponentImpl(PlaylistHeaderModule playlistHeaderModuleParam) {
      initialize(playlistHeaderModuleParam);
    }

    private void initialize(final PlaylistHeaderModule playlistHeaderModuleParam) {
      this.playlistHeaderModule = Preconditions.checkNotNull(playlistHeaderModuleParam);
      this.playlistHeaderPresenterProvider =
          PlaylistHeaderPresenter_Factory.create(
            DaggerAppComponent.this.userPlaylistManagerProvider,
            DaggerAppComponent.this.loginManagerProvider,
            DaggerAppComponent.this.providesResourceUtilsProvider,
            DaggerAppComponent.this.analyticsProvider);
      this.presenterProvider =
          DoubleCheck.provider(PlaylistHeaderModule_PresenterFactory.create(
            playlistHeaderModule, playlistHeaderPresenterProvider));
    }

    private PlaylistHeaderModule playlistHeaderModule;

    /**
     * Resource utils are set before the presenter here, which is the reverse of the order used for
     * the promo and video holders.
     */
    private PlaylistHeaderView injectPlaylistHeaderView(PlaylistHeaderView instance) {
      PlaylistHeaderView_MembersInjector.injectResourceUtils(instance, providesResourceUtilsProvider.get());
      PlaylistHeaderView_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public PlaylistHeaderView inject(PlaylistHeaderView playlistHeaderView) {
      return injectPlaylistHeaderView(playlistHeaderView);
    }
  }

  /**
   * Collects module instances for build(). It keeps them after build(), so a second build() makes
   * another component from the same modules but with separate cached objects.
   */
  public static final class Builder {
    private ThreadingModule threadingModule;

    private ApiModule apiModule;

    private CollectionDBModule collectionDBModule;

    private CoreModule coreModule;

    private DataModule dataModule;

    private AppModule appModule;

    /**
     * Private, so a Builder is only obtained through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Fills in missing modules and then constructs the component. For example, with only
     * coreModule set, the five other modules are created with their no-argument constructors; with
     * nothing set, build throws before creating anything.
     */
    public AppComponent build() {
      // CoreModule has no default here; leaving it unset throws IllegalStateException, with a
      // message naming the class followed by must be set.
      if (coreModule == null) {
        throw new IllegalStateException(CoreModule.class.getCanonicalName() + " must be set");
      }
      // Each default is created only when that slot is still null, so a module passed in earlier
      // through its setter is kept.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (threadingModule == null) {
        this.threadingModule = new ThreadingModule();
      }
      if (collectionDBModule == null) {
        this.collectionDBModule = new CollectionDBModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Passes itself to the constructor, which reads the module fields during initialize, so the
      // modules must all be set at this point, and the checks above ensure they are.
      return new DaggerAppComponent(this);
    }

    /**
     * Every setter rejects null through checkNotNull with NullPointerException, replaces any
     * earlier value, and returns this for chaining.
     */
    public Builder threadingModule(ThreadingModule threadingModule) {
      this.threadingModule = Preconditions.checkNotNull(threadingModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder collectionDBModule(CollectionDBModule collectionDBModule) {
      this.collectionDBModule = Preconditions.checkNotNull(collectionDBModule);
      return this;
    }

    /**
     * The one module build() cannot supply itself; it must be set before build() is called.
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}

/*
 * Supplies the LoginManager from AppModule.loginManager: get() resolves five dependencies from
 * their providers, the main Scheduler, the Firebase and Lorvatro user services, UserPreferences
 * and ResourceUtils, and passes them in that order through the static proxy. The proxy is public
 * so the module method can also be called with ready arguments, and it turns a null result into a
 * NullPointerException. create() and the constructor only store the providers, so no dependency is
 * built until get() runs.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.network.service.FirebaseAuthService;
import com.lorvatro.companion.network.service.LorvatroUserService;
import com.lorvatro.companion.preferences.UserPreferences;
import com.lorvatro.companion.util.ResourceUtils;

import rx.Scheduler;

import javax.inject.Provider;

public final class AppModule_LoginManagerFactory implements Factory<LoginManager> {
  private final AppModule module;

  private final Provider<Scheduler> mainProvider;

  private final Provider<FirebaseAuthService> firebaseAuthServiceProvider;

  private final Provider<LorvatroUserService> lorvatroUserServiceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  public AppModule_LoginManagerFactory(AppModule module,
      Provider<Scheduler> mainProvider,
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<LorvatroUserService> lorvatroUserServiceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.module = module;
    this.mainProvider = mainProvider;
    this.firebaseAuthServiceProvider = firebaseAuthServiceProvider;
    this.lorvatroUserServiceProvider = lorvatroUserServiceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public LoginManager get() {
    // Each provider is read once per call, in parameter order; the values go straight to
    // AppModule.loginManager, which passes them unchanged to the LoginManagerImpl constructor.
    return proxyLoginManager(module, mainProvider.get(), firebaseAuthServiceProvider.get(), lorvatroUserServiceProvider.get(), userPreferencesProvider.get(), resourceUtilsProvider.get());
  }

  public static AppModule_LoginManagerFactory create(AppModule module,
      Provider<Scheduler> mainProvider,
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<LorvatroUserService> lorvatroUserServiceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new AppModule_LoginManagerFactory(module, mainProvider, firebaseAuthServiceProvider, lorvatroUserServiceProvider, userPreferencesProvider, resourceUtilsProvider);
  }

  public static LoginManager proxyLoginManager(AppModule instance,
      Scheduler main,
      FirebaseAuthService firebaseAuthService,
      LorvatroUserService lorvatroUserService,
      UserPreferences userPreferences,
      ResourceUtils resourceUtils) {
    // Only the returned reference is checked; the module method constructs a new LoginManagerImpl
    // on every call, and this factory does not cache it.
    return Preconditions.checkNotNull(instance.loginManager(main, firebaseAuthService, lorvatroUserService, userPreferences, resourceUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Declares how application-wide managers and utilities are made: LoginManagerImpl and AppInfoUtils
 * are constructed from the given dependencies, while UserPlaylistManager and MetaDataManager are
 * bound by returning an implementation that arrives already built. Each method is reached through
 * its AppModule_*Factory, which supplies the arguments from providers and checks the result for
 * null.
 */
package com.lorvatro.companion.di.modules;

import android.content.Context;

import com.lorvatro.companion.di.scopes.ApplicationScope;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.manager.LoginManagerImpl;
import com.lorvatro.companion.manager.MetaDataManager;
import com.lorvatro.companion.manager.MetaDataManagerImpl;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.manager.UserPlaylistManagerImpl;
import com.lorvatro.companion.network.service.FirebaseAuthService;
import com.lorvatro.companion.network.service.LorvatroUserService;
import com.lorvatro.companion.preferences.UserPreferences;
import com.lorvatro.companion.util.AppInfoUtils;
import com.lorvatro.companion.util.ResourceUtils;

import rx.Scheduler;

public class AppModule {

  @ApplicationScope
  LoginManager loginManager(Scheduler main, FirebaseAuthService firebaseAuthService,
      LorvatroUserService lorvatroUserService, UserPreferences userPreferences, ResourceUtils resourceUtils) {
    return new LoginManagerImpl(main, firebaseAuthService, lorvatroUserService, userPreferences, resourceUtils);
  }

  @ApplicationScope
  UserPlaylistManager userPlaylistManager(UserPlaylistManagerImpl userPlaylistManager) {
    return userPlaylistManager;
  }

  @ApplicationScope
  AppInfoUtils appInfoUtils(Context context) {
    return new AppInfoUtils(context);
  }

  @ApplicationScope
  MetaDataManager metaDataManager(MetaDataManagerImpl metaDataManager) {
    return metaDataManager;
  }
}

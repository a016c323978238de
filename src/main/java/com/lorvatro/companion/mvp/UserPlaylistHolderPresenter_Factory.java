package com.lorvatro.companion.mvp;

import a.a.b_2;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.util.ResourceUtils;

import javax.a.a_2;

public final class UserPlaylistHolderPresenter_Factory implements b_2<UserPlaylistHolderPresenter> {
  private final a_2<UserPlaylistManager> userPlaylistManagerProvider;

  private final a_2<ResourceUtils> resourceUtilsProvider;

  private final a_2<LoginManager> loginManagerProvider;

  private final a_2<Analytics> analyticsProvider;

  public UserPlaylistHolderPresenter_Factory(
      a_2<UserPlaylistManager> userPlaylistManagerProvider, a_2<ResourceUtils> resourceUtilsProvider, a_2<LoginManager> loginManagerProvider, a_2<Analytics> analyticsProvider) {  
    this.userPlaylistManagerProvider = userPlaylistManagerProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static UserPlaylistHolderPresenter_Factory create(a_2<UserPlaylistManager> userPlaylistManagerProvider, a_2<ResourceUtils> resourceUtilsProvider, a_2<LoginManager> loginManagerProvider, a_2<Analytics> analyticsProvider) {
    return new UserPlaylistHolderPresenter_Factory(userPlaylistManagerProvider, resourceUtilsProvider, loginManagerProvider, analyticsProvider);
  }

  @Override
  public UserPlaylistHolderPresenter get() {
    return new UserPlaylistHolderPresenter(
        userPlaylistManagerProvider.get(), resourceUtilsProvider.get(), loginManagerProvider.get(), analyticsProvider.get());
  }
}

package com.lorvatro.companion.mvp;

import a.a.b_2;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.manager.MetaDataManager;

import javax.a.a_2;

public final class TopReactionViewPresenter_Factory implements b_2<TopReactionViewPresenter> {
  private final a_2<MetaDataManager> metaDataManagerProvider;

  private final a_2<LoginManager> loginManagerProvider;

  private final a_2<Analytics> analyticsProvider;

  public TopReactionViewPresenter_Factory(
      a_2<MetaDataManager> metaDataManagerProvider, a_2<LoginManager> loginManagerProvider, a_2<Analytics> analyticsProvider) {  
    this.metaDataManagerProvider = metaDataManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static TopReactionViewPresenter_Factory create(a_2<MetaDataManager> metaDataManagerProvider, a_2<LoginManager> loginManagerProvider, a_2<Analytics> analyticsProvider) {
    return new TopReactionViewPresenter_Factory(metaDataManagerProvider, loginManagerProvider, analyticsProvider);
  }

  @Override
  public TopReactionViewPresenter get() {
    return new TopReactionViewPresenter(
        metaDataManagerProvider.get(), loginManagerProvider.get(), analyticsProvider.get());
  }
}

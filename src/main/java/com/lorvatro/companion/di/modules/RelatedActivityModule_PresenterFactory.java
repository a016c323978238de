package com.lorvatro.companion.di.modules;

import a.a.b_2;
import a.a.c_2;

import com.lorvatro.companion.mvp.RelatedActivityContract;
import com.lorvatro.companion.mvp.RelatedActivityPresenter;

import javax.a.a_2;

public final class RelatedActivityModule_PresenterFactory
    implements b_2<RelatedActivityContract.Presenter> {
  private final RelatedActivityModule module;

  private final a_2<RelatedActivityPresenter> presenterProvider;

  public RelatedActivityModule_PresenterFactory(
      RelatedActivityModule module, a_2<RelatedActivityPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RelatedActivityContract.Presenter get() {
    return proxyPresenter(module, presenterProvider.get());
  }

  public static RelatedActivityModule_PresenterFactory create(
      RelatedActivityModule module, a_2<RelatedActivityPresenter> presenterProvider) {
    return new RelatedActivityModule_PresenterFactory(module, presenterProvider);
  }

  public static RelatedActivityContract.Presenter proxyPresenter(
      RelatedActivityModule instance, RelatedActivityPresenter presenter) {
    return c_2.a(
        instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

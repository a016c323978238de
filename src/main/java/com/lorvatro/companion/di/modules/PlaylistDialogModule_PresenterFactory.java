package com.lorvatro.companion.di.modules;

import a.a.b_2;
import a.a.c_2;

import com.lorvatro.companion.mvp.PlaylistDialogContract;
import com.lorvatro.companion.mvp.PlaylistDialogPresenter;

import javax.a.a_2;

public final class PlaylistDialogModule_PresenterFactory
    implements b_2<PlaylistDialogContract.Presenter> {
  private final PlaylistDialogModule module;

  private final a_2<PlaylistDialogPresenter> presenterProvider;

  public PlaylistDialogModule_PresenterFactory(
      PlaylistDialogModule module, a_2<PlaylistDialogPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlaylistDialogContract.Presenter get() {
    return proxyPresenter(module, presenterProvider.get());
  }

  public static PlaylistDialogModule_PresenterFactory create(
      PlaylistDialogModule module, a_2<PlaylistDialogPresenter> presenterProvider) {
    return new PlaylistDialogModule_PresenterFactory(module, presenterProvider);
  }

  public static PlaylistDialogContract.Presenter proxyPresenter(
      PlaylistDialogModule instance, PlaylistDialogPresenter presenter) {
    return c_2.a(
        instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

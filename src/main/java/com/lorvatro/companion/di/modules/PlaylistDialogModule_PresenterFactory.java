/*
 * Produces PlaylistDialogContract.Presenter values for Dagger from a Provider of
 * PlaylistDialogPresenter. get() delegates to the static proxyPresenter, which calls
 * PlaylistDialogModule.presenter and turns a null return into a NullPointerException.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.PlaylistDialogContract;
import com.lorvatro.companion.mvp.PlaylistDialogPresenter;

import javax.inject.Provider;

public final class PlaylistDialogModule_PresenterFactory
    implements Factory<PlaylistDialogContract.Presenter> {
  private final PlaylistDialogModule module;

  private final Provider<PlaylistDialogPresenter> presenterProvider;

  public PlaylistDialogModule_PresenterFactory(
      PlaylistDialogModule module, Provider<PlaylistDialogPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlaylistDialogContract.Presenter get() {
    // A null from the provider never reaches the return. The module's own parameter check throws
    // first, inside proxyPresenter.
    return proxyPresenter(module, presenterProvider.get());
  }

  public static PlaylistDialogModule_PresenterFactory create(
      PlaylistDialogModule module, Provider<PlaylistDialogPresenter> presenterProvider) {
    return new PlaylistDialogModule_PresenterFactory(module, presenterProvider);
  }

  /**
   * Shared by get() and by callers that already have a presenter, so the null rule is enforced in
   * one spot.
   */
  public static PlaylistDialogContract.Presenter proxyPresenter(
      PlaylistDialogModule instance, PlaylistDialogPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

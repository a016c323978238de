/*
 * Dagger factory for VideoItemContract.Presenter that, on every get, reads a VideoItemPresenter
 * from presenterProvider and runs it through VideoItemModule.presenter. Static create wraps the
 * two inputs in a new factory, and proxyPresenter does the module call for a presenter already in
 * hand.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.VideoItemContract;
import com.lorvatro.companion.mvp.VideoItemPresenter;

import javax.inject.Provider;

public final class VideoItemModule_PresenterFactory implements Factory<VideoItemContract.Presenter> {
  private final VideoItemModule module;
  private final Provider<VideoItemPresenter> presenterProvider;

  public VideoItemModule_PresenterFactory(
      VideoItemModule module, Provider<VideoItemPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VideoItemContract.Presenter get() {
    // A null result from the module throws NullPointerException carrying this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.presenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoItemModule_PresenterFactory create(
      VideoItemModule module, Provider<VideoItemPresenter> presenterProvider) {
    return new VideoItemModule_PresenterFactory(module, presenterProvider);
  }

  public static VideoItemContract.Presenter proxyPresenter(
      VideoItemModule instance, VideoItemPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package com.lorvatro.companion.ui.view;

import a.a_2;

import com.lorvatro.companion.mvp.PlaylistHeaderContract;
import com.lorvatro.companion.util.ResourceUtils;

public final class PlaylistHeaderView_MembersInjector implements a_2<PlaylistHeaderView> {
  private final javax.a.a_2<ResourceUtils> resourceUtilsProvider;

  private final javax.a.a_2<PlaylistHeaderContract.Presenter> presenterProvider;

  public PlaylistHeaderView_MembersInjector(
      javax.a.a_2<ResourceUtils> resourceUtilsProvider,
      javax.a.a_2<PlaylistHeaderContract.Presenter> presenterProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<PlaylistHeaderView> create(
      javax.a.a_2<ResourceUtils> resourceUtilsProvider,
      javax.a.a_2<PlaylistHeaderContract.Presenter> presenterProvider) {
    return new PlaylistHeaderView_MembersInjector(resourceUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PlaylistHeaderView instance) {
    injectResourceUtils(instance, resourceUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectResourceUtils(PlaylistHeaderView instance,
      ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }

  public static void injectPresenter(PlaylistHeaderView instance,
      PlaylistHeaderContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

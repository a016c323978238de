/*
 * Fills PlaylistHeaderView's two injected fields from providers. injectMembers takes one value
 * from each provider per call, resource utilities first and presenter second, and writes them
 * straight into the view's protected fields, which this same-package class can reach. The static
 * inject methods let a caller set one field without a provider.
 */
package com.lorvatro.companion.ui.view;

import dagger.MembersInjector;

import com.lorvatro.companion.mvp.PlaylistHeaderContract;
import com.lorvatro.companion.util.ResourceUtils;

public final class PlaylistHeaderView_MembersInjector implements MembersInjector<PlaylistHeaderView> {
  private final javax.inject.Provider<ResourceUtils> resourceUtilsProvider;

  private final javax.inject.Provider<PlaylistHeaderContract.Presenter> presenterProvider;

  public PlaylistHeaderView_MembersInjector(
      javax.inject.Provider<ResourceUtils> resourceUtilsProvider,
      javax.inject.Provider<PlaylistHeaderContract.Presenter> presenterProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlaylistHeaderView> create(
      javax.inject.Provider<ResourceUtils> resourceUtilsProvider,
      javax.inject.Provider<PlaylistHeaderContract.Presenter> presenterProvider) {
    return new PlaylistHeaderView_MembersInjector(resourceUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PlaylistHeaderView instance) {
    // Each call does a fresh get() on the providers, so whether views share a presenter depends on
    // the provider's scope.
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

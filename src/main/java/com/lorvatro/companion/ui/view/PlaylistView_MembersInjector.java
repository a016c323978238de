/*
 * Sets the presenter field of a PlaylistView from a provider, either through an instance made by
 * create or by calling the static injectPresenter with a presenter already in hand.
 */
package com.lorvatro.companion.ui.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.lorvatro.companion.mvp.PlaylistViewContract;

public final class PlaylistView_MembersInjector implements MembersInjector<PlaylistView> {
  private final Provider<PlaylistViewContract.Presenter> presenterProvider;

  public PlaylistView_MembersInjector(Provider<PlaylistViewContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlaylistView> create(
      Provider<PlaylistViewContract.Presenter> presenterProvider) {
    return new PlaylistView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlaylistView instance) {
    // Asks the provider for a presenter on each call, so whether views share one presenter depends
    // on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PlaylistView instance,
      PlaylistViewContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Fills UserPlaylistsView's presenter field: injectMembers asks the provider for a presenter and
 * passes it to the static injectPresenter, which assigns it.
 */
package com.lorvatro.companion.ui.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.lorvatro.companion.mvp.UserPlaylistContract;

public final class UserPlaylistsView_MembersInjector implements MembersInjector<UserPlaylistsView> {
  private final Provider<UserPlaylistContract.Presenter> presenterProvider;

  public UserPlaylistsView_MembersInjector(Provider<UserPlaylistContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserPlaylistsView> create(
      Provider<UserPlaylistContract.Presenter> presenterProvider) {
    return new UserPlaylistsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserPlaylistsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserPlaylistsView instance,
      UserPlaylistContract.Presenter presenter) {
    // Writes the field directly, which works only because this class shares UserPlaylistsView's
    // package and the field is not private.
    instance.presenter = presenter;
  }
}

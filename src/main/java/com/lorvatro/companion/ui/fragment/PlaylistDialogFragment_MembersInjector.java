/*
 * Dagger members injector for PlaylistDialogFragment. injectMembers takes one presenter from the
 * provider on each call, and the static injectPresenter writes it into the fragment's protected
 * presenter field, which this class can reach because it is in the same package.
 */
package com.lorvatro.companion.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.lorvatro.companion.mvp.PlaylistDialogContract;

public final class PlaylistDialogFragment_MembersInjector implements MembersInjector<PlaylistDialogFragment> {
  private final Provider<PlaylistDialogContract.Presenter> presenterProvider;

  public PlaylistDialogFragment_MembersInjector(Provider<PlaylistDialogContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlaylistDialogFragment> create(
      Provider<PlaylistDialogContract.Presenter> presenterProvider) {
    return new PlaylistDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlaylistDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly and does no null check, so it stores exactly what the caller
   * passes.
   */
  public static void injectPresenter(PlaylistDialogFragment instance,
      PlaylistDialogContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Fills CollectionBar's presenter field: injectMembers asks the provider for a presenter and
 * passes it to the static injectPresenter, which assigns it.
 */
package com.lorvatro.companion.ui.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.lorvatro.companion.mvp.CollectionBarContract;

public final class CollectionBar_MembersInjector implements MembersInjector<CollectionBar> {
  private final Provider<CollectionBarContract.Presenter> presenterProvider;

  public CollectionBar_MembersInjector(Provider<CollectionBarContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectionBar> create(
      Provider<CollectionBarContract.Presenter> presenterProvider) {
    return new CollectionBar_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CollectionBar instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CollectionBar instance,
      CollectionBarContract.Presenter presenter) {
    // Writes the field directly, which works only because this class shares CollectionBar's
    // package and the field is not private.
    instance.presenter = presenter;
  }
}

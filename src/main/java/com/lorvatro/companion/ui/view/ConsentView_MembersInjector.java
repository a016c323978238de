/*
 * Fills ConsentView's presenter field: injectMembers asks the provider for a presenter and passes
 * it to the static injectPresenter, which assigns it.
 */
package com.lorvatro.companion.ui.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.lorvatro.companion.mvp.ConsentViewContract;

public final class ConsentView_MembersInjector implements MembersInjector<ConsentView> {
  private final Provider<ConsentViewContract.Presenter> presenterProvider;

  public ConsentView_MembersInjector(Provider<ConsentViewContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConsentView> create(
      Provider<ConsentViewContract.Presenter> presenterProvider) {
    return new ConsentView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConsentView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConsentView instance,
      ConsentViewContract.Presenter presenter) {
    // Writes the field directly, which works only because this class shares ConsentView's package
    // and the field is not private.
    instance.presenter = presenter;
  }
}

/*
 * Fills TopReactionsView's presenter field: injectMembers asks the provider for a presenter and
 * passes it to the static injectPresenter, which assigns it.
 */
package com.lorvatro.companion.ui.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.lorvatro.companion.mvp.TopReactionViewContract;

public final class TopReactionsView_MembersInjector implements MembersInjector<TopReactionsView> {
  private final Provider<TopReactionViewContract.Presenter> presenterProvider;

  public TopReactionsView_MembersInjector(Provider<TopReactionViewContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopReactionsView> create(
      Provider<TopReactionViewContract.Presenter> presenterProvider) {
    return new TopReactionsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopReactionsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TopReactionsView instance,
      TopReactionViewContract.Presenter presenter) {
    // Writes the field directly, which works only because this class shares TopReactionsView's
    // package and the field is not private.
    instance.presenter = presenter;
  }
}

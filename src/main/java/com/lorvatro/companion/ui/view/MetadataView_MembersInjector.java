/*
 * Fills MetadataView's public presenter field. injectMembers asks the provider for a presenter
 * once per call and passes it to injectPresenter. That static method can also be called directly
 * to assign a presenter without going through a provider.
 */
package com.lorvatro.companion.ui.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.lorvatro.companion.mvp.MetadataViewContract;

public final class MetadataView_MembersInjector implements MembersInjector<MetadataView> {
  private final Provider<MetadataViewContract.Presenter> presenterProvider;

  public MetadataView_MembersInjector(Provider<MetadataViewContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MetadataView> create(
      Provider<MetadataViewContract.Presenter> presenterProvider) {
    return new MetadataView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MetadataView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MetadataView instance,
      MetadataViewContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

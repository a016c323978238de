/*
 * Binds the collection bar's presenter contract to CollectionBarPresenter in fragment scope,
 * returning the injected instance unchanged.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.FragmentScope;
import com.lorvatro.companion.mvp.CollectionBarContract;
import com.lorvatro.companion.mvp.CollectionBarPresenter;

public class CollectionHolderModule {

  @FragmentScope
  protected CollectionBarContract.Presenter presenter(CollectionBarPresenter presenter) {
    return presenter;
  }
}

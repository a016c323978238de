/*
 * Exposes ConsentViewPresenter as the consent view's presenter contract in fragment scope, passing
 * the injected object straight through.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.FragmentScope;
import com.lorvatro.companion.mvp.ConsentViewContract;
import com.lorvatro.companion.mvp.ConsentViewPresenter;

public class ConsentViewModule {
  @FragmentScope
  protected ConsentViewContract.Presenter presenter(ConsentViewPresenter presenter) {
    return presenter;
  }
}

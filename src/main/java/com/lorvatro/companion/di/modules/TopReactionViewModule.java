/*
 * Binds the concrete TopReactionViewPresenter as TopReactionViewContract.Presenter and hands back
 * the very object it receives.
 */
package com.lorvatro.companion.di.modules;

import kotlin.jvm.internal.Intrinsics;

import com.lorvatro.companion.di.scopes.FragmentScope;
import com.lorvatro.companion.mvp.TopReactionViewContract;
import com.lorvatro.companion.mvp.TopReactionViewPresenter;

public final class TopReactionViewModule {

  @FragmentScope
  public final TopReactionViewContract.Presenter presenter(TopReactionViewPresenter presenter) {
    // Kotlin's parameter check throws before returning if the injected presenter is null.
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    return presenter;
  }
}

/*
 * Supplies the article screen's ArticleContract.Presenter. It asks an injected Provider for an
 * ArticlePresenter, hands it to ArticleActivityModule.providesPresenter, and rejects a null
 * result.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.ArticleContract;
import com.lorvatro.companion.mvp.ArticlePresenter;

import javax.inject.Provider;

public final class ArticleActivityModule_ProvidesPresenterFactory implements Factory<ArticleContract.Presenter> {
  private final ArticleActivityModule module;

  private final Provider<ArticlePresenter> presenterProvider;

  public ArticleActivityModule_ProvidesPresenterFactory(ArticleActivityModule module,
      Provider<ArticlePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ArticleContract.Presenter get() {
    // Nothing is cached here: each call pulls a fresh value from presenterProvider and invokes the
    // module method again, so any reuse of one presenter depends on what that provider returns.
    return proxyProvidesPresenter(module, presenterProvider.get());
  }

  public static ArticleActivityModule_ProvidesPresenterFactory create(ArticleActivityModule module,
      Provider<ArticlePresenter> presenterProvider) {
    return new ArticleActivityModule_ProvidesPresenterFactory(module, presenterProvider);
  }

  public static ArticleContract.Presenter proxyProvidesPresenter(ArticleActivityModule instance,
      ArticlePresenter presenter) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of reaching a caller.
    return Preconditions.checkNotNull(instance.providesPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

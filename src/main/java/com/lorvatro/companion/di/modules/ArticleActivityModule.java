/*
 * Binds the article screen's presenter contract to ArticlePresenter by returning the injected
 * instance unchanged, marked activity-scoped.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.ActivityScope;
import com.lorvatro.companion.mvp.ArticleContract;
import com.lorvatro.companion.mvp.ArticlePresenter;

public class ArticleActivityModule {

  @ActivityScope
  ArticleContract.Presenter providesPresenter(ArticlePresenter presenter) {
    return presenter;
  }
}

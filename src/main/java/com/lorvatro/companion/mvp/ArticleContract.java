/*
 * Pairs an article view, which shows the article, a loading state and errors, with a presenter
 * that loads by collection slug and logs the article and its shares.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.Article;

public interface ArticleContract {

  interface View extends PresenterView {

    void setupViews(Article article);

    void showLoading();

    void hideLoading();

    void showError();
  }

  interface Presenter extends BasePresenter<View> {

    void loadArticle(String collectionSlug);

    void logArticle(Article article);

    void logShareArticle(Article article);
  }
}

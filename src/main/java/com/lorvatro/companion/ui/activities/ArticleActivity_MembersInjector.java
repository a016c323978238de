/*
 * Dagger members injector for ArticleActivity. It keeps one provider per dependency, and
 * injectMembers takes a value from each provider and writes it straight into the activity's
 * resourceUtils, picasso and presenter fields, in that order.
 */
package com.lorvatro.companion.ui.activities;

import dagger.MembersInjector;

import com.lorvatro.companion.mvp.ArticleContract;
import com.lorvatro.companion.util.ResourceUtils;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public final class ArticleActivity_MembersInjector implements MembersInjector<ArticleActivity> {
  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ArticleContract.Presenter> presenterProvider;

  public ArticleActivity_MembersInjector(Provider<ResourceUtils> resourceUtilsProvider,
      Provider<Picasso> picassoProvider, Provider<ArticleContract.Presenter> presenterProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory, same as the constructor, with the providers in the order resourceUtils,
   * picasso, presenter.
   */
  public static MembersInjector<ArticleActivity> create(
      Provider<ResourceUtils> resourceUtilsProvider, Provider<Picasso> picassoProvider,
      Provider<ArticleContract.Presenter> presenterProvider) {
    return new ArticleActivity_MembersInjector(resourceUtilsProvider, picassoProvider, presenterProvider);
  }

  /**
   * Each call invokes get on all three providers; whether that returns a new or a shared instance
   * depends on how each provider is scoped.
   */
  @Override public void injectMembers(ArticleActivity instance) {
    injectResourceUtils(instance, resourceUtilsProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static setters assign the activity's fields directly, so those fields must be reachable
   * from this package; each setter can also be called on its own without an injector instance.
   */
  public static void injectResourceUtils(ArticleActivity instance,
      ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }

  public static void injectPicasso(ArticleActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectPresenter(ArticleActivity instance,
      ArticleContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

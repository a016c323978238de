/*
 * Fills the holder's presenter, Picasso and ResourceUtils fields from three Dagger providers.
 * create wraps the providers in an injector. injectMembers calls get() on each provider once per
 * call and hands the results to the static inject methods, which can also be called on their own.
 */
package com.lorvatro.companion.recyclerview.holder;

import com.lorvatro.companion.mvp.VideoItemContract;
import com.lorvatro.companion.util.ResourceUtils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoItemHolder_MembersInjector implements MembersInjector<VideoItemHolder> {
  private final Provider<VideoItemContract.Presenter> presenterProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<ResourceUtils> resourceUtilsProvider;

  public VideoItemHolder_MembersInjector(Provider<VideoItemContract.Presenter> presenterProvider,
      Provider<Picasso> picassoProvider, Provider<ResourceUtils> resourceUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  public static MembersInjector<VideoItemHolder> create(
      Provider<VideoItemContract.Presenter> presenterProvider, Provider<Picasso> picassoProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new VideoItemHolder_MembersInjector(
        presenterProvider, picassoProvider, resourceUtilsProvider);
  }

  @Override
  public void injectMembers(VideoItemHolder instance) {
    // None of these assignments depends on another, so their order does not matter.
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectResourceUtils(instance, resourceUtilsProvider.get());
  }

  /**
   * These setters write directly into the holder's fields, which is why those fields are
   * package-visible rather than private.
   */
  public static void injectPresenter(
      VideoItemHolder instance, VideoItemContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(VideoItemHolder instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectResourceUtils(VideoItemHolder instance, ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }
}

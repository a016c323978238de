/*
 * Sets a PlaylistHeaderHolder's resourceUtils field, either from a provider through injectMembers
 * or directly through the static injectResourceUtils.
 */
package com.lorvatro.companion.recyclerview.holder;

import dagger.MembersInjector;

import com.lorvatro.companion.util.ResourceUtils;

public final class PlaylistHeaderHolder_MembersInjector implements MembersInjector<PlaylistHeaderHolder> {
  private final javax.inject.Provider<ResourceUtils> resourceUtilsProvider;

  public PlaylistHeaderHolder_MembersInjector(
      javax.inject.Provider<ResourceUtils> resourceUtilsProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  public static MembersInjector<PlaylistHeaderHolder> create(
      javax.inject.Provider<ResourceUtils> resourceUtilsProvider) {
    return new PlaylistHeaderHolder_MembersInjector(resourceUtilsProvider);
  }

  @Override
  public void injectMembers(PlaylistHeaderHolder instance) {
    // Takes one instance from the provider each time a holder is injected.
    injectResourceUtils(instance, resourceUtilsProvider.get());
  }

  public static void injectResourceUtils(
      PlaylistHeaderHolder instance, ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }
}

/*
 * Assigns a ResourceUtils from its provider to a PlaylistDescriptionHolder. The holder uses that
 * field to decide whether a clicked link opens inside the app.
 */
package com.lorvatro.companion.recyclerview.holder;

import dagger.MembersInjector;

import com.lorvatro.companion.util.ResourceUtils;

public final class PlaylistDescriptionHolder_MembersInjector implements MembersInjector<PlaylistDescriptionHolder> {
  private final javax.inject.Provider<ResourceUtils> resourceUtilsProvider;

  public PlaylistDescriptionHolder_MembersInjector(
      javax.inject.Provider<ResourceUtils> resourceUtilsProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  public static MembersInjector<PlaylistDescriptionHolder> create(
      javax.inject.Provider<ResourceUtils> resourceUtilsProvider) {
    return new PlaylistDescriptionHolder_MembersInjector(resourceUtilsProvider);
  }

  @Override
  public void injectMembers(PlaylistDescriptionHolder instance) {
    // The static injectResourceUtils lets a caller set the field directly with an instance it
    // already has, bypassing the provider.
    injectResourceUtils(instance, resourceUtilsProvider.get());
  }

  public static void injectResourceUtils(
      PlaylistDescriptionHolder instance, ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }
}

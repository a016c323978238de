package com.lorvatro.companion.recyclerview.holder;

import a.a_2;

import com.lorvatro.companion.util.ResourceUtils;

public final class PlaylistHeaderHolder_MembersInjector implements a_2<PlaylistHeaderHolder> {
  private final javax.a.a_2<ResourceUtils> resourceUtilsProvider;

  public PlaylistHeaderHolder_MembersInjector(
      javax.a.a_2<ResourceUtils> resourceUtilsProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  public static a_2<PlaylistHeaderHolder> create(
      javax.a.a_2<ResourceUtils> resourceUtilsProvider) {
    return new PlaylistHeaderHolder_MembersInjector(resourceUtilsProvider);
  }

  @Override
  public void injectMembers(PlaylistHeaderHolder instance) {
    injectResourceUtils(instance, resourceUtilsProvider.get());
  }

  public static void injectResourceUtils(
      PlaylistHeaderHolder instance, ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }
}

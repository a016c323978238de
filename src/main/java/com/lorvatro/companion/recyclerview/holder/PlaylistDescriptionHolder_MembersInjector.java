package com.lorvatro.companion.recyclerview.holder;

import a.a_2;

import com.lorvatro.companion.util.ResourceUtils;

public final class PlaylistDescriptionHolder_MembersInjector implements a_2<PlaylistDescriptionHolder> {
  private final javax.a.a_2<ResourceUtils> resourceUtilsProvider;

  public PlaylistDescriptionHolder_MembersInjector(
      javax.a.a_2<ResourceUtils> resourceUtilsProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  public static a_2<PlaylistDescriptionHolder> create(
      javax.a.a_2<ResourceUtils> resourceUtilsProvider) {
    return new PlaylistDescriptionHolder_MembersInjector(resourceUtilsProvider);
  }

  @Override
  public void injectMembers(PlaylistDescriptionHolder instance) {
    injectResourceUtils(instance, resourceUtilsProvider.get());
  }

  public static void injectResourceUtils(
      PlaylistDescriptionHolder instance, ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }
}

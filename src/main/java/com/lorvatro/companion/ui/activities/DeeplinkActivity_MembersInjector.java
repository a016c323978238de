/*
 * Dagger members injector for DeeplinkActivity. injectMembers takes a CollectionManager from its
 * provider and assigns it to the activity's field, which must be set before the activity looks up
 * collections.
 */
package com.lorvatro.companion.ui.activities;

import dagger.MembersInjector;

import com.lorvatro.companion.manager.CollectionManager;

import javax.inject.Provider;

public final class DeeplinkActivity_MembersInjector implements MembersInjector<DeeplinkActivity> {
  private final Provider<CollectionManager> collectionManagerProvider;

  public DeeplinkActivity_MembersInjector(
      Provider<CollectionManager> collectionManagerProvider) {
    this.collectionManagerProvider = collectionManagerProvider;
  }

  public static MembersInjector<DeeplinkActivity> create(
      Provider<CollectionManager> collectionManagerProvider) {
    return new DeeplinkActivity_MembersInjector(collectionManagerProvider);
  }

  @Override public void injectMembers(DeeplinkActivity instance) {
    injectCollectionManager(instance, collectionManagerProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector; it overwrites any existing
   * value.
   */
  public static void injectCollectionManager(DeeplinkActivity instance,
      CollectionManager collectionManager) {
    instance.collectionManager = collectionManager;
  }
}

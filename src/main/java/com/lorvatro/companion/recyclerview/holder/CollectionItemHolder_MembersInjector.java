/*
 * Sets the Picasso field of a CollectionItemHolder from its provider, which is the only member
 * this injector fills.
 */
package com.lorvatro.companion.recyclerview.holder;

import dagger.MembersInjector;

import com.squareup.picasso.Picasso;

public final class CollectionItemHolder_MembersInjector implements MembersInjector<CollectionItemHolder> {
  private final javax.inject.Provider<Picasso> picassoProvider;

  public CollectionItemHolder_MembersInjector(javax.inject.Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<CollectionItemHolder> create(javax.inject.Provider<Picasso> picassoProvider) {
    return new CollectionItemHolder_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(CollectionItemHolder instance) {
    // get() is called once per injection, so each holder receives whatever instance the provider
    // returns at that moment.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(CollectionItemHolder instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}

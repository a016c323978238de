package com.lorvatro.companion.recyclerview.holder;

import a.a_2;

import com.squareup.picasso.t;

public final class CollectionItemHolder_MembersInjector implements a_2<CollectionItemHolder> {
  private final javax.a.a_2<t> picassoProvider;

  public CollectionItemHolder_MembersInjector(javax.a.a_2<t> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static a_2<CollectionItemHolder> create(javax.a.a_2<t> picassoProvider) {
    return new CollectionItemHolder_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(CollectionItemHolder instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(CollectionItemHolder instance, t picasso) {
    instance.picasso = picasso;
  }
}

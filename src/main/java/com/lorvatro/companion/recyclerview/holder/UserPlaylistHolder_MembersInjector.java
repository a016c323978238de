package com.lorvatro.companion.recyclerview.holder;

import a.a_2;

import com.lorvatro.companion.mvp.UserPlaylistHolderContract;
import com.squareup.picasso.t;

public final class UserPlaylistHolder_MembersInjector implements a_2<UserPlaylistHolder> {

    private final javax.a.a_2<t> picassoProvider;

    private final javax.a.a_2<UserPlaylistHolderContract.Presenter> presenterProvider;

    public UserPlaylistHolder_MembersInjector(
            javax.a.a_2<UserPlaylistHolderContract.Presenter> presenterProvider,
            javax.a.a_2<t> picassoProvider) {
        this.presenterProvider = presenterProvider;
        this.picassoProvider = picassoProvider;
    }

    public static a_2<UserPlaylistHolder> create(
            javax.a.a_2<UserPlaylistHolderContract.Presenter> presenterProvider,
            javax.a.a_2<t> picassoProvider) {
        return new UserPlaylistHolder_MembersInjector(presenterProvider, picassoProvider);
    }

    public static void injectPicasso(UserPlaylistHolder instance, t picasso) {
        instance.picasso = picasso;
    }

    public static void injectPresenter(UserPlaylistHolder instance, UserPlaylistHolderContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(UserPlaylistHolder instance) {
        injectPresenter(instance, presenterProvider.get());
        injectPicasso(instance, picassoProvider.get());
    }
}

/*
 * Dagger members injector for UserPlaylistHolder. It keeps one provider per injected field, and
 * injectMembers pulls a presenter and a Picasso instance from them and writes them directly into
 * the holder's protected fields. The static inject methods let other code set either field on its
 * own.
 */
package com.lorvatro.companion.recyclerview.holder;

import dagger.MembersInjector;

import com.lorvatro.companion.mvp.UserPlaylistHolderContract;
import com.squareup.picasso.Picasso;

public final class UserPlaylistHolder_MembersInjector implements MembersInjector<UserPlaylistHolder> {

    /**
     * The providers are asked again on every injectMembers call, so whether holders share an
     * instance depends on the bindings behind them.
     */
    private final javax.inject.Provider<Picasso> picassoProvider;

    private final javax.inject.Provider<UserPlaylistHolderContract.Presenter> presenterProvider;

    public UserPlaylistHolder_MembersInjector(
            javax.inject.Provider<UserPlaylistHolderContract.Presenter> presenterProvider,
            javax.inject.Provider<Picasso> picassoProvider) {
        this.presenterProvider = presenterProvider;
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<UserPlaylistHolder> create(
            javax.inject.Provider<UserPlaylistHolderContract.Presenter> presenterProvider,
            javax.inject.Provider<Picasso> picassoProvider) {
        return new UserPlaylistHolder_MembersInjector(presenterProvider, picassoProvider);
    }

    public static void injectPicasso(UserPlaylistHolder instance, Picasso picasso) {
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

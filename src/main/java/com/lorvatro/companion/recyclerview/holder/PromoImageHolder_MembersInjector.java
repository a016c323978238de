/*
 * Sets PromoImageHolder's presenter, picasso and resourceUtils from three providers. injectMembers
 * asks each provider once per call, in the order presenter, picasso, resourceUtils. The static
 * inject methods assign the protected fields directly, which works because the class shares the
 * holder's package. The holder calls onViewAttached right after injection, so the presenter must
 * be set by then.
 */
package com.lorvatro.companion.recyclerview.holder;

import dagger.MembersInjector;

import com.lorvatro.companion.mvp.PromoImageHolderContract;
import com.lorvatro.companion.util.ResourceUtils;
import com.squareup.picasso.Picasso;

public final class PromoImageHolder_MembersInjector implements MembersInjector<PromoImageHolder> {
    private final javax.inject.Provider<PromoImageHolderContract.Presenter> presenterProvider;

    private final javax.inject.Provider<Picasso> picassoProvider;

    private final javax.inject.Provider<ResourceUtils> resourceUtilsProvider;

    public PromoImageHolder_MembersInjector(javax.inject.Provider<PromoImageHolderContract.Presenter> presenterProvider,
                                            javax.inject.Provider<Picasso> picassoProvider,
                                            javax.inject.Provider<ResourceUtils> resourceUtilsProvider) {
        this.presenterProvider = presenterProvider;
        this.picassoProvider = picassoProvider;
        this.resourceUtilsProvider = resourceUtilsProvider;
    }

    public static MembersInjector<PromoImageHolder> create(javax.inject.Provider<PromoImageHolderContract.Presenter> presenterProvider,
                                               javax.inject.Provider<Picasso> picassoProvider,
                                               javax.inject.Provider<ResourceUtils> resourceUtilsProvider) {
        return new PromoImageHolder_MembersInjector(presenterProvider, picassoProvider, resourceUtilsProvider);
    }

    public static void injectPicasso(PromoImageHolder instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    /**
     * Stores whatever the provider returned, with no null check; the holder calls onViewAttached
     * on this value straight after injection.
     */
    public static void injectPresenter(PromoImageHolder instance, PromoImageHolderContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResourceUtils(PromoImageHolder instance, ResourceUtils resourceUtils) {
        instance.resourceUtils = resourceUtils;
    }

    /**
     * The presenter is injected first, but all three fields are set before the holder's
     * constructor goes on to use any of them.
     */
    @Override
    public void injectMembers(PromoImageHolder instance) {
        injectPresenter(instance, presenterProvider.get());
        injectPicasso(instance, picassoProvider.get());
        injectResourceUtils(instance, resourceUtilsProvider.get());
    }
}

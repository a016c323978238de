package com.lorvatro.companion.recyclerview.holder;

import a.a_2;

import com.lorvatro.companion.mvp.PromoImageHolderContract;
import com.lorvatro.companion.util.ResourceUtils;
import com.squareup.picasso.t;

public final class PromoImageHolder_MembersInjector implements a_2<PromoImageHolder> {
    private final javax.a.a_2<PromoImageHolderContract.Presenter> presenterProvider;

    private final javax.a.a_2<t> picassoProvider;

    private final javax.a.a_2<ResourceUtils> resourceUtilsProvider;

    public PromoImageHolder_MembersInjector(javax.a.a_2<PromoImageHolderContract.Presenter> presenterProvider,
                                            javax.a.a_2<t> picassoProvider,
                                            javax.a.a_2<ResourceUtils> resourceUtilsProvider) {
        this.presenterProvider = presenterProvider;
        this.picassoProvider = picassoProvider;
        this.resourceUtilsProvider = resourceUtilsProvider;
    }

    public static a_2<PromoImageHolder> create(javax.a.a_2<PromoImageHolderContract.Presenter> presenterProvider,
                                               javax.a.a_2<t> picassoProvider,
                                               javax.a.a_2<ResourceUtils> resourceUtilsProvider) {
        return new PromoImageHolder_MembersInjector(presenterProvider, picassoProvider, resourceUtilsProvider);
    }

    public static void injectPicasso(PromoImageHolder instance, t picasso) {
        instance.picasso = picasso;
    }

    public static void injectPresenter(PromoImageHolder instance, PromoImageHolderContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResourceUtils(PromoImageHolder instance, ResourceUtils resourceUtils) {
        instance.resourceUtils = resourceUtils;
    }

    @Override
    public void injectMembers(PromoImageHolder instance) {
        injectPresenter(instance, presenterProvider.get());
        injectPicasso(instance, picassoProvider.get());
        injectResourceUtils(instance, resourceUtilsProvider.get());
    }
}

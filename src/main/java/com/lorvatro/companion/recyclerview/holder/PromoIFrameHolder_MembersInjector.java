package com.lorvatro.companion.recyclerview.holder;

import a.a_2;

import com.lorvatro.companion.util.ResourceUtils;
import com.squareup.picasso.t;

public final class PromoIFrameHolder_MembersInjector implements a_2<PromoIFrameHolder> {
    private final javax.a.a_2<t> picassoProvider;

    private final javax.a.a_2<ResourceUtils> resourceUtilsProvider;

    public PromoIFrameHolder_MembersInjector(javax.a.a_2<t> picassoProvider, javax.a.a_2<ResourceUtils> resourceUtilsProvider) {
        this.picassoProvider = picassoProvider;
        this.resourceUtilsProvider = resourceUtilsProvider;
    }

    public static a_2<PromoIFrameHolder> create(javax.a.a_2<t> picassoProvider, javax.a.a_2<ResourceUtils> resourceUtilsProvider) {
        return new PromoIFrameHolder_MembersInjector(picassoProvider, resourceUtilsProvider);
    }

    public static void injectPicasso(PromoIFrameHolder instance, t picasso) {
        instance.picasso = picasso;
    }

    public static void injectResourceUtils(PromoIFrameHolder instance, ResourceUtils resourceUtils) {
        instance.resourceUtils = resourceUtils;
    }

    @Override
    public void injectMembers(PromoIFrameHolder instance) {
        injectPicasso(instance, picassoProvider.get());
        injectResourceUtils(instance, resourceUtilsProvider.get());
    }
}

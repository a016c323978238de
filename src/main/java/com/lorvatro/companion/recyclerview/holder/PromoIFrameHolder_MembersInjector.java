/*
 * Sets PromoIFrameHolder's picasso and resourceUtils from two providers. injectMembers asks each
 * provider once per call and assigns picasso first. The static inject methods write the protected
 * fields directly, which works because this class is in the holder's own package.
 */
package com.lorvatro.companion.recyclerview.holder;

import dagger.MembersInjector;

import com.lorvatro.companion.util.ResourceUtils;
import com.squareup.picasso.Picasso;

public final class PromoIFrameHolder_MembersInjector implements MembersInjector<PromoIFrameHolder> {
    private final javax.inject.Provider<Picasso> picassoProvider;

    private final javax.inject.Provider<ResourceUtils> resourceUtilsProvider;

    public PromoIFrameHolder_MembersInjector(javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<ResourceUtils> resourceUtilsProvider) {
        this.picassoProvider = picassoProvider;
        this.resourceUtilsProvider = resourceUtilsProvider;
    }

    public static MembersInjector<PromoIFrameHolder> create(javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<ResourceUtils> resourceUtilsProvider) {
        return new PromoIFrameHolder_MembersInjector(picassoProvider, resourceUtilsProvider);
    }

    /**
     * Assigns the field with no null check, so a null from the provider is stored as it is.
     */
    public static void injectPicasso(PromoIFrameHolder instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void injectResourceUtils(PromoIFrameHolder instance, ResourceUtils resourceUtils) {
        instance.resourceUtils = resourceUtils;
    }

    /**
     * Calls the two static setters in a fixed order, and each call asks each provider once.
     */
    @Override
    public void injectMembers(PromoIFrameHolder instance) {
        injectPicasso(instance, picassoProvider.get());
        injectResourceUtils(instance, resourceUtilsProvider.get());
    }
}

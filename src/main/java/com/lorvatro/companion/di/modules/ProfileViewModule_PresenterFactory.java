/*
 * Supplies ProfileViewContract.Presenter to Dagger. get() takes a ProfileViewPresenter from
 * presenterProvider, sends it through ProfileViewModule.presenter, and raises NullPointerException
 * on a null result.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.ProfileViewContract;
import com.lorvatro.companion.mvp.ProfileViewPresenter;

import javax.inject.Provider;

public final class ProfileViewModule_PresenterFactory implements Factory<ProfileViewContract.Presenter> {

	private final ProfileViewModule module;
	
	/**
	 * Called once per get(). The factory holds no presenter, so sharing comes only from this
	 * provider.
	 */
	private final Provider<ProfileViewPresenter> presenterProvider;
	
	public ProfileViewModule_PresenterFactory(ProfileViewModule module, Provider<ProfileViewPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static ProfileViewModule_PresenterFactory create(ProfileViewModule module, Provider<ProfileViewPresenter> presenterProvider) {
		return new ProfileViewModule_PresenterFactory(module, presenterProvider);
	}

	/**
	 * Performs get()'s work for a caller-supplied presenter. The same null check appears in both
	 * methods as separate code.
	 */
	public static ProfileViewContract.Presenter proxyPresenter(ProfileViewModule instance, ProfileViewPresenter presenter) {
		return Preconditions.checkNotNull(instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public ProfileViewContract.Presenter get() {
		return Preconditions.checkNotNull(module.presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}

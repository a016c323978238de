package com.lorvatro.companion.di.modules;

import a.a.b_2;
import a.a.c_2;

import com.lorvatro.companion.mvp.ProfileViewContract;
import com.lorvatro.companion.mvp.ProfileViewPresenter;

import javax.a.a_2;

public final class ProfileViewModule_PresenterFactory implements b_2<ProfileViewContract.Presenter> {

	private final ProfileViewModule module;
	
	private final a_2<ProfileViewPresenter> presenterProvider;
	
	public ProfileViewModule_PresenterFactory(ProfileViewModule module, a_2<ProfileViewPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static ProfileViewModule_PresenterFactory create(ProfileViewModule module, a_2<ProfileViewPresenter> presenterProvider) {
		return new ProfileViewModule_PresenterFactory(module, presenterProvider);
	}

	public static ProfileViewContract.Presenter proxyPresenter(ProfileViewModule instance, ProfileViewPresenter presenter) {
		return c_2.a(instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public ProfileViewContract.Presenter get() {
		return c_2.a(module.presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}

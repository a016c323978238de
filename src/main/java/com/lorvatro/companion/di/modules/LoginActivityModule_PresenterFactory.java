/*
 * Supplies the onboarding screen's presenter through Dagger's Factory interface. get() takes a
 * UserOnBoardingPresenter from the injected Provider and passes it through
 * LoginActivityModule.presenter. A null result is rejected with a NullPointerException carrying
 * the message shown.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.UserOnBoardingContract;
import com.lorvatro.companion.mvp.UserOnBoardingPresenter;

import javax.inject.Provider;

public final class LoginActivityModule_PresenterFactory implements Factory<UserOnBoardingContract.Presenter> {

	private final LoginActivityModule module;
	
	/**
	 * This provider is queried once per get() call, and this factory keeps no presenter of its own
	 * between calls.
	 */
	private final Provider<UserOnBoardingPresenter> presenterProvider;
	
	public LoginActivityModule_PresenterFactory(LoginActivityModule module, Provider<UserOnBoardingPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static LoginActivityModule_PresenterFactory create(LoginActivityModule module, Provider<UserOnBoardingPresenter> presenterProvider) {
		return new LoginActivityModule_PresenterFactory(module, presenterProvider);
	}

	/**
	 * Static route for callers that already hold the presenter. It repeats get()'s null check in
	 * its own code, so a change to one must be copied to the other.
	 */
	public static UserOnBoardingContract.Presenter proxyPresenter(LoginActivityModule instance, UserOnBoardingPresenter presenter) {
		return Preconditions.checkNotNull(instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public UserOnBoardingContract.Presenter get() {
		return Preconditions.checkNotNull(module.presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}

package com.lorvatro.companion.di.modules;

import a.a.b_2;
import a.a.c_2;

import com.lorvatro.companion.mvp.UserOnBoardingContract;
import com.lorvatro.companion.mvp.UserOnBoardingPresenter;

import javax.a.a_2;

public final class LoginActivityModule_PresenterFactory implements b_2<UserOnBoardingContract.Presenter> {

	private final LoginActivityModule module;
	
	private final a_2<UserOnBoardingPresenter> presenterProvider;
	
	public LoginActivityModule_PresenterFactory(LoginActivityModule module, a_2<UserOnBoardingPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static LoginActivityModule_PresenterFactory create(LoginActivityModule module, a_2<UserOnBoardingPresenter> presenterProvider) {
		return new LoginActivityModule_PresenterFactory(module, presenterProvider);
	}

	public static UserOnBoardingContract.Presenter proxyPresenter(LoginActivityModule instance, UserOnBoardingPresenter presenter) {
		return c_2.a(instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public UserOnBoardingContract.Presenter get() {
		return c_2.a(module.presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}

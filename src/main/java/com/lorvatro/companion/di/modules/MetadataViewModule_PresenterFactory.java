package com.lorvatro.companion.di.modules;

import a.a.b_2;
import a.a.c_2;

import com.lorvatro.companion.mvp.MetadataViewContract;
import com.lorvatro.companion.mvp.MetadataViewPresenter;

import javax.a.a_2;

public final class MetadataViewModule_PresenterFactory implements b_2<MetadataViewContract.Presenter> {

	private final MetadataViewModule module;
	
	private final a_2<MetadataViewPresenter> presenterProvider;
	
	public MetadataViewModule_PresenterFactory(MetadataViewModule module, a_2<MetadataViewPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static MetadataViewModule_PresenterFactory create(MetadataViewModule module, a_2<MetadataViewPresenter> presenterProvider) {
		return new MetadataViewModule_PresenterFactory(module, presenterProvider);
	}

	public static MetadataViewContract.Presenter proxyPresenter(MetadataViewModule instance, MetadataViewPresenter presenter) {
		return c_2.a(instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public MetadataViewContract.Presenter get() {
		return c_2.a(module.presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}

/*
 * Yields MetadataViewContract.Presenter instances for Dagger. Each get() asks presenterProvider
 * for a MetadataViewPresenter, feeds it to MetadataViewModule.presenter, and fails with
 * NullPointerException if the module returns null.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.MetadataViewContract;
import com.lorvatro.companion.mvp.MetadataViewPresenter;

import javax.inject.Provider;

public final class MetadataViewModule_PresenterFactory implements Factory<MetadataViewContract.Presenter> {

	private final MetadataViewModule module;
	
	/**
	 * Consulted on every get(). This class caches nothing, so any sharing of one presenter comes
	 * from this provider.
	 */
	private final Provider<MetadataViewPresenter> presenterProvider;
	
	public MetadataViewModule_PresenterFactory(MetadataViewModule module, Provider<MetadataViewPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static MetadataViewModule_PresenterFactory create(MetadataViewModule module, Provider<MetadataViewPresenter> presenterProvider) {
		return new MetadataViewModule_PresenterFactory(module, presenterProvider);
	}

	/**
	 * Static equivalent of get() for a presenter already in hand. It holds its own copy of the
	 * null check, so edits to one must be mirrored in the other.
	 */
	public static MetadataViewContract.Presenter proxyPresenter(MetadataViewModule instance, MetadataViewPresenter presenter) {
		return Preconditions.checkNotNull(instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public MetadataViewContract.Presenter get() {
		return Preconditions.checkNotNull(module.presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}

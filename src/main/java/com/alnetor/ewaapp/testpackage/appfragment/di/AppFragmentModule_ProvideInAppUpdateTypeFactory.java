/*
 * Maps a RemoteConfigUseCase, read from its provider on every get(), to an InAppUpdateType through
 * the static AppFragmentModule.provideInAppUpdateType. The factory adds nothing beyond fetching
 * that single dependency.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di;

import com.alnetor.remoteconfig.InAppUpdateType;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AppFragmentModule_ProvideInAppUpdateTypeFactory implements Factory<InAppUpdateType> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public AppFragmentModule_ProvideInAppUpdateTypeFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public InAppUpdateType get() {
    return provideInAppUpdateType(remoteConfigUseCaseProvider.get());
  }

  public static AppFragmentModule_ProvideInAppUpdateTypeFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    // A new factory is returned each time, holding the given provider.
    return new AppFragmentModule_ProvideInAppUpdateTypeFactory(remoteConfigUseCaseProvider);
  }

  public static InAppUpdateType provideInAppUpdateType(RemoteConfigUseCase remoteConfigUseCase) {
    // There is no checkNotNullFromProvides wrapper here, so the module's return value, including
    // null, reaches the caller unchanged.
    return AppFragmentModule.provideInAppUpdateType(remoteConfigUseCase);
  }
}

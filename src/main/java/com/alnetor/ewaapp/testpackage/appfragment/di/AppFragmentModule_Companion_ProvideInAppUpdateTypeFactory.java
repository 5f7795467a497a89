/*
 * Derives an InAppUpdateType from a RemoteConfigUseCase by passing the use case, fetched from its
 * provider on each get(), to the module companion's provideInAppUpdateType. Apart from fetching
 * that one dependency, the factory adds nothing.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di;

import com.alnetor.remoteconfig.InAppUpdateType;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AppFragmentModule_Companion_ProvideInAppUpdateTypeFactory implements Factory<InAppUpdateType> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public AppFragmentModule_Companion_ProvideInAppUpdateTypeFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public InAppUpdateType get() {
    return provideInAppUpdateType(remoteConfigUseCaseProvider.get());
  }

  public static AppFragmentModule_Companion_ProvideInAppUpdateTypeFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    // This creates a new factory per call, since it must keep the given provider.
    return new AppFragmentModule_Companion_ProvideInAppUpdateTypeFactory(remoteConfigUseCaseProvider);
  }

  public static InAppUpdateType provideInAppUpdateType(RemoteConfigUseCase remoteConfigUseCase) {
    // Unlike the other provides-factories here, this one does not pass the result through
    // checkNotNullFromProvides. Whatever the module method returns goes straight back to the
    // caller.
    return AppFragmentModule.Companion.provideInAppUpdateType(remoteConfigUseCase);
  }
}

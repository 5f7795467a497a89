/*
 * Supplies a RemoteConfigHelper that combines a RemoteConfigUseCase with a UserInteractor. Each
 * get() resolves the two providers, passes the instances to
 * GlobalDomainModule.provideRemoteConfigHelper and returns the result after a null check. No state
 * is kept besides the two providers, so repeated get() calls run the module method again each
 * time.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideRemoteConfigHelperFactory implements Factory<RemoteConfigHelper> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public GlobalDomainModule_ProvideRemoteConfigHelperFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public RemoteConfigHelper get() {
    return provideRemoteConfigHelper(remoteConfigUseCaseProvider.get(), userInteractorProvider.get());
  }

  public static GlobalDomainModule_ProvideRemoteConfigHelperFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new GlobalDomainModule_ProvideRemoteConfigHelperFactory(remoteConfigUseCaseProvider, userInteractorProvider);
  }

  public static RemoteConfigHelper provideRemoteConfigHelper(
      RemoteConfigUseCase remoteConfigUseCase, UserInteractor userInteractor) {
    // Static counterpart of get() for callers that already hold both inputs. A null from the
    // module method surfaces as a NullPointerException here instead of at the point of use.
    return Preconditions.checkNotNullFromProvides(GlobalDomainModule.provideRemoteConfigHelper(remoteConfigUseCase, userInteractor));
  }
}

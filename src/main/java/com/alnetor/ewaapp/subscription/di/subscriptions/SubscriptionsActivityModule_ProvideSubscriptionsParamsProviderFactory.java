/*
 * Dagger factory for SubscriptionsParamsProvider, built from two dependencies, a
 * RemoteConfigUseCase and a UserInteractor. get() resolves both providers and passes them, in that
 * order, to the static provide method. That method delegates to
 * SubscriptionsActivityModule.provideSubscriptionsParamsProvider and rejects a null result.
 * create() just wraps the two providers in a new factory.
 */
package com.alnetor.ewaapp.subscription.di.subscriptions;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionsActivityModule_ProvideSubscriptionsParamsProviderFactory implements Factory<SubscriptionsParamsProvider> {
  /**
   * Both providers are held unresolved; they are asked for instances only when get() runs, and
   * again on every call.
   */
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public SubscriptionsActivityModule_ProvideSubscriptionsParamsProviderFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SubscriptionsParamsProvider get() {
    return provideSubscriptionsParamsProvider(remoteConfigUseCaseProvider.get(), userInteractorProvider.get());
  }

  public static SubscriptionsActivityModule_ProvideSubscriptionsParamsProviderFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new SubscriptionsActivityModule_ProvideSubscriptionsParamsProviderFactory(remoteConfigUseCaseProvider, userInteractorProvider);
  }

  public static SubscriptionsParamsProvider provideSubscriptionsParamsProvider(
      RemoteConfigUseCase remoteConfigUseCase, UserInteractor userInteractor) {
    // A null return from the module method makes checkNotNullFromProvides throw
    // NullPointerException instead of passing null to the caller.
    return Preconditions.checkNotNullFromProvides(SubscriptionsActivityModule.provideSubscriptionsParamsProvider(remoteConfigUseCase, userInteractor));
  }
}

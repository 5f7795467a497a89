/*
 * Supplies an OnboardingVersionProvider built from a RemoteConfigUseCase and a Context. get()
 * resolves both providers in that order and hands them to GlobalDomainModule, and the result
 * passes a null check before it is returned. create() and the static provide method expose the
 * same construction, one from providers and one from ready instances.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideOnboardingVersionProviderFactory implements Factory<OnboardingVersionProvider> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<Context> contextProvider;

  public GlobalDomainModule_ProvideOnboardingVersionProviderFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<Context> contextProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingVersionProvider get() {
    // Argument order decides only which provider is asked first: remote config before Context.
    // This matches the parameter order of provideOnboardingVersionProvider.
    return provideOnboardingVersionProvider(remoteConfigUseCaseProvider.get(), contextProvider.get());
  }

  public static GlobalDomainModule_ProvideOnboardingVersionProviderFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<Context> contextProvider) {
    return new GlobalDomainModule_ProvideOnboardingVersionProviderFactory(remoteConfigUseCaseProvider, contextProvider);
  }

  public static OnboardingVersionProvider provideOnboardingVersionProvider(
      RemoteConfigUseCase remoteConfigUseCase, Context context) {
    return Preconditions.checkNotNullFromProvides(GlobalDomainModule.provideOnboardingVersionProvider(remoteConfigUseCase, context));
  }
}

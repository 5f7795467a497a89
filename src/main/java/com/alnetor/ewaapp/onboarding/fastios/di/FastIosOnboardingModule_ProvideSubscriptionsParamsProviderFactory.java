/*
 * Dagger factory for SubscriptionsParamsProvider, which FastIosOnboardingModule builds from the
 * remote config use case and PreferencesManager.
 */
package com.alnetor.ewaapp.onboarding.fastios.di;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastIosOnboardingModule_ProvideSubscriptionsParamsProviderFactory implements Factory<SubscriptionsParamsProvider> {
  /**
   * The config provider is stored first, matching the module method's first parameter.
   */
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public FastIosOnboardingModule_ProvideSubscriptionsParamsProviderFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Both dependencies are requested on every call, in the order the module method takes them: the
   * config first, then the preferences.
   */
  @Override
  public SubscriptionsParamsProvider get() {
    return provideSubscriptionsParamsProvider(remoteConfigUseCaseProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Static form of the constructor, taking the two providers in the same order.
   */
  public static FastIosOnboardingModule_ProvideSubscriptionsParamsProviderFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new FastIosOnboardingModule_ProvideSubscriptionsParamsProviderFactory(remoteConfigUseCaseProvider, preferencesManagerProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException.
   */
  public static SubscriptionsParamsProvider provideSubscriptionsParamsProvider(
      RemoteConfigUseCase remoteConfigUseCase, PreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(FastIosOnboardingModule.provideSubscriptionsParamsProvider(remoteConfigUseCase, preferencesManager));
  }
}

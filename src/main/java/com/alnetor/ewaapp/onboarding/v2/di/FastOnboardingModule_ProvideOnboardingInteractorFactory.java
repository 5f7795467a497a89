/*
 * Supplies the OnboardingInteractor for Dagger, the object the onboarding pages use to read and
 * change the shared page model. get() resolves five providers on each call: the onboarding
 * repository, language use case, device info, events logger and user interactor. It passes them to
 * FastOnboardingModule.provideOnboardingInteractor and keeps nothing between calls. The repository
 * provider is typed by the OnboardingRepository interface, so OnboardingRepositoryImpl_Factory can
 * back it. The LanguageUseCase can come from provideLanguageUseCase in the same module.
 */
package com.alnetor.ewaapp.onboarding.v2.di;

import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastOnboardingModule_ProvideOnboardingInteractorFactory implements Factory<OnboardingInteractor> {
  /**
   * Typed by the interface rather than OnboardingRepositoryImpl, so any binding of
   * OnboardingRepository satisfies it.
   */
  private final Provider<OnboardingRepository> repositoryProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  private final Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public FastOnboardingModule_ProvideOnboardingInteractorFactory(
      Provider<OnboardingRepository> repositoryProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
    this.deviceInfoUseCaseProvider = deviceInfoUseCaseProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public OnboardingInteractor get() {
    // The providers are resolved in parameter order, from repository to user interactor. The first
    // one that throws stops the interactor from being built.
    return provideOnboardingInteractor(repositoryProvider.get(), languageUseCaseProvider.get(), deviceInfoUseCaseProvider.get(), eventsLoggerProvider.get(), userInteractorProvider.get());
  }

  public static FastOnboardingModule_ProvideOnboardingInteractorFactory create(
      Provider<OnboardingRepository> repositoryProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new FastOnboardingModule_ProvideOnboardingInteractorFactory(repositoryProvider, languageUseCaseProvider, deviceInfoUseCaseProvider, eventsLoggerProvider, userInteractorProvider);
  }

  public static OnboardingInteractor provideOnboardingInteractor(OnboardingRepository repository,
      LanguageUseCase languageUseCase, DeviceInfoUseCase deviceInfoUseCase,
      EventsLogger eventsLogger, UserInteractor userInteractor) {
    // A null interactor from the module method throws a NullPointerException here, before any page
    // can use it.
    return Preconditions.checkNotNullFromProvides(FastOnboardingModule.provideOnboardingInteractor(repository, languageUseCase, deviceInfoUseCase, eventsLogger, userInteractor));
  }
}

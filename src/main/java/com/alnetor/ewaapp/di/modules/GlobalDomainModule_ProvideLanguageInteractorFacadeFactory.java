/*
 * Supplies a LanguageInteractorFacade built from a UserInteractor and a LanguageUseCase. The two
 * providers are kept as fields, resolved together on every get(), and passed to
 * GlobalDomainModule, whose result is checked for null before it is returned. create() wraps
 * construction, and the static provide method lets a caller skip the providers and pass ready
 * instances.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideLanguageInteractorFacadeFactory implements Factory<LanguageInteractorFacade> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  public GlobalDomainModule_ProvideLanguageInteractorFacadeFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
  }

  @Override
  public LanguageInteractorFacade get() {
    // Java evaluates arguments left to right, so userInteractorProvider.get() runs before
    // languageUseCaseProvider.get(). An exception from the first stops the second from ever being
    // requested.
    return provideLanguageInteractorFacade(userInteractorProvider.get(), languageUseCaseProvider.get());
  }

  public static GlobalDomainModule_ProvideLanguageInteractorFacadeFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    return new GlobalDomainModule_ProvideLanguageInteractorFacadeFactory(userInteractorProvider, languageUseCaseProvider);
  }

  public static LanguageInteractorFacade provideLanguageInteractorFacade(
      UserInteractor userInteractor, LanguageUseCase languageUseCase) {
    return Preconditions.checkNotNullFromProvides(GlobalDomainModule.provideLanguageInteractorFacade(userInteractor, languageUseCase));
  }
}

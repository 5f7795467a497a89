/*
 * Creates an OnboardingRecommendationsInteractorImpl from a repository and a LanguageUseCase, each
 * taken from its provider when get runs. newInstance calls the constructor directly for a caller
 * that holds both.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain;

import com.alnetor.ewa_core.language.LanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingRecommendationsInteractorImpl_Factory implements Factory<OnboardingRecommendationsInteractorImpl> {
  private final Provider<OnboardingRecommendationsRepository> repositoryProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  public OnboardingRecommendationsInteractorImpl_Factory(
      Provider<OnboardingRecommendationsRepository> repositoryProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
  }

  @Override
  public OnboardingRecommendationsInteractorImpl get() {
    // The repository is resolved first, then the language use case. A new interactor is returned
    // on every call.
    return newInstance(repositoryProvider.get(), languageUseCaseProvider.get());
  }

  public static OnboardingRecommendationsInteractorImpl_Factory create(
      Provider<OnboardingRecommendationsRepository> repositoryProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    return new OnboardingRecommendationsInteractorImpl_Factory(repositoryProvider, languageUseCaseProvider);
  }

  public static OnboardingRecommendationsInteractorImpl newInstance(
      OnboardingRecommendationsRepository repository, LanguageUseCase languageUseCase) {
    return new OnboardingRecommendationsInteractorImpl(repository, languageUseCase);
  }
}

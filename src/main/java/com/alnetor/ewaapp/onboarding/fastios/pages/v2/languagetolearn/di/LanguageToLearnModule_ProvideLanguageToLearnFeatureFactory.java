/*
 * Turns four providers into a LanguageToLearnFeature by fetching a value from each and passing
 * them to LanguageToLearnModule.provideLanguageToLearnFeature. create and the constructor only
 * store the providers; the work happens in get, which calls the static
 * provideLanguageToLearnFeature helper each time. Nothing is cached here, so repeated gets call
 * the module method again unless a caller wraps this factory, as the component does with
 * DoubleCheck.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.domain.LanguageToLearnFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LanguageToLearnModule_ProvideLanguageToLearnFeatureFactory implements Factory<LanguageToLearnFeature> {
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<LanguageUseCase> languageCodeUseCaseProvider;

  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public LanguageToLearnModule_ProvideLanguageToLearnFeatureFactory(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<LanguageUseCase> languageCodeUseCaseProvider,
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.languageCodeUseCaseProvider = languageCodeUseCaseProvider;
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public LanguageToLearnFeature get() {
    // The four providers are read in parameter order on every call; if one throws, the module
    // method never runs.
    return provideLanguageToLearnFeature(onboardingInteractorProvider.get(), languageCodeUseCaseProvider.get(), timeCapsuleProvider.get(), preferencesManagerProvider.get());
  }

  public static LanguageToLearnModule_ProvideLanguageToLearnFeatureFactory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<LanguageUseCase> languageCodeUseCaseProvider,
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new LanguageToLearnModule_ProvideLanguageToLearnFeatureFactory(onboardingInteractorProvider, languageCodeUseCaseProvider, timeCapsuleProvider, preferencesManagerProvider);
  }

  // Usable without a factory instance, for callers that already hold the four values.
  public static LanguageToLearnFeature provideLanguageToLearnFeature(
      OnboardingInteractor onboardingInteractor, LanguageUseCase languageCodeUseCase,
      AndroidTimeCapsule timeCapsule, PreferencesManager preferencesManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get never receive a null feature.
    return Preconditions.checkNotNullFromProvides(LanguageToLearnModule.provideLanguageToLearnFeature(onboardingInteractor, languageCodeUseCase, timeCapsule, preferencesManager));
  }
}

/*
 * Creates a LanguageToLearnFeature from four inputs held as providers. Each get pulls one value
 * from every provider, in a fixed order, and passes them to
 * LanguageToLearnModule.provideLanguageToLearnFeature through the static helper, which rejects a
 * null result. Nothing is cached here: two calls to get build two features. Callers that need one
 * shared feature must wrap this factory, as the component does with DoubleCheck.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.domain.LanguageToLearnFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageToLearnModule_ProvideLanguageToLearnFeatureFactory implements Factory<LanguageToLearnFeature> {
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  /**
   * Despite its name, this holds a LanguageUseCase provider; its value becomes the module method's
   * second argument.
   */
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
    // The providers are read left to right: interactor, use case, time capsule, preferences; if
    // one throws, the later ones are not read and the module is never called.
    return provideLanguageToLearnFeature(onboardingInteractorProvider.get(), languageCodeUseCaseProvider.get(), timeCapsuleProvider.get(), preferencesManagerProvider.get());
  }

  public static LanguageToLearnModule_ProvideLanguageToLearnFeatureFactory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<LanguageUseCase> languageCodeUseCaseProvider,
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new LanguageToLearnModule_ProvideLanguageToLearnFeatureFactory(onboardingInteractorProvider, languageCodeUseCaseProvider, timeCapsuleProvider, preferencesManagerProvider);
  }

  /**
   * Usable without providers when the four values are already at hand; it adds only the null check
   * to the module call.
   */
  public static LanguageToLearnFeature provideLanguageToLearnFeature(
      OnboardingInteractor onboardingInteractor, LanguageUseCase languageCodeUseCase,
      AndroidTimeCapsule timeCapsule, PreferencesManager preferencesManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get never receive a null feature.
    return Preconditions.checkNotNullFromProvides(LanguageToLearnModule.provideLanguageToLearnFeature(onboardingInteractor, languageCodeUseCase, timeCapsule, preferencesManager));
  }
}

/*
 * Creates LanguageToLearnBindings from a transformer, the feature and the onboarding interactor.
 * get reads all three providers and hands the values to newInstance, which is a plain constructor
 * call. There is no caching, so each get yields a new bindings object unless the factory is
 * wrapped; the component wraps it in DoubleCheck so one bindings object is shared.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui;

import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.domain.LanguageToLearnFeature;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.transformer.LanguageToLearnTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageToLearnBindings_Factory implements Factory<LanguageToLearnBindings> {
  private final Provider<LanguageToLearnTransformer> transformerProvider;

  private final Provider<LanguageToLearnFeature> languageToLearnFeatureProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  public LanguageToLearnBindings_Factory(Provider<LanguageToLearnTransformer> transformerProvider,
      Provider<LanguageToLearnFeature> languageToLearnFeatureProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    this.transformerProvider = transformerProvider;
    this.languageToLearnFeatureProvider = languageToLearnFeatureProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
  }

  @Override
  public LanguageToLearnBindings get() {
    // The three providers are read in constructor-argument order; an exception from any of them
    // leaves no bindings object built.
    return newInstance(transformerProvider.get(), languageToLearnFeatureProvider.get(), onboardingInteractorProvider.get());
  }

  public static LanguageToLearnBindings_Factory create(
      Provider<LanguageToLearnTransformer> transformerProvider,
      Provider<LanguageToLearnFeature> languageToLearnFeatureProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    return new LanguageToLearnBindings_Factory(transformerProvider, languageToLearnFeatureProvider, onboardingInteractorProvider);
  }

  /**
   * Kept separate from get so the bindings can be built directly from values, with no providers
   * involved.
   */
  public static LanguageToLearnBindings newInstance(LanguageToLearnTransformer transformer,
      LanguageToLearnFeature languageToLearnFeature,
      OnboardingInteractor onboardingInteractor) {
    return new LanguageToLearnBindings(transformer, languageToLearnFeature, onboardingInteractor);
  }
}

/*
 * Builds LanguageToLearnBindings from a transformer, a feature and an onboarding interactor, each
 * taken from its own provider when get is called. Each get calls newInstance, which runs the
 * LanguageToLearnBindings constructor, so this factory returns a new object per call; the
 * component caches the result with DoubleCheck.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui;

import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.domain.LanguageToLearnFeature;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.transformer.LanguageToLearnTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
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
    // Providers are read only here, in constructor order, so inputs are resolved lazily; when the
    // feature provider is cached, repeated gets share one feature across bindings objects.
    return newInstance(transformerProvider.get(), languageToLearnFeatureProvider.get(), onboardingInteractorProvider.get());
  }

  public static LanguageToLearnBindings_Factory create(
      Provider<LanguageToLearnTransformer> transformerProvider,
      Provider<LanguageToLearnFeature> languageToLearnFeatureProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    return new LanguageToLearnBindings_Factory(transformerProvider, languageToLearnFeatureProvider, onboardingInteractorProvider);
  }

  // Plain constructor call with no null checks; callers that already hold the three values can use
  // it without providers.
  public static LanguageToLearnBindings newInstance(LanguageToLearnTransformer transformer,
      LanguageToLearnFeature languageToLearnFeature,
      OnboardingInteractor onboardingInteractor) {
    return new LanguageToLearnBindings(transformer, languageToLearnFeature, onboardingInteractor);
  }
}

/*
 * Builds LanguageLevelResultBindings for Dagger by pulling a transformer, a LanguageLevelFeature,
 * an integer correct-answers sum and a StartLearningClicksCallback from four providers and passing
 * them to the constructor. The component in this document creates it through create and wraps it
 * in DoubleCheck, so its get runs at most once per component and every caller shares that one
 * result.
 */
package com.alnetor.ewaapp.languagelevel.ui.result;

import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature;
import com.alnetor.ewaapp.languagelevel.ui.result.transformer.LanguageLevelResultTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageLevelResultBindings_Factory implements Factory<LanguageLevelResultBindings> {
  private final Provider<LanguageLevelResultTransformer> transformerProvider;

  private final Provider<LanguageLevelFeature> languageLevelFeatureProvider;

  /**
   * Boxed Integer provider; its value is unboxed when handed to newInstance, which takes a
   * primitive int.
   */
  private final Provider<Integer> correctAnswersSumProvider;

  private final Provider<StartLearningClicksCallback> startLearningClicksCallbackProvider;

  public LanguageLevelResultBindings_Factory(
      Provider<LanguageLevelResultTransformer> transformerProvider,
      Provider<LanguageLevelFeature> languageLevelFeatureProvider,
      Provider<Integer> correctAnswersSumProvider,
      Provider<StartLearningClicksCallback> startLearningClicksCallbackProvider) {
    this.transformerProvider = transformerProvider;
    this.languageLevelFeatureProvider = languageLevelFeatureProvider;
    this.correctAnswersSumProvider = correctAnswersSumProvider;
    this.startLearningClicksCallbackProvider = startLearningClicksCallbackProvider;
  }

  @Override
  public LanguageLevelResultBindings get() {
    // Each call reads every provider afresh, so the bindings receive whatever those providers
    // yield at that moment.
    return newInstance(transformerProvider.get(), languageLevelFeatureProvider.get(), correctAnswersSumProvider.get(), startLearningClicksCallbackProvider.get());
  }

  public static LanguageLevelResultBindings_Factory create(
      Provider<LanguageLevelResultTransformer> transformerProvider,
      Provider<LanguageLevelFeature> languageLevelFeatureProvider,
      Provider<Integer> correctAnswersSumProvider,
      Provider<StartLearningClicksCallback> startLearningClicksCallbackProvider) {
    return new LanguageLevelResultBindings_Factory(transformerProvider, languageLevelFeatureProvider, correctAnswersSumProvider, startLearningClicksCallbackProvider);
  }

  /**
   * Static path for callers that already hold the four values, bypassing the providers entirely.
   */
  public static LanguageLevelResultBindings newInstance(LanguageLevelResultTransformer transformer,
      LanguageLevelFeature languageLevelFeature, int correctAnswersSum,
      StartLearningClicksCallback startLearningClicksCallback) {
    return new LanguageLevelResultBindings(transformer, languageLevelFeature, correctAnswersSum, startLearningClicksCallback);
  }
}

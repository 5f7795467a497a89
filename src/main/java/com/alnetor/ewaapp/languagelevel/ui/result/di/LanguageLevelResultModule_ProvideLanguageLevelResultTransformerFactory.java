/*
 * Produces a LanguageLevelResultTransformer by reading a correct-answers sum and a UserInteractor
 * from providers and passing them to
 * LanguageLevelResultModule.provideLanguageLevelResultTransformer. The component in this document
 * wraps it in DoubleCheck, so its get runs once per component.
 */
package com.alnetor.ewaapp.languagelevel.ui.result.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.languagelevel.ui.result.transformer.LanguageLevelResultTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelResultModule_ProvideLanguageLevelResultTransformerFactory implements Factory<LanguageLevelResultTransformer> {
  private final Provider<Integer> correctAnswersSumProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public LanguageLevelResultModule_ProvideLanguageLevelResultTransformerFactory(
      Provider<Integer> correctAnswersSumProvider, Provider<UserInteractor> userInteractorProvider) {
    this.correctAnswersSumProvider = correctAnswersSumProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public LanguageLevelResultTransformer get() {
    // Both providers are read on every call, and the Integer sum is unboxed for the int parameter.
    return provideLanguageLevelResultTransformer(correctAnswersSumProvider.get(), userInteractorProvider.get());
  }

  public static LanguageLevelResultModule_ProvideLanguageLevelResultTransformerFactory create(
      Provider<Integer> correctAnswersSumProvider, Provider<UserInteractor> userInteractorProvider) {
    return new LanguageLevelResultModule_ProvideLanguageLevelResultTransformerFactory(correctAnswersSumProvider, userInteractorProvider);
  }

  public static LanguageLevelResultTransformer provideLanguageLevelResultTransformer(
      int correctAnswersSum, UserInteractor userInteractor) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // transformer handed on to the bindings.
    return Preconditions.checkNotNullFromProvides(LanguageLevelResultModule.provideLanguageLevelResultTransformer(correctAnswersSum, userInteractor));
  }
}

/*
 * Injects the WordCardParametersProvider into ExplainWordExerciseFragment's package-visible field.
 * The fragment reads that field in onViewCreated to set transcription visibility and whether the
 * card can flip.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.word;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExplainWordExerciseFragment_MembersInjector implements MembersInjector<ExplainWordExerciseFragment> {
  private final Provider<WordCardParametersProvider> wordCardParametersProvider;

  public ExplainWordExerciseFragment_MembersInjector(
      Provider<WordCardParametersProvider> wordCardParametersProvider) {
    this.wordCardParametersProvider = wordCardParametersProvider;
  }

  public static MembersInjector<ExplainWordExerciseFragment> create(
      Provider<WordCardParametersProvider> wordCardParametersProvider) {
    return new ExplainWordExerciseFragment_MembersInjector(wordCardParametersProvider);
  }

  @Override
  public void injectMembers(ExplainWordExerciseFragment instance) {
    // The resolved value is stored, not the Provider, so the fragment keeps the one instance
    // obtained during this injection.
    injectWordCardParametersProvider(instance, wordCardParametersProvider.get());
  }

  /**
   * This static setter writes the field directly, so tests or manual wiring can supply a value
   * without a Provider.
   */
  public static void injectWordCardParametersProvider(ExplainWordExerciseFragment instance,
      WordCardParametersProvider wordCardParametersProvider) {
    instance.wordCardParametersProvider = wordCardParametersProvider;
  }
}

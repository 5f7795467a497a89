/*
 * Sets the mBlocksParser field of ComposeWordComplexExerciseFragment for Dagger. injectMembers
 * takes a parser from the provider, and the static injectMBlocksParser writes it into the field;
 * the component also calls it directly. A direct assignment works only because the field is not
 * private and sits in the same package.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex;

import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComposeWordComplexExerciseFragment_MembersInjector implements MembersInjector<ComposeWordComplexExerciseFragment> {
  private final Provider<BlocksParser> mBlocksParserProvider;

  public ComposeWordComplexExerciseFragment_MembersInjector(
      Provider<BlocksParser> mBlocksParserProvider) {
    this.mBlocksParserProvider = mBlocksParserProvider;
  }

  public static MembersInjector<ComposeWordComplexExerciseFragment> create(
      Provider<BlocksParser> mBlocksParserProvider) {
    return new ComposeWordComplexExerciseFragment_MembersInjector(mBlocksParserProvider);
  }

  @Override
  public void injectMembers(ComposeWordComplexExerciseFragment instance) {
    // Calls get() on every injection; the provider's scope decides whether fragments share one
    // parser.
    injectMBlocksParser(instance, mBlocksParserProvider.get());
  }

  public static void injectMBlocksParser(ComposeWordComplexExerciseFragment instance,
      BlocksParser mBlocksParser) {
    instance.mBlocksParser = mBlocksParser;
  }
}

/*
 * Hands a BlocksParser to a compose-word fragment by writing it straight into the fragment's
 * mBlocksParser field. The instance method takes a parser from its Provider on each call. The
 * static setter lets a component pass in a parser it already holds.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose;

import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComposeWordTypeExerciseFragment_MembersInjector implements MembersInjector<ComposeWordTypeExerciseFragment> {
  private final Provider<BlocksParser> mBlocksParserProvider;

  public ComposeWordTypeExerciseFragment_MembersInjector(
      Provider<BlocksParser> mBlocksParserProvider) {
    this.mBlocksParserProvider = mBlocksParserProvider;
  }

  public static MembersInjector<ComposeWordTypeExerciseFragment> create(
      Provider<BlocksParser> mBlocksParserProvider) {
    return new ComposeWordTypeExerciseFragment_MembersInjector(mBlocksParserProvider);
  }

  @Override
  public void injectMembers(ComposeWordTypeExerciseFragment instance) {
    injectMBlocksParser(instance, mBlocksParserProvider.get());
  }

  /**
   * Static, so callers can bypass the Provider; it assigns the field from another class, so
   * mBlocksParser cannot be private.
   */
  public static void injectMBlocksParser(ComposeWordTypeExerciseFragment instance,
      BlocksParser mBlocksParser) {
    instance.mBlocksParser = mBlocksParser;
  }
}

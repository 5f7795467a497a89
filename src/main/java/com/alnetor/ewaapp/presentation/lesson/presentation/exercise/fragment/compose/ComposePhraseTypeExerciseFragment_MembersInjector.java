/*
 * Sets the BlocksParser field of a ComposePhraseTypeExerciseFragment from one provider, as a
 * Dagger MembersInjector. injectMembers calls get() once per fragment and assigns the field
 * directly. The field therefore has to be non-private and set before onViewCreated reads it.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose;

import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComposePhraseTypeExerciseFragment_MembersInjector implements MembersInjector<ComposePhraseTypeExerciseFragment> {
  private final Provider<BlocksParser> mBlocksParserProvider;

  public ComposePhraseTypeExerciseFragment_MembersInjector(
      Provider<BlocksParser> mBlocksParserProvider) {
    this.mBlocksParserProvider = mBlocksParserProvider;
  }

  public static MembersInjector<ComposePhraseTypeExerciseFragment> create(
      Provider<BlocksParser> mBlocksParserProvider) {
    return new ComposePhraseTypeExerciseFragment_MembersInjector(mBlocksParserProvider);
  }

  @Override
  public void injectMembers(ComposePhraseTypeExerciseFragment instance) {
    injectMBlocksParser(instance, mBlocksParserProvider.get());
  }

  public static void injectMBlocksParser(ComposePhraseTypeExerciseFragment instance,
      BlocksParser mBlocksParser) {
    // Plain assignment; it can be called alone to set the parser on any instance.
    instance.mBlocksParser = mBlocksParser;
  }
}

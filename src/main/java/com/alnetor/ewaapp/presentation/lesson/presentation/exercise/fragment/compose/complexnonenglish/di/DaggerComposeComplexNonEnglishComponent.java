/*
 * Dagger implementation of ComposeComplexNonEnglishComponent. Its Factory checks the dependencies
 * for null and wraps them. inject asks them for a BlocksParser, requires it to be non-null and
 * passes it to the word-type fragment's static setter, which writes it straight into
 * mBlocksParser. The complex fragment goes through that word-type injector, and its dependencies
 * interface extends the simple one's, so it receives the parser the same way as the simple
 * fragment.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.di;

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.ComposeWordTypeExerciseFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.ComposeComplexNonEnglishWordExerciseFragment;

import dagger.internal.Preconditions;

public final class DaggerComposeComplexNonEnglishComponent implements ComposeComplexNonEnglishComponent {
  private final ComposeComplexNonEnglishDependencies composeComplexNonEnglishDependencies;

  private final DaggerComposeComplexNonEnglishComponent composeComplexNonEnglishComponent = this;

  private DaggerComposeComplexNonEnglishComponent(ComposeComplexNonEnglishDependencies composeComplexNonEnglishDependenciesParam) {

    this.composeComplexNonEnglishDependencies = composeComplexNonEnglishDependenciesParam;
  }

  public static ComposeComplexNonEnglishComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ComposeComplexNonEnglishWordExerciseFragment target) {
    injectComposeComplexNonEnglishWordExerciseFragment(target);
  }

  private ComposeComplexNonEnglishWordExerciseFragment injectComposeComplexNonEnglishWordExerciseFragment(ComposeComplexNonEnglishWordExerciseFragment instance) {
    // Calls the static setter directly instead of building a MembersInjector around a Provider,
    // since the parser is already in hand.
    ComposeWordTypeExerciseFragment_MembersInjector.injectMBlocksParser(instance, Preconditions.checkNotNullFromComponent(composeComplexNonEnglishDependencies.provideBlocksParser()));
    return instance;
  }

  private static final class Factory implements ComposeComplexNonEnglishComponent.Factory {
    @Override
    public ComposeComplexNonEnglishComponent create(ComposeComplexNonEnglishDependencies composeComplexNonEnglishDependencies) {
      Preconditions.checkNotNull(composeComplexNonEnglishDependencies);
      return new DaggerComposeComplexNonEnglishComponent(composeComplexNonEnglishDependencies);
    }
  }
}

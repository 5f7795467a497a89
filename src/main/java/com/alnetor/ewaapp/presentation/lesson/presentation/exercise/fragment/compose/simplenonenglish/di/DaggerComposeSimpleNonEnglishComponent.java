/*
 * Injects the simple non-English word fragment. Factory.create refuses a null
 * ComposeSimpleNonEnglishDependencies and wraps it in a new component. inject then takes a
 * BlocksParser from those dependencies and writes it into the fragment's mBlocksParser through the
 * word-type injector's static setter. The fragment builds a fresh component in every onCreate, so
 * provideBlocksParser is called once per fragment creation.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.di;

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.ComposeWordTypeExerciseFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.ComposeSimpleNonEnglishWordExerciseFragment;

import dagger.internal.Preconditions;

public final class DaggerComposeSimpleNonEnglishComponent implements ComposeSimpleNonEnglishComponent {
  private final ComposeSimpleNonEnglishDependencies composeSimpleNonEnglishDependencies;

  private final DaggerComposeSimpleNonEnglishComponent composeSimpleNonEnglishComponent = this;

  private DaggerComposeSimpleNonEnglishComponent(ComposeSimpleNonEnglishDependencies composeSimpleNonEnglishDependenciesParam) {

    this.composeSimpleNonEnglishDependencies = composeSimpleNonEnglishDependenciesParam;
  }

  public static ComposeSimpleNonEnglishComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ComposeSimpleNonEnglishWordExerciseFragment target) {
    injectComposeSimpleNonEnglishWordExerciseFragment(target);
  }

  private ComposeSimpleNonEnglishWordExerciseFragment injectComposeSimpleNonEnglishWordExerciseFragment(ComposeSimpleNonEnglishWordExerciseFragment instance) {
    // checkNotNullFromComponent throws a NullPointerException when provideBlocksParser returns
    // null, so a missing parser fails during onCreate, before super.onCreate runs.
    ComposeWordTypeExerciseFragment_MembersInjector.injectMBlocksParser(instance, Preconditions.checkNotNullFromComponent(composeSimpleNonEnglishDependencies.provideBlocksParser()));
    return instance;
  }

  private static final class Factory implements ComposeSimpleNonEnglishComponent.Factory {
    @Override
    public ComposeSimpleNonEnglishComponent create(ComposeSimpleNonEnglishDependencies composeSimpleNonEnglishDependencies) {
      Preconditions.checkNotNull(composeSimpleNonEnglishDependencies);
      return new DaggerComposeSimpleNonEnglishComponent(composeSimpleNonEnglishDependencies);
    }
  }
}

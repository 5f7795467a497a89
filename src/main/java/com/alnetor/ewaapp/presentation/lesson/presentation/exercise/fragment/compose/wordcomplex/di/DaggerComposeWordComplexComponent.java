/*
 * Dagger component that injects ComposeWordComplexExerciseFragment from a
 * ComposeWordComplexDependencies object. factory().create checks the dependencies and wraps them.
 * inject asks them for a BlocksParser on each call and writes it into the fragment through the
 * members injector. Nothing is cached, so each fragment gets whatever provideBlocksParser returns
 * at that moment.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.di;

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.ComposeWordComplexExerciseFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.ComposeWordComplexExerciseFragment;

import dagger.internal.Preconditions;

public final class DaggerComposeWordComplexComponent implements ComposeWordComplexComponent {
  private final ComposeWordComplexDependencies composeWordComplexDependencies;

  private final DaggerComposeWordComplexComponent composeWordComplexComponent = this;

  private DaggerComposeWordComplexComponent(ComposeWordComplexDependencies composeWordComplexDependenciesParam) {

    this.composeWordComplexDependencies = composeWordComplexDependenciesParam;
  }

  public static ComposeWordComplexComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ComposeWordComplexExerciseFragment target) {
    injectComposeWordComplexExerciseFragment(target);
  }

  private ComposeWordComplexExerciseFragment injectComposeWordComplexExerciseFragment(ComposeWordComplexExerciseFragment instance) {
    // If provideBlocksParser returns null, this throws an error naming the component method
    // instead of leaving the field null.
    ComposeWordComplexExerciseFragment_MembersInjector.injectMBlocksParser(instance, Preconditions.checkNotNullFromComponent(composeWordComplexDependencies.provideBlocksParser()));
    return instance;
  }

  private static final class Factory implements ComposeWordComplexComponent.Factory {
    @Override
    public ComposeWordComplexComponent create(ComposeWordComplexDependencies composeWordComplexDependencies) {
      // A null dependencies object fails here, at creation, before any injection can happen.
      Preconditions.checkNotNull(composeWordComplexDependencies);
      return new DaggerComposeWordComplexComponent(composeWordComplexDependencies);
    }
  }
}

/*
 * Builds a Dagger component that injects ComposeWordSimpleExerciseFragment from a
 * ComposeWordSimpleDependencies object. Callers first call factory(), then create(dependencies),
 * then inject(fragment). Injection takes the blocks parser from the dependencies and writes it
 * into the fragment through the superclass's members injector.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.di;

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.ComposeWordTypeExerciseFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.ComposeWordSimpleExerciseFragment;

import dagger.internal.Preconditions;

public final class DaggerComposeWordSimpleComponent implements ComposeWordSimpleComponent {
  private final ComposeWordSimpleDependencies composeWordSimpleDependencies;

  /**
   * A reference to this same instance.
   */
  private final DaggerComposeWordSimpleComponent composeWordSimpleComponent = this;

  private DaggerComposeWordSimpleComponent(ComposeWordSimpleDependencies composeWordSimpleDependenciesParam) {

    this.composeWordSimpleDependencies = composeWordSimpleDependenciesParam;
  }

  /**
   * Each call returns a new Factory, and each create call on it builds a separate component.
   */
  public static ComposeWordSimpleComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ComposeWordSimpleExerciseFragment target) {
    injectComposeWordSimpleExerciseFragment(target);
  }

  private ComposeWordSimpleExerciseFragment injectComposeWordSimpleExerciseFragment(ComposeWordSimpleExerciseFragment instance) {
    // The parser is requested from the dependencies on every inject call.
    // checkNotNullFromComponent throws if provideBlocksParser returns null, so a null parser is
    // never injected.
    ComposeWordTypeExerciseFragment_MembersInjector.injectMBlocksParser(instance, Preconditions.checkNotNullFromComponent(composeWordSimpleDependencies.provideBlocksParser()));
    return instance;
  }

  private static final class Factory implements ComposeWordSimpleComponent.Factory {
    @Override
    public ComposeWordSimpleComponent create(ComposeWordSimpleDependencies composeWordSimpleDependencies) {
      // This throws NullPointerException for null dependencies, before any component exists.
      Preconditions.checkNotNull(composeWordSimpleDependencies);
      return new DaggerComposeWordSimpleComponent(composeWordSimpleDependencies);
    }
  }
}

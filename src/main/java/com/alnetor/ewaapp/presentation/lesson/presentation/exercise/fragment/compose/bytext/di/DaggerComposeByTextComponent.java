/*
 * Dagger component that injects the compose-by-text fragment with the BlocksParser from its
 * dependencies. factory() gives a Factory whose create checks the dependencies object for null and
 * wraps it. inject then asks the dependencies for a parser on each call and passes it to the
 * phrase-type base's static setter.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.di;

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.ComposePhraseTypeExerciseFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.ComposeByTextExerciseFragment;

import dagger.internal.Preconditions;

public final class DaggerComposeByTextComponent implements ComposeByTextComponent {
  private final ComposeByTextDependencies composeByTextDependencies;

  private final DaggerComposeByTextComponent composeByTextComponent = this;

  private DaggerComposeByTextComponent(ComposeByTextDependencies composeByTextDependenciesParam) {

    this.composeByTextDependencies = composeByTextDependenciesParam;
  }

  public static ComposeByTextComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ComposeByTextExerciseFragment target) {
    injectComposeByTextExerciseFragment(target);
  }

  /**
   * checkNotNullFromComponent throws a NullPointerException if provideBlocksParser returns null,
   * so the fragment never gets a null parser from here.
   */
  private ComposeByTextExerciseFragment injectComposeByTextExerciseFragment(ComposeByTextExerciseFragment instance) {
    ComposePhraseTypeExerciseFragment_MembersInjector.injectMBlocksParser(instance, Preconditions.checkNotNullFromComponent(composeByTextDependencies.provideBlocksParser()));
    return instance;
  }

  private static final class Factory implements ComposeByTextComponent.Factory {
    @Override
    public ComposeByTextComponent create(ComposeByTextDependencies composeByTextDependencies) {
      // A null dependencies object fails here, at creation, rather than later at inject.
      Preconditions.checkNotNull(composeByTextDependencies);
      return new DaggerComposeByTextComponent(composeByTextDependencies);
    }
  }
}

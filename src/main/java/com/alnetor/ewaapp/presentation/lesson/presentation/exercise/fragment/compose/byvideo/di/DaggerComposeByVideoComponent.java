/*
 * Builds the injector for the compose-by-video fragment from a ComposeByVideoDependencies object.
 * The private Factory rejects a null dependencies object up front. Each inject call then fetches a
 * BlocksParser from it, insists it is non-null and hands it to the phrase-type base's static
 * injector.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo.di;

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.ComposePhraseTypeExerciseFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo.ComposeByVideoExerciseFragment;

import dagger.internal.Preconditions;

public final class DaggerComposeByVideoComponent implements ComposeByVideoComponent {
  private final ComposeByVideoDependencies composeByVideoDependencies;

  private final DaggerComposeByVideoComponent composeByVideoComponent = this;

  private DaggerComposeByVideoComponent(ComposeByVideoDependencies composeByVideoDependenciesParam) {

    this.composeByVideoDependencies = composeByVideoDependenciesParam;
  }

  /**
   * Each call returns a new stateless Factory; the component itself is built only by
   * Factory.create.
   */
  public static ComposeByVideoComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ComposeByVideoExerciseFragment target) {
    injectComposeByVideoExerciseFragment(target);
  }

  private ComposeByVideoExerciseFragment injectComposeByVideoExerciseFragment(ComposeByVideoExerciseFragment instance) {
    // A null from provideBlocksParser ends in a NullPointerException here rather than a null field
    // in the fragment.
    ComposePhraseTypeExerciseFragment_MembersInjector.injectMBlocksParser(instance, Preconditions.checkNotNullFromComponent(composeByVideoDependencies.provideBlocksParser()));
    return instance;
  }

  private static final class Factory implements ComposeByVideoComponent.Factory {
    @Override
    public ComposeByVideoComponent create(ComposeByVideoDependencies composeByVideoDependencies) {
      Preconditions.checkNotNull(composeByVideoDependencies);
      return new DaggerComposeByVideoComponent(composeByVideoDependencies);
    }
  }
}

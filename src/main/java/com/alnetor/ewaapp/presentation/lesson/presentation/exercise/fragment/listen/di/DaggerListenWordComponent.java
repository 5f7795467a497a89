/*
 * Builds the injector for the listen-word fragment. factory() returns a Factory whose create
 * rejects null dependencies and wraps them in a component. inject then copies the blocks parser
 * from those dependencies into the fragment's base-class field.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.di;

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.ComposeWordTypeExerciseFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.ListenWordExerciseFragment;

import dagger.internal.Preconditions;

public final class DaggerListenWordComponent implements ListenWordComponent {
  private final DaggerListenWordComponent listenWordComponent = this;

  private final ListenWordDependencies listenWordDependencies;

  private DaggerListenWordComponent(ListenWordDependencies listenWordDependenciesParam) {
    this.listenWordDependencies = listenWordDependenciesParam;
  }

  public static ListenWordComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ListenWordExerciseFragment fragment) {
    injectListenWordExerciseFragment(fragment);
  }

  private ListenWordExerciseFragment injectListenWordExerciseFragment(
      ListenWordExerciseFragment instance) {
    // provideBlocksParser() is called again on every injection. A null result fails in
    // checkNotNullFromComponent instead of being stored in the fragment.
    ComposeWordTypeExerciseFragment_MembersInjector.injectMBlocksParser(instance, Preconditions.checkNotNullFromComponent(listenWordDependencies.provideBlocksParser()));
    return instance;
  }

  private static final class Factory implements ListenWordComponent.Factory {
    @Override
    public ListenWordComponent create(ListenWordDependencies listenWordDependencies) {
      // Fails at creation time, so a component never exists without dependencies.
      Preconditions.checkNotNull(listenWordDependencies);
      return new DaggerListenWordComponent(listenWordDependencies);
    }
  }
}

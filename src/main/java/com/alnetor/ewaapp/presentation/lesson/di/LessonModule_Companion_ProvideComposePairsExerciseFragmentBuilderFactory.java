package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the compose-pairs fragment builder. Each get calls LessonModule.Companion
 * again and rejects null. Having no dependencies or fields, the factory is shared, and create
 * always returns the same instance.
 */
public final class LessonModule_Companion_ProvideComposePairsExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    return provideComposePairsExerciseFragmentBuilder();
  }

  public static LessonModule_Companion_ProvideComposePairsExerciseFragmentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideComposePairsExerciseFragmentBuilder() {
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideComposePairsExerciseFragmentBuilder());
  }

  private static final class InstanceHolder {
    /**
     * Created when the nested holder is first loaded, which happens on the first create call.
     */
    private static final LessonModule_Companion_ProvideComposePairsExerciseFragmentBuilderFactory INSTANCE = new LessonModule_Companion_ProvideComposePairsExerciseFragmentBuilderFactory();
  }
}

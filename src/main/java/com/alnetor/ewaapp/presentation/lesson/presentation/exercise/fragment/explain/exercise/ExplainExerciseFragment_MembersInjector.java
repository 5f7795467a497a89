package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the other injectors here, this one hands over the Provider itself rather than a resolved
 * presenter.
 */
public final class ExplainExerciseFragment_MembersInjector implements MembersInjector<ExplainExerciseFragment> {
  private final Provider<ExplainExercisePresenter> presenterProvider;

  public ExplainExerciseFragment_MembersInjector(
      Provider<ExplainExercisePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExplainExerciseFragment> create(
      Provider<ExplainExercisePresenter> presenterProvider) {
    return new ExplainExerciseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExplainExerciseFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(ExplainExerciseFragment instance,
      Provider<ExplainExercisePresenter> presenterProvider) {
    // The fragment gets the Provider, so it decides when, and how often, get() is called to obtain
    // a presenter.
    instance.presenterProvider = presenterProvider;
  }
}

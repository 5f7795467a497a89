/*
 * Fills the two injected fields of ExplainExerciseFragment. The repository is resolved once per
 * injection, while the presenter field gets the Provider itself, so the fragment asks for
 * presenters when it needs them.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise;

import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExplainExerciseFragment_MembersInjector implements MembersInjector<ExplainExerciseFragment> {
  private final Provider<ExplainExercisePresenter> presenterProvider;

  private final Provider<CommonCoursesRepository> coursesRepositoryProvider;

  public ExplainExerciseFragment_MembersInjector(
      Provider<ExplainExercisePresenter> presenterProvider,
      Provider<CommonCoursesRepository> coursesRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
  }

  public static MembersInjector<ExplainExerciseFragment> create(
      Provider<ExplainExercisePresenter> presenterProvider,
      Provider<CommonCoursesRepository> coursesRepositoryProvider) {
    return new ExplainExerciseFragment_MembersInjector(presenterProvider, coursesRepositoryProvider);
  }

  @Override
  public void injectMembers(ExplainExerciseFragment instance) {
    // The Provider object is stored, not an instance, so each get() call the fragment makes goes
    // back to the binding.
    injectPresenterProvider(instance, presenterProvider);
    // The repository is resolved here, once per injectMembers call.
    injectCoursesRepository(instance, coursesRepositoryProvider.get());
  }

  /**
   * These static setters write the fragment's package-visible fields directly, so the fragment can
   * also be wired by hand without a Provider.
   */
  public static void injectCoursesRepository(ExplainExerciseFragment instance,
      CommonCoursesRepository coursesRepository) {
    instance.coursesRepository = coursesRepository;
  }

  public static void injectPresenterProvider(ExplainExerciseFragment instance,
      Provider<ExplainExercisePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

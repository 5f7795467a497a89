/*
 * Supplies a CourseProgressRepository to Dagger with no inputs by calling
 * LanguageLevelLessonContainerModule.Companion.provideCourseProgressRepository and rejecting null;
 * create() always returns the one holder-held factory.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageLevelLessonContainerModule_Companion_ProvideCourseProgressRepositoryFactory implements Factory<CourseProgressRepository> {
  @Override
  public CourseProgressRepository get() {
    // Each call reaches the companion again; whether callers share one repository depends on the
    // companion or on scoping, not on this class.
    return provideCourseProgressRepository();
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideCourseProgressRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseProgressRepository provideCourseProgressRepository() {
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideCourseProgressRepository());
  }

  private static final class InstanceHolder {
    private static final LanguageLevelLessonContainerModule_Companion_ProvideCourseProgressRepositoryFactory INSTANCE = new LanguageLevelLessonContainerModule_Companion_ProvideCourseProgressRepositoryFactory();
  }
}

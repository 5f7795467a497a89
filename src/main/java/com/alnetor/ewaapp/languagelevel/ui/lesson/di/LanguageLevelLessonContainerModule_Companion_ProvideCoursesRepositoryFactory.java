/*
 * Supplies a CommonCoursesRepository, through the provide method named provideCoursesRepository,
 * by delegating to LanguageLevelLessonContainerModule.Companion with a null check; it needs no
 * inputs.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageLevelLessonContainerModule_Companion_ProvideCoursesRepositoryFactory implements Factory<CommonCoursesRepository> {
  @Override
  public CommonCoursesRepository get() {
    return provideCoursesRepository();
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideCoursesRepositoryFactory create() {
    // Returns the same factory every time; the holder makes its creation lazy and thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static CommonCoursesRepository provideCoursesRepository() {
    // Throws NullPointerException if the companion yields null.
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideCoursesRepository());
  }

  private static final class InstanceHolder {
    private static final LanguageLevelLessonContainerModule_Companion_ProvideCoursesRepositoryFactory INSTANCE = new LanguageLevelLessonContainerModule_Companion_ProvideCoursesRepositoryFactory();
  }
}

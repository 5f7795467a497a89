/*
 * Builds LanguageLevelTestInteropBindings from a CourseProgressRepository. get() pulls the
 * repository from its provider and calls newInstance, so every get() yields a new bindings object.
 * Any sharing has to come from a caching wrapper around this factory.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop;

import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageLevelTestInteropBindings_Factory implements Factory<LanguageLevelTestInteropBindings> {
  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  public LanguageLevelTestInteropBindings_Factory(
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
  }

  @Override
  public LanguageLevelTestInteropBindings get() {
    return newInstance(courseProgressRepositoryProvider.get());
  }

  public static LanguageLevelTestInteropBindings_Factory create(
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    return new LanguageLevelTestInteropBindings_Factory(courseProgressRepositoryProvider);
  }

  public static LanguageLevelTestInteropBindings newInstance(
      CourseProgressRepository courseProgressRepository) {
    // newInstance is static, so callers that already hold a repository can build the bindings
    // without going through a provider.
    return new LanguageLevelTestInteropBindings(courseProgressRepository);
  }
}

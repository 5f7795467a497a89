/*
 * Creates LastActiveCourseProvider objects for Dagger. The providers for the deeplink manager and
 * the course progress repository are stored at construction and resolved on each get, which passes
 * them to the constructor through newInstance. No instance is kept, so every get returns a new
 * LastActiveCourseProvider.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.domain;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastActiveCourseProvider_Factory implements Factory<LastActiveCourseProvider> {
  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  public LastActiveCourseProvider_Factory(Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
  }

  @Override
  public LastActiveCourseProvider get() {
    // Providers are resolved in the constructor's order: the deeplink manager first, then the
    // progress repository.
    return newInstance(deeplinkManagerProvider.get(), courseProgressRepositoryProvider.get());
  }

  public static LastActiveCourseProvider_Factory create(
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    return new LastActiveCourseProvider_Factory(deeplinkManagerProvider, courseProgressRepositoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static LastActiveCourseProvider newInstance(DeeplinkManager deeplinkManager,
      CourseProgressRepository courseProgressRepository) {
    return new LastActiveCourseProvider(deeplinkManager, courseProgressRepository);
  }
}

/*
 * Produces a RoadmapFeature for Dagger from four dependencies: an AndroidTimeCapsule, the roadmap
 * repository, the course-progress repository and a LastActiveCourseProvider. The constructor and
 * create only store the providers. All four are resolved together in get, so a failure in any of
 * them shows up when a feature is requested, not when the factory is made. The constructor, create
 * and newInstance all take the four values in the same order.
 */
package com.alnetor.ewaapp.courses.roadmap.domain.feature;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository;
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.LastActiveCourseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoadmapFeature_Factory implements Factory<RoadmapFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<RoadmapRepository> roadmapRepositoryProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but the field holds a Provider of
   * LastActiveCourseProvider.
   */
  private final Provider<LastActiveCourseProvider> lastActiveCourseProvider;

  public RoadmapFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<RoadmapRepository> roadmapRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<LastActiveCourseProvider> lastActiveCourseProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.roadmapRepositoryProvider = roadmapRepositoryProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.lastActiveCourseProvider = lastActiveCourseProvider;
  }

  @Override
  public RoadmapFeature get() {
    // Java evaluates the four get calls left to right, starting with the time capsule, so a
    // failing provider stops the later ones from being resolved.
    return newInstance(timeCapsuleProvider.get(), roadmapRepositoryProvider.get(), courseProgressRepositoryProvider.get(), lastActiveCourseProvider.get());
  }

  public static RoadmapFeature_Factory create(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<RoadmapRepository> roadmapRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<LastActiveCourseProvider> lastActiveCourseProvider) {
    return new RoadmapFeature_Factory(timeCapsuleProvider, roadmapRepositoryProvider, courseProgressRepositoryProvider, lastActiveCourseProvider);
  }

  /**
   * Lets callers that already hold all four objects build the feature directly, without going
   * through providers.
   */
  public static RoadmapFeature newInstance(AndroidTimeCapsule timeCapsule,
      RoadmapRepository roadmapRepository, CourseProgressRepository courseProgressRepository,
      LastActiveCourseProvider lastActiveCourseProvider) {
    return new RoadmapFeature(timeCapsule, roadmapRepository, courseProgressRepository, lastActiveCourseProvider);
  }
}

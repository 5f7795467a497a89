/*
 * Supplies a CommonCoursesRepository to Dagger from three providers: UserInteractor,
 * RoadmapRepository and CoursesRepository. get() resolves them in that order and passes the values
 * to RepositoryModule.Companion.provide through the static helper, which rejects a null result.
 * Only the provider fields are kept, so each get() call invokes the module method again.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_Companion_ProvideFactory implements Factory<CommonCoursesRepository> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RoadmapRepository> roadmapRepositoryProvider;

  private final Provider<CoursesRepository> coursesRepositoryProvider;

  /**
   * Stores the three providers without querying them, which defers all lookups to get().
   */
  public RepositoryModule_Companion_ProvideFactory(Provider<UserInteractor> userInteractorProvider,
      Provider<RoadmapRepository> roadmapRepositoryProvider,
      Provider<CoursesRepository> coursesRepositoryProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.roadmapRepositoryProvider = roadmapRepositoryProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
  }

  @Override
  public CommonCoursesRepository get() {
    // Left-to-right argument evaluation queries the user interactor first, then the roadmap and
    // courses repositories. If one throws, the rest are skipped and no repository is returned.
    return provide(userInteractorProvider.get(), roadmapRepositoryProvider.get(), coursesRepositoryProvider.get());
  }

  public static RepositoryModule_Companion_ProvideFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RoadmapRepository> roadmapRepositoryProvider,
      Provider<CoursesRepository> coursesRepositoryProvider) {
    return new RepositoryModule_Companion_ProvideFactory(userInteractorProvider, roadmapRepositoryProvider, coursesRepositoryProvider);
  }

  public static CommonCoursesRepository provide(UserInteractor userInteractor,
      RoadmapRepository roadmapRepository, CoursesRepository coursesRepository) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so get() returns a
    // non-null CommonCoursesRepository or fails.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.provide(userInteractor, roadmapRepository, coursesRepository));
  }
}

/*
 * Supplies CoursesInteractor to Dagger by resolving a CoursesRepository from its provider and
 * passing it to CoursesModule.provideCoursesInteractor. The repository is requested again on every
 * get(), so whether interactors share one repository depends on how that provider was bound.
 */
package com.alnetor.ewaapp.courses.classic.di;

import com.alnetor.ewaapp.courses.classic.domain.interactor.CoursesInteractor;
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesModule_ProvideCoursesInteractorFactory implements Factory<CoursesInteractor> {
  private final Provider<CoursesRepository> coursesRepositoryProvider;

  public CoursesModule_ProvideCoursesInteractorFactory(
      Provider<CoursesRepository> coursesRepositoryProvider) {
    this.coursesRepositoryProvider = coursesRepositoryProvider;
  }

  @Override
  public CoursesInteractor get() {
    return provideCoursesInteractor(coursesRepositoryProvider.get());
  }

  public static CoursesModule_ProvideCoursesInteractorFactory create(
      Provider<CoursesRepository> coursesRepositoryProvider) {
    return new CoursesModule_ProvideCoursesInteractorFactory(coursesRepositoryProvider);
  }

  public static CoursesInteractor provideCoursesInteractor(CoursesRepository coursesRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing interactor
    // fails at injection rather than at its first use.
    return Preconditions.checkNotNullFromProvides(CoursesModule.provideCoursesInteractor(coursesRepository));
  }
}

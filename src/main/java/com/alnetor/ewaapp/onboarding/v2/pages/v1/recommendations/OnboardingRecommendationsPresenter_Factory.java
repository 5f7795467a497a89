/*
 * Builds OnboardingRecommendationsPresenter instances for Dagger from four providers: the
 * recommendations interactor, the OnboardingInteractor, CoursesRepository and
 * CourseProgressRepository. get resolves them in that order and forwards them to the static
 * newInstance, which is where the presenter constructor is called. create is a static way to
 * assemble the factory from the same four providers.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations;

import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.OnboardingRecommendationsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingRecommendationsPresenter_Factory implements Factory<OnboardingRecommendationsPresenter> {
  /**
   * Supplies the recommendations interactor, which is the first constructor argument, ahead of the
   * OnboardingInteractor.
   */
  private final Provider<OnboardingRecommendationsInteractor> interactorProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<CoursesRepository> coursesRepositoryProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  public OnboardingRecommendationsPresenter_Factory(
      Provider<OnboardingRecommendationsInteractor> interactorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<CoursesRepository> coursesRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
  }

  @Override
  public OnboardingRecommendationsPresenter get() {
    // Each call resolves all four providers and constructs a new presenter; nothing is cached in
    // this factory.
    return newInstance(interactorProvider.get(), onboardingInteractorProvider.get(), coursesRepositoryProvider.get(), courseProgressRepositoryProvider.get());
  }

  public static OnboardingRecommendationsPresenter_Factory create(
      Provider<OnboardingRecommendationsInteractor> interactorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<CoursesRepository> coursesRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    return new OnboardingRecommendationsPresenter_Factory(interactorProvider, onboardingInteractorProvider, coursesRepositoryProvider, courseProgressRepositoryProvider);
  }

  /**
   * Arguments follow the presenter constructor's order. Components that hold ready instances can
   * call this without providers.
   */
  public static OnboardingRecommendationsPresenter newInstance(
      OnboardingRecommendationsInteractor interactor, OnboardingInteractor onboardingInteractor,
      CoursesRepository coursesRepository, CourseProgressRepository courseProgressRepository) {
    return new OnboardingRecommendationsPresenter(interactor, onboardingInteractor, coursesRepository, courseProgressRepository);
  }
}

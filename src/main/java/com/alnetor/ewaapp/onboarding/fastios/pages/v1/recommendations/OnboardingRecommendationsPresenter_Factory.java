/*
 * Builds OnboardingRecommendationsPresenter instances from four providers: a recommendations
 * interactor, the general onboarding interactor, a courses repository and a course progress
 * repository. create and the public constructor only store the providers; get resolves all four
 * and passes them to newInstance, which calls the presenter's constructor. The argument order is
 * the same in the constructor, create, get and newInstance, so adding a dependency means changing
 * all four together.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations;

import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.OnboardingRecommendationsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingRecommendationsPresenter_Factory implements Factory<OnboardingRecommendationsPresenter> {
  /**
   * Supplies the first constructor argument, the recommendations interactor, and is kept separate
   * from the onboarding interactor provider below.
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
    // Each call resolves all four providers afresh in argument order; a throwing provider stops
    // the call before the later ones are asked.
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
   * Builds the presenter from objects already in hand, bypassing the providers.
   */
  public static OnboardingRecommendationsPresenter newInstance(
      OnboardingRecommendationsInteractor interactor, OnboardingInteractor onboardingInteractor,
      CoursesRepository coursesRepository, CourseProgressRepository courseProgressRepository) {
    return new OnboardingRecommendationsPresenter(interactor, onboardingInteractor, coursesRepository, courseProgressRepository);
  }
}

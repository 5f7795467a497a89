/*
 * Supplies OnboardingRecommendationsPresenter by delegating to the module's static
 * providePresenter method. get resolves the four providers in a fixed order (interactor,
 * onboarding interactor, courses repository, course progress repository) and passes the results
 * on. The static providePresenter adds a null check on the module's result. create builds the
 * factory from the same four providers.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.di;

import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.OnboardingRecommendationsPresenter;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.OnboardingRecommendationsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingRecommendationsModule_ProvidePresenterFactory implements Factory<OnboardingRecommendationsPresenter> {
  private final Provider<OnboardingRecommendationsInteractor> interactorProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<CoursesRepository> coursesRepositoryProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  public OnboardingRecommendationsModule_ProvidePresenterFactory(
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
    // Each get asks every provider again and calls the module again, so this factory caches
    // nothing, and two calls mean two module calls.
    return providePresenter(interactorProvider.get(), onboardingInteractorProvider.get(), coursesRepositoryProvider.get(), courseProgressRepositoryProvider.get());
  }

  public static OnboardingRecommendationsModule_ProvidePresenterFactory create(
      Provider<OnboardingRecommendationsInteractor> interactorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<CoursesRepository> coursesRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    return new OnboardingRecommendationsModule_ProvidePresenterFactory(interactorProvider, onboardingInteractorProvider, coursesRepositoryProvider, courseProgressRepositoryProvider);
  }

  /**
   * Static, so the module method can be reached without a factory instance once the dependencies
   * are resolved.
   */
  public static OnboardingRecommendationsPresenter providePresenter(
      OnboardingRecommendationsInteractor interactor, OnboardingInteractor onboardingInteractor,
      CoursesRepository coursesRepository, CourseProgressRepository courseProgressRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null presenter never reaches the caller.
    return Preconditions.checkNotNullFromProvides(OnboardingRecommendationsModule.providePresenter(interactor, onboardingInteractor, coursesRepository, courseProgressRepository));
  }
}

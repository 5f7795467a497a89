/*
 * Sets two fields on an OnboardingRecommendationsFragment. presenterProvider receives the Provider
 * itself, while onboardingCoordinator receives one object taken from its provider during
 * injection. The two static inject methods can also be called separately with values a caller
 * supplies.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations;

import com.alnetor.ewaapp.onboarding.OnboardingCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingRecommendationsFragment_MembersInjector implements MembersInjector<OnboardingRecommendationsFragment> {
  private final Provider<OnboardingRecommendationsPresenter> presenterProvider;

  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  public OnboardingRecommendationsFragment_MembersInjector(
      Provider<OnboardingRecommendationsPresenter> presenterProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider) {
    this.presenterProvider = presenterProvider;
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
  }

  public static MembersInjector<OnboardingRecommendationsFragment> create(
      Provider<OnboardingRecommendationsPresenter> presenterProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider) {
    return new OnboardingRecommendationsFragment_MembersInjector(presenterProvider, onboardingCoordinatorProvider);
  }

  @Override
  public void injectMembers(OnboardingRecommendationsFragment instance) {
    // The presenter provider is stored unresolved, so the fragment controls when a presenter is
    // built.
    injectPresenterProvider(instance, presenterProvider);
    // The coordinator, by contrast, is resolved now, once per injectMembers call, after the
    // presenter provider field has been set. If get() throws, presenterProvider is already
    // assigned.
    injectOnboardingCoordinator(instance, onboardingCoordinatorProvider.get());
  }

  public static void injectPresenterProvider(OnboardingRecommendationsFragment instance,
      Provider<OnboardingRecommendationsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectOnboardingCoordinator(OnboardingRecommendationsFragment instance,
      OnboardingCoordinator onboardingCoordinator) {
    instance.onboardingCoordinator = onboardingCoordinator;
  }
}

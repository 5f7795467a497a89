/*
 * Fills two fields of an OnboardingRecommendationsFragment for Dagger. The presenter is injected
 * as its provider, left unresolved for the fragment to call. The OnboardingCoordinator, by
 * contrast, is resolved once during injectMembers and stored as an instance. Each field has its
 * own static injector, so a component can set them separately.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations;

import com.alnetor.ewaapp.onboarding.OnboardingCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingRecommendationsFragment_MembersInjector implements MembersInjector<OnboardingRecommendationsFragment> {
  private final Provider<OnboardingRecommendationsPresenter> presenterProvider;

  /**
   * Unlike the presenter provider, this one is resolved at injection time.
   */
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
    injectPresenterProvider(instance, presenterProvider);
    // The coordinator's provider is called on every injectMembers, so two fragments share a
    // coordinator only if that provider returns the same object.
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

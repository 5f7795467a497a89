/*
 * Fills the injectable fields of OnboardingWelcomeFragment. injectMembers sets the presenter
 * provider, the onboarding coordinator, the RxBus and the AuthControllerUi, in that order. The
 * presenter is injected as a Provider rather than an instance, while the other three are resolved
 * with get at injection time. Each static inject method writes one field and can be called on its
 * own, which is how the welcome component uses them.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome;

import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingWelcomeFragment_MembersInjector implements MembersInjector<OnboardingWelcomeFragment> {
  private final Provider<OnboardingWelcomePresenter> presenterProvider;

  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<AuthControllerUi> authControllerUiProvider;

  public OnboardingWelcomeFragment_MembersInjector(
      Provider<OnboardingWelcomePresenter> presenterProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider, Provider<RxBus> rxBusProvider,
      Provider<AuthControllerUi> authControllerUiProvider) {
    this.presenterProvider = presenterProvider;
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
    this.rxBusProvider = rxBusProvider;
    this.authControllerUiProvider = authControllerUiProvider;
  }

  public static MembersInjector<OnboardingWelcomeFragment> create(
      Provider<OnboardingWelcomePresenter> presenterProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider, Provider<RxBus> rxBusProvider,
      Provider<AuthControllerUi> authControllerUiProvider) {
    return new OnboardingWelcomeFragment_MembersInjector(presenterProvider, onboardingCoordinatorProvider, rxBusProvider, authControllerUiProvider);
  }

  @Override
  public void injectMembers(OnboardingWelcomeFragment instance) {
    // Only the provider is stored, so no presenter is built here. How many presenters exist
    // depends on when and how often the fragment calls get.
    injectPresenterProvider(instance, presenterProvider);
    injectOnboardingCoordinator(instance, onboardingCoordinatorProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectAuthControllerUi(instance, authControllerUiProvider.get());
  }

  public static void injectPresenterProvider(OnboardingWelcomeFragment instance,
      Provider<OnboardingWelcomePresenter> presenterProvider) {
    // Writes the field directly, so the field must be visible from this class.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectOnboardingCoordinator(OnboardingWelcomeFragment instance,
      OnboardingCoordinator onboardingCoordinator) {
    instance.onboardingCoordinator = onboardingCoordinator;
  }

  public static void injectRxBus(OnboardingWelcomeFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectAuthControllerUi(OnboardingWelcomeFragment instance,
      AuthControllerUi authControllerUi) {
    instance.authControllerUi = authControllerUi;
  }
}

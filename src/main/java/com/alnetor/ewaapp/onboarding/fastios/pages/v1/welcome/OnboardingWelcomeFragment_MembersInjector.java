/*
 * Fills the injected fields of an OnboardingWelcomeFragment with the same four dependencies the
 * blue variant gets. injectMembers hands over the presenter provider unresolved, so the fragment
 * chooses when a presenter is created. It calls get on the auth controller, coordinator and bus
 * providers once per injection. The static methods each assign one field and can be used
 * separately from injectMembers.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome;

import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingWelcomeFragment_MembersInjector implements MembersInjector<OnboardingWelcomeFragment> {
  private final Provider<OnboardingWelcomePresenter> presenterProvider;

  private final Provider<AuthControllerUi> authControllerUiProvider;

  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  private final Provider<RxBus> rxBusProvider;

  public OnboardingWelcomeFragment_MembersInjector(
      Provider<OnboardingWelcomePresenter> presenterProvider,
      Provider<AuthControllerUi> authControllerUiProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.authControllerUiProvider = authControllerUiProvider;
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<OnboardingWelcomeFragment> create(
      Provider<OnboardingWelcomePresenter> presenterProvider,
      Provider<AuthControllerUi> authControllerUiProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<RxBus> rxBusProvider) {
    return new OnboardingWelcomeFragment_MembersInjector(presenterProvider, authControllerUiProvider, onboardingCoordinatorProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(OnboardingWelcomeFragment instance) {
    // Only the provider is stored here, so injection itself never creates a presenter.
    injectPresenterProvider(instance, presenterProvider);
    // These gets run in this fixed order each time injectMembers is called. Re-injecting therefore
    // replaces the fields with whatever the providers return at that moment.
    injectAuthControllerUi(instance, authControllerUiProvider.get());
    injectOnboardingCoordinator(instance, onboardingCoordinatorProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectPresenterProvider(OnboardingWelcomeFragment instance,
      Provider<OnboardingWelcomePresenter> presenterProvider) {
    // This is a direct field write, which needs the fragment's field to be visible from this
    // package.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAuthControllerUi(OnboardingWelcomeFragment instance,
      AuthControllerUi authControllerUi) {
    instance.authControllerUi = authControllerUi;
  }

  public static void injectOnboardingCoordinator(OnboardingWelcomeFragment instance,
      OnboardingCoordinator onboardingCoordinator) {
    instance.onboardingCoordinator = onboardingCoordinator;
  }

  public static void injectRxBus(OnboardingWelcomeFragment instance, RxBus rxBus) {
    // The fragment keeps the resolved bus, not its provider.
    instance.rxBus = rxBus;
  }
}

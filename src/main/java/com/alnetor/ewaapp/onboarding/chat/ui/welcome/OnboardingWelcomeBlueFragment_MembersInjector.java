/*
 * Fills the injectable fields of OnboardingWelcomeBlueFragment from four providers. injectMembers
 * calls get on the auth controller UI provider and on both coordinator providers at injection
 * time. For the presenter it stores the provider itself, so the fragment decides when, and how
 * often, a presenter is obtained. Each static inject method writes a single field directly and can
 * be used without an injector instance.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.welcome;

import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator;
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingWelcomeBlueFragment_MembersInjector implements MembersInjector<OnboardingWelcomeBlueFragment> {
  private final Provider<AuthControllerUi> authControllerUiProvider;

  private final Provider<OnboardingWelcomePresenter> presenterProvider;

  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  private final Provider<ChatOnboardingCoordinator> chatOnboardingCoordinatorProvider;

  public OnboardingWelcomeBlueFragment_MembersInjector(
      Provider<AuthControllerUi> authControllerUiProvider,
      Provider<OnboardingWelcomePresenter> presenterProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<ChatOnboardingCoordinator> chatOnboardingCoordinatorProvider) {
    this.authControllerUiProvider = authControllerUiProvider;
    this.presenterProvider = presenterProvider;
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
    this.chatOnboardingCoordinatorProvider = chatOnboardingCoordinatorProvider;
  }

  /**
   * The providers are not checked for null here or in the constructor, so a problem only shows
   * when injectMembers uses them.
   */
  public static MembersInjector<OnboardingWelcomeBlueFragment> create(
      Provider<AuthControllerUi> authControllerUiProvider,
      Provider<OnboardingWelcomePresenter> presenterProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<ChatOnboardingCoordinator> chatOnboardingCoordinatorProvider) {
    return new OnboardingWelcomeBlueFragment_MembersInjector(authControllerUiProvider, presenterProvider, onboardingCoordinatorProvider, chatOnboardingCoordinatorProvider);
  }

  @Override
  public void injectMembers(OnboardingWelcomeBlueFragment instance) {
    // Fields are written one at a time in this order, so if a get throws, the earlier fields are
    // already set and the later ones stay untouched.
    injectAuthControllerUi(instance, authControllerUiProvider.get());
    // No get call is made here, so whether later calls in the fragment share one presenter depends
    // entirely on the provider passed in.
    injectPresenterProvider(instance, presenterProvider);
    injectOnboardingCoordinator(instance, onboardingCoordinatorProvider.get());
    injectChatOnboardingCoordinator(instance, chatOnboardingCoordinatorProvider.get());
  }

  public static void injectAuthControllerUi(OnboardingWelcomeBlueFragment instance, AuthControllerUi authControllerUi) {
    // A direct field write like this requires the fragment's field to be visible from this
    // package, that is, not private.
    instance.authControllerUi = authControllerUi;
  }

  public static void injectPresenterProvider(OnboardingWelcomeBlueFragment instance,
      Provider<OnboardingWelcomePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectOnboardingCoordinator(OnboardingWelcomeBlueFragment instance,
      OnboardingCoordinator onboardingCoordinator) {
    instance.onboardingCoordinator = onboardingCoordinator;
  }

  public static void injectChatOnboardingCoordinator(OnboardingWelcomeBlueFragment instance,
      ChatOnboardingCoordinator chatOnboardingCoordinator) {
    instance.chatOnboardingCoordinator = chatOnboardingCoordinator;
  }
}

/*
 * Builds OnboardingPresenter from ten dependencies, each held as a provider until a presenter is
 * requested. get() resolves every provider once, in the constructor's parameter order, and passes
 * the results to newInstance. newInstance calls the constructor, so each get() returns a new
 * presenter. The two static entry points cover the other cases: create wraps providers without
 * resolving anything, and newInstance builds a presenter from instances the caller already holds.
 */
package com.alnetor.ewaapp.onboarding.v2.presentation;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.OnboardingRecommendationsInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<OnboardingRecommendationsInteractor> onboardingRecommendationsInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * This field holds a Provider<L10nResourcesProvider>, not the resources provider itself. The
   * strings are only reachable after calling get() on it.
   */
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  /**
   * UserInteractor is the last constructor argument. Adding a dependency means changing the
   * fields, the constructor, create, get and newInstance together, all in the same order.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Stores the providers without calling get(). A dependency that cannot be created therefore
   * fails only when a presenter is requested, not when the factory is built.
   */
  public OnboardingPresenter_Factory(Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<OnboardingRecommendationsInteractor> onboardingRecommendationsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.onboardingRecommendationsInteractorProvider = onboardingRecommendationsInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.localNotificationOnboardingInteractorProvider = localNotificationOnboardingInteractorProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // The ten providers are resolved left to right within this one call. An exception from any of
    // them stops the build, and the values already resolved are dropped. When this factory backs
    // FastOnboardingFragment's presenter provider, this runs only when the fragment asks that
    // provider for a presenter.
    return newInstance(onboardingInteractorProvider.get(), onboardingRecommendationsInteractorProvider.get(), errorHandlerProvider.get(), l10nResourcesProvider.get(), sessionControllerProvider.get(), preferencesManagerProvider.get(), eventsLoggerProvider.get(), localNotificationOnboardingInteractorProvider.get(), remoteConfigUseCaseProvider.get(), userInteractorProvider.get());
  }

  /**
   * Wraps the providers so another factory or component can use this one as a Provider. Nothing is
   * resolved here.
   */
  public static OnboardingPresenter_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<OnboardingRecommendationsInteractor> onboardingRecommendationsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new OnboardingPresenter_Factory(onboardingInteractorProvider, onboardingRecommendationsInteractorProvider, errorHandlerProvider, l10nResourcesProvider, sessionControllerProvider, preferencesManagerProvider, eventsLoggerProvider, localNotificationOnboardingInteractorProvider, remoteConfigUseCaseProvider, userInteractorProvider);
  }

  /**
   * Bypasses the providers entirely and builds a presenter straight from ready instances, in the
   * same order as the constructor.
   */
  public static OnboardingPresenter newInstance(OnboardingInteractor onboardingInteractor,
      OnboardingRecommendationsInteractor onboardingRecommendationsInteractor,
      ErrorHandler errorHandler, L10nResourcesProvider l10nResourcesProvider,
      SessionController sessionController, PreferencesManager preferencesManager,
      EventsLogger eventsLogger,
      LocalNotificationOnboardingInteractor localNotificationOnboardingInteractor,
      RemoteConfigUseCase remoteConfigUseCase, UserInteractor userInteractor) {
    return new OnboardingPresenter(onboardingInteractor, onboardingRecommendationsInteractor, errorHandler, l10nResourcesProvider, sessionController, preferencesManager, eventsLogger, localNotificationOnboardingInteractor, remoteConfigUseCase, userInteractor);
  }
}

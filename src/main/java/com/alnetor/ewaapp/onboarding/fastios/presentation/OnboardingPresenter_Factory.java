/*
 * Constructs OnboardingPresenter for Dagger from ten dependencies. Nine are services: the
 * onboarding and recommendations interactors, the error handler, localization resources, the
 * session controller, the events logger, the local-notification onboarding interactor, the remote
 * config use case and the user interactor. The tenth is a Boolean flag. create stores the ten
 * providers; get resolves each in parameter order and passes the values to newInstance, which
 * calls the presenter constructor. The flag travels as Provider<Boolean>, but newInstance takes a
 * primitive boolean, so it is unboxed on the way.
 */
package com.alnetor.ewaapp.onboarding.fastios.presentation;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.OnboardingRecommendationsInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<OnboardingRecommendationsInteractor> onboardingRecommendationsInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Despite its name, this field is a Provider of L10nResourcesProvider, called once on each get.
   */
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider;

  /**
   * The remote config use case goes to the presenter as it is; this factory reads no configuration
   * itself.
   */
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Supplies the value for isShowCustomErrorPopUpParams; it is boxed here and unboxed in get.
   */
  private final Provider<Boolean> isShowCustomErrorPopUpParamsProvider;

  /**
   * Only stores the providers; no dependency is resolved until get.
   */
  public OnboardingPresenter_Factory(Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<OnboardingRecommendationsInteractor> onboardingRecommendationsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Boolean> isShowCustomErrorPopUpParamsProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.onboardingRecommendationsInteractorProvider = onboardingRecommendationsInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.localNotificationOnboardingInteractorProvider = localNotificationOnboardingInteractorProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.isShowCustomErrorPopUpParamsProvider = isShowCustomErrorPopUpParamsProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // All ten providers are called, in declaration order, on each call, so each call produces a
    // separate presenter. If one provider throws, the later ones are never called. The Boolean
    // from isShowCustomErrorPopUpParamsProvider is auto-unboxed to fit newInstance's boolean
    // parameter, so a provider returning null would make this line throw NullPointerException
    // before the presenter is built.
    return newInstance(onboardingInteractorProvider.get(), onboardingRecommendationsInteractorProvider.get(), errorHandlerProvider.get(), l10nResourcesProvider.get(), sessionControllerProvider.get(), eventsLoggerProvider.get(), localNotificationOnboardingInteractorProvider.get(), remoteConfigUseCaseProvider.get(), userInteractorProvider.get(), isShowCustomErrorPopUpParamsProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only wraps the ten providers and calls none of them.
   */
  public static OnboardingPresenter_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<OnboardingRecommendationsInteractor> onboardingRecommendationsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Boolean> isShowCustomErrorPopUpParamsProvider) {
    return new OnboardingPresenter_Factory(onboardingInteractorProvider, onboardingRecommendationsInteractorProvider, errorHandlerProvider, l10nResourcesProvider, sessionControllerProvider, eventsLoggerProvider, localNotificationOnboardingInteractorProvider, remoteConfigUseCaseProvider, userInteractorProvider, isShowCustomErrorPopUpParamsProvider);
  }

  /**
   * Takes the flag as a primitive, so direct callers cannot pass null and must give true or false
   * explicitly.
   */
  public static OnboardingPresenter newInstance(OnboardingInteractor onboardingInteractor,
      OnboardingRecommendationsInteractor onboardingRecommendationsInteractor,
      ErrorHandler errorHandler, L10nResourcesProvider l10nResourcesProvider,
      SessionController sessionController, EventsLogger eventsLogger,
      LocalNotificationOnboardingInteractor localNotificationOnboardingInteractor,
      RemoteConfigUseCase remoteConfigUseCase, UserInteractor userInteractor,
      boolean isShowCustomErrorPopUpParams) {
    return new OnboardingPresenter(onboardingInteractor, onboardingRecommendationsInteractor, errorHandler, l10nResourcesProvider, sessionController, eventsLogger, localNotificationOnboardingInteractor, remoteConfigUseCase, userInteractor, isShowCustomErrorPopUpParams);
  }
}

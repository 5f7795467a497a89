/*
 * Creates a RateAppController by resolving four providers and passing their values, in field
 * order, to LessonModule.Companion.provideRateAppController. The static provideRateAppController
 * gives the same result for callers that already hold the four objects.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.rate.TimeToShowRate;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_Companion_ProvideRateAppControllerFactory implements Factory<RateAppController> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  /**
   * TimeToShowRate is also the type that LessonModule.Companion.provideTimeToShowRate produces, as
   * the TimeToShowRate factory in this package shows.
   */
  private final Provider<TimeToShowRate> timeToShowRateProvider;

  public LessonModule_Companion_ProvideRateAppControllerFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<TimeToShowRate> timeToShowRateProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.timeToShowRateProvider = timeToShowRateProvider;
  }

  @Override
  public RateAppController get() {
    // Providers are queried left to right, the user interactor first and the time-to-show-rate
    // provider last. An exception from any of them stops the call before the module method runs,
    // and no controller is cached between calls.
    return provideRateAppController(userInteractorProvider.get(), preferencesManagerProvider.get(), remoteConfigUseCaseProvider.get(), timeToShowRateProvider.get());
  }

  public static LessonModule_Companion_ProvideRateAppControllerFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<TimeToShowRate> timeToShowRateProvider) {
    return new LessonModule_Companion_ProvideRateAppControllerFactory(userInteractorProvider, preferencesManagerProvider, remoteConfigUseCaseProvider, timeToShowRateProvider);
  }

  public static RateAppController provideRateAppController(UserInteractor userInteractor,
      PreferencesManager preferencesManager, RemoteConfigUseCase remoteConfigUseCase,
      TimeToShowRate timeToShowRate) {
    // A null controller from the module method is reported as a NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideRateAppController(userInteractor, preferencesManager, remoteConfigUseCase, timeToShowRate));
  }
}

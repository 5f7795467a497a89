/*
 * Supplies a RateAppController to Dagger. It resolves a UserInteractor, PreferencesManager,
 * RemoteConfigUseCase and TimeToShowRate from their providers, in that order, on every get(). It
 * then passes them to LessonModule.provideRateAppController. Nothing is cached, so each get()
 * calls the module method anew.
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

public final class LessonModule_ProvideRateAppControllerFactory implements Factory<RateAppController> {
  /**
   * Four providers, kept unresolved until get(), whose order matches the parameters of the module
   * method.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<TimeToShowRate> timeToShowRateProvider;

  public LessonModule_ProvideRateAppControllerFactory(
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
    // A TimeToShowRate requested here may itself come from
    // LessonModule_ProvideTimeToShowRateFactory, depending on how the component wires it.
    return provideRateAppController(userInteractorProvider.get(), preferencesManagerProvider.get(), remoteConfigUseCaseProvider.get(), timeToShowRateProvider.get());
  }

  public static LessonModule_ProvideRateAppControllerFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<TimeToShowRate> timeToShowRateProvider) {
    // Static equivalent of the constructor, used when a component wires the graph.
    return new LessonModule_ProvideRateAppControllerFactory(userInteractorProvider, preferencesManagerProvider, remoteConfigUseCaseProvider, timeToShowRateProvider);
  }

  public static RateAppController provideRateAppController(UserInteractor userInteractor,
      PreferencesManager preferencesManager, RemoteConfigUseCase remoteConfigUseCase,
      TimeToShowRate timeToShowRate) {
    // checkNotNullFromProvides turns a null controller from the module method into a
    // NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideRateAppController(userInteractor, preferencesManager, remoteConfigUseCase, timeToShowRate));
  }
}

/*
 * Builds EwaAppBindings for the dependency graph from five providers: the user interactor, remote
 * config, the remote-config uploading delegate, the exercise notification interactor and the
 * events logger. The providers are stored at construction and resolved only in get, so creating
 * the factory touches none of those objects.
 */
package com.alnetor.ewaapp;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.utils.workmanager.delegates.RemoteConfigUploadingDelegate;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EwaAppBindings_Factory implements Factory<EwaAppBindings> {
  /**
   * Providers are kept rather than values, so each get resolves them again, and the scope of those
   * providers decides whether instances are shared.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<RemoteConfigUploadingDelegate> remoteConfigUploadingDelegateProvider;

  private final Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public EwaAppBindings_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<RemoteConfigUploadingDelegate> remoteConfigUploadingDelegateProvider,
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.remoteConfigUploadingDelegateProvider = remoteConfigUploadingDelegateProvider;
    this.localNotificationExerciseInteractorProvider = localNotificationExerciseInteractorProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public EwaAppBindings get() {
    // Resolves the providers left to right in constructor order, then builds a new EwaAppBindings
    // on every call. If a provider throws, the build stops before any later provider is asked.
    return newInstance(userInteractorProvider.get(), remoteConfigUseCaseProvider.get(), remoteConfigUploadingDelegateProvider.get(), localNotificationExerciseInteractorProvider.get(), eventsLoggerProvider.get());
  }

  public static EwaAppBindings_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<RemoteConfigUploadingDelegate> remoteConfigUploadingDelegateProvider,
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    // Only wraps the providers; nothing is resolved until get is called on the result.
    return new EwaAppBindings_Factory(userInteractorProvider, remoteConfigUseCaseProvider, remoteConfigUploadingDelegateProvider, localNotificationExerciseInteractorProvider, eventsLoggerProvider);
  }

  public static EwaAppBindings newInstance(UserInteractor userInteractor,
      RemoteConfigUseCase remoteConfigUseCase,
      RemoteConfigUploadingDelegate remoteConfigUploadingDelegate,
      LocalNotificationExerciseInteractor localNotificationExerciseInteractor,
      EventsLogger eventsLogger) {
    // Builds straight from ready values for callers that have no providers. The argument order
    // must stay in step with EwaAppBindings' constructor.
    return new EwaAppBindings(userInteractor, remoteConfigUseCase, remoteConfigUploadingDelegate, localNotificationExerciseInteractor, eventsLogger);
  }
}

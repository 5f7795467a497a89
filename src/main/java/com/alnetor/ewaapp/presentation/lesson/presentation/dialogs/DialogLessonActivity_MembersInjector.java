/*
 * Sets four dependency fields on a DialogLessonActivity, which shares this package, from the
 * providers held by this injector. create only wraps the four providers. injectMembers asks each
 * provider for a value once per call, in a fixed order: interactor, error handler, events logger,
 * then push analytics binding. It hands each value to a static setter that assigns the activity
 * field directly, so those fields cannot be private. The static setters can also be called on
 * their own to set a single field without going through any provider.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.dialogs;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsBinding;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogLessonActivity_MembersInjector implements MembersInjector<DialogLessonActivity> {
  /**
   * Each provider is kept and queried again on every injectMembers call, not resolved once in the
   * constructor.
   */
  private final Provider<LocalNotificationExerciseInteractor> interactorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<PushAnalyticsBinding> pushAnalyticsBindingProvider;

  public DialogLessonActivity_MembersInjector(
      Provider<LocalNotificationExerciseInteractor> interactorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<PushAnalyticsBinding> pushAnalyticsBindingProvider) {
    this.interactorProvider = interactorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.pushAnalyticsBindingProvider = pushAnalyticsBindingProvider;
  }

  public static MembersInjector<DialogLessonActivity> create(
      Provider<LocalNotificationExerciseInteractor> interactorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<PushAnalyticsBinding> pushAnalyticsBindingProvider) {
    return new DialogLessonActivity_MembersInjector(interactorProvider, errorHandlerProvider, eventsLoggerProvider, pushAnalyticsBindingProvider);
  }

  @Override
  public void injectMembers(DialogLessonActivity instance) {
    // Whether two activities get the same object back depends on how each provider is bound, not
    // on this injector.
    injectInteractor(instance, interactorProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectPushAnalyticsBinding(instance, pushAnalyticsBindingProvider.get());
  }

  public static void injectInteractor(DialogLessonActivity instance,
      LocalNotificationExerciseInteractor interactor) {
    // A direct field write with no null check, so a null from the provider is stored as is.
    instance.interactor = interactor;
  }

  public static void injectErrorHandler(DialogLessonActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectEventsLogger(DialogLessonActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectPushAnalyticsBinding(DialogLessonActivity instance,
      PushAnalyticsBinding pushAnalyticsBinding) {
    instance.pushAnalyticsBinding = pushAnalyticsBinding;
  }
}

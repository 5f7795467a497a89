/*
 * Builds CompleteLessonWorker.Factory, the nested factory type of CompleteLessonWorker, from a
 * lesson repository, an events logger and an error handler. The constructor only stores three
 * providers and fetches nothing. get pulls each dependency in argument order and passes them to
 * newInstance, producing a new worker factory per call.
 */
package com.alnetor.ewaapp.utils.workmanager.workers;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteLessonWorker_Factory_Factory implements Factory<CompleteLessonWorker.Factory> {
  private final Provider<LessonRepository> lessonRepositoryProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CompleteLessonWorker_Factory_Factory(Provider<LessonRepository> lessonRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CompleteLessonWorker.Factory get() {
    // The order here must match the CompleteLessonWorker.Factory constructor: repository, then
    // logger, then handler.
    return newInstance(lessonRepositoryProvider.get(), eventsLoggerProvider.get(), errorHandlerProvider.get());
  }

  public static CompleteLessonWorker_Factory_Factory create(
      Provider<LessonRepository> lessonRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new CompleteLessonWorker_Factory_Factory(lessonRepositoryProvider, eventsLoggerProvider, errorHandlerProvider);
  }

  /**
   * Lets code that already has the three objects build the worker factory directly.
   */
  public static CompleteLessonWorker.Factory newInstance(LessonRepository lessonRepository,
      EventsLogger eventsLogger, ErrorHandler errorHandler) {
    return new CompleteLessonWorker.Factory(lessonRepository, eventsLogger, errorHandler);
  }
}

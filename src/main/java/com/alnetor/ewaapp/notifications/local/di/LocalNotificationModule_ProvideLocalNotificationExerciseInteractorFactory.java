/*
 * Provides the exercise local-notification interactor from a lesson repository, the API service,
 * the user interactor and the notification DAO. get() resolves the four providers in that order
 * and passes them to LocalNotificationModule's provider method. The returned interactor is checked
 * for null, and the factory keeps none of them between calls.
 */
package com.alnetor.ewaapp.notifications.local.di;

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory implements Factory<LocalNotificationExerciseInteractor> {
  /**
   * None of these providers is resolved at construction; the lesson repository and API service are
   * requested only when get() runs.
   */
  private final Provider<LessonRepository> lessonRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  public LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory(
      Provider<LessonRepository> lessonRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public LocalNotificationExerciseInteractor get() {
    // Resolution is left to right, so an exception from the lesson repository provider means the
    // API service, user and DAO providers are never asked.
    return provideLocalNotificationExerciseInteractor(lessonRepositoryProvider.get(), apiServiceProvider.get(), userInteractorProvider.get(), notificationDaoProvider.get());
  }

  public static LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory create(
      Provider<LessonRepository> lessonRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    return new LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory(lessonRepositoryProvider, apiServiceProvider, userInteractorProvider, notificationDaoProvider);
  }

  /**
   * Lets a caller with the four dependencies already in hand build the interactor without a
   * factory instance.
   */
  public static LocalNotificationExerciseInteractor provideLocalNotificationExerciseInteractor(
      LessonRepository lessonRepository, ApiService apiService, UserInteractor userInteractor,
      NotificationDao notificationDao) {
    // A null from the module becomes a NullPointerException here rather than at first use.
    return Preconditions.checkNotNullFromProvides(LocalNotificationModule.INSTANCE.provideLocalNotificationExerciseInteractor(lessonRepository, apiService, userInteractor, notificationDao));
  }
}

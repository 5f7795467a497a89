/*
 * Sets the exercise notification interactor on a dev notifications list fragment by assigning the
 * field directly. A Dagger component supplies the provider through create or the constructor.
 * injectMembers pulls one instance from that provider and hands it to the static injector, which
 * callers that already hold an interactor can also invoke.
 */
package com.alnetor.ewaapp.devsettings.ui.notifications;

import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevNotificationsListFragment_MembersInjector implements MembersInjector<DevNotificationsListFragment> {
  /**
   * Queried once per injectMembers call; whether repeated calls yield the same interactor depends
   * on the provider passed in.
   */
  private final Provider<LocalNotificationExerciseInteractor> notificationExerciseInteractorProvider;

  public DevNotificationsListFragment_MembersInjector(
      Provider<LocalNotificationExerciseInteractor> notificationExerciseInteractorProvider) {
    this.notificationExerciseInteractorProvider = notificationExerciseInteractorProvider;
  }

  public static MembersInjector<DevNotificationsListFragment> create(
      Provider<LocalNotificationExerciseInteractor> notificationExerciseInteractorProvider) {
    return new DevNotificationsListFragment_MembersInjector(notificationExerciseInteractorProvider);
  }

  @Override
  public void injectMembers(DevNotificationsListFragment instance) {
    injectNotificationExerciseInteractor(instance, notificationExerciseInteractorProvider.get());
  }

  public static void injectNotificationExerciseInteractor(DevNotificationsListFragment instance,
      LocalNotificationExerciseInteractor notificationExerciseInteractor) {
    // The assignment is a plain field write, so the fragment's field cannot be private.
    instance.notificationExerciseInteractor = notificationExerciseInteractor;
  }
}

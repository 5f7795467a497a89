/*
 * Provides the regular local-notification interactor from three dependencies: remote config, user
 * interactor and notification DAO. get() resolves them and forwards them to
 * LocalNotificationModule.INSTANCE. The result passes a non-null check, and nothing is cached
 * between calls.
 */
package com.alnetor.ewaapp.notifications.local.di;

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalNotificationModule_LocalNotificationRegularInteractorFactory implements Factory<LocalNotificationRegularInteractor> {
  /**
   * Held as providers so the dependencies are not resolved until an interactor is actually
   * requested.
   */
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  public LocalNotificationModule_LocalNotificationRegularInteractorFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public LocalNotificationRegularInteractor get() {
    // Resolution order is remote config, user interactor, then DAO; a failure in one stops the
    // rest.
    return localNotificationRegularInteractor(remoteConfigUseCaseProvider.get(), userInteractorProvider.get(), notificationDaoProvider.get());
  }

  public static LocalNotificationModule_LocalNotificationRegularInteractorFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    return new LocalNotificationModule_LocalNotificationRegularInteractorFactory(remoteConfigUseCaseProvider, userInteractorProvider, notificationDaoProvider);
  }

  /**
   * Usable without a factory instance when the caller already has the three dependencies.
   */
  public static LocalNotificationRegularInteractor localNotificationRegularInteractor(
      RemoteConfigUseCase remoteConfigUseCase, UserInteractor userInteractor,
      NotificationDao notificationDao) {
    // A null from the module method raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(LocalNotificationModule.INSTANCE.localNotificationRegularInteractor(remoteConfigUseCase, userInteractor, notificationDao));
  }
}

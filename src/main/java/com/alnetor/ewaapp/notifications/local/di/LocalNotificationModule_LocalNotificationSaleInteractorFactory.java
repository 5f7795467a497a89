/*
 * Provides the sale local-notification interactor from app info, remote config, user interactor
 * and notification DAO. get() resolves the four providers in that order and passes the values to
 * LocalNotificationModule's provider method. The module method's result must be non-null, and a
 * new call is made on every get().
 */
package com.alnetor.ewaapp.notifications.local.di;

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor;
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalNotificationModule_LocalNotificationSaleInteractorFactory implements Factory<LocalNotificationSaleInteractor> {
  /**
   * The field is named like the dependency type, but it holds a javax.inject Provider wrapping an
   * AppInfoProvider; call get() on it to reach the dependency itself.
   */
  private final Provider<AppInfoProvider> appInfoProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  public LocalNotificationModule_LocalNotificationSaleInteractorFactory(
      Provider<AppInfoProvider> appInfoProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    this.appInfoProvider = appInfoProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public LocalNotificationSaleInteractor get() {
    // The arguments follow the module method's parameter order; the first provider to throw stops
    // the rest from being asked.
    return localNotificationSaleInteractor(appInfoProvider.get(), remoteConfigUseCaseProvider.get(), userInteractorProvider.get(), notificationDaoProvider.get());
  }

  public static LocalNotificationModule_LocalNotificationSaleInteractorFactory create(
      Provider<AppInfoProvider> appInfoProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    return new LocalNotificationModule_LocalNotificationSaleInteractorFactory(appInfoProvider, remoteConfigUseCaseProvider, userInteractorProvider, notificationDaoProvider);
  }

  /**
   * Static path that skips the providers and calls the module object with values the caller
   * already holds.
   */
  public static LocalNotificationSaleInteractor localNotificationSaleInteractor(
      AppInfoProvider appInfoProvider, RemoteConfigUseCase remoteConfigUseCase,
      UserInteractor userInteractor, NotificationDao notificationDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LocalNotificationModule.INSTANCE.localNotificationSaleInteractor(appInfoProvider, remoteConfigUseCase, userInteractor, notificationDao));
  }
}

/*
 * Provides the onboarding local-notification interactor. It resolves four dependencies (remote
 * config, user interactor, app state manager and notification DAO) and passes them to
 * LocalNotificationModule's provider method. The factory keeps no instance of its own, so each
 * get() resolves all four again and calls the module method again.
 */
package com.alnetor.ewaapp.notifications.local.di;

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.utils.appstate.AppStateManager;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalNotificationModule_LocalNotificationOnboardingInteractorFactory implements Factory<LocalNotificationOnboardingInteractor> {
  /**
   * Providers are stored unresolved; none is asked for a value until get() runs.
   */
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  public LocalNotificationModule_LocalNotificationOnboardingInteractorFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public LocalNotificationOnboardingInteractor get() {
    // Arguments are resolved left to right in the module method's parameter order; if one provider
    // throws, the later ones are never asked.
    return localNotificationOnboardingInteractor(remoteConfigUseCaseProvider.get(), userInteractorProvider.get(), appStateManagerProvider.get(), notificationDaoProvider.get());
  }

  public static LocalNotificationModule_LocalNotificationOnboardingInteractorFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    return new LocalNotificationModule_LocalNotificationOnboardingInteractorFactory(remoteConfigUseCaseProvider, userInteractorProvider, appStateManagerProvider, notificationDaoProvider);
  }

  /**
   * Static form for callers that already hold the four dependencies; it calls the module's single
   * object instance directly.
   */
  public static LocalNotificationOnboardingInteractor localNotificationOnboardingInteractor(
      RemoteConfigUseCase remoteConfigUseCase, UserInteractor userInteractor,
      AppStateManager appStateManager, NotificationDao notificationDao) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException
    // here rather than later, where the interactor is used.
    return Preconditions.checkNotNullFromProvides(LocalNotificationModule.INSTANCE.localNotificationOnboardingInteractor(remoteConfigUseCase, userInteractor, appStateManager, notificationDao));
  }
}

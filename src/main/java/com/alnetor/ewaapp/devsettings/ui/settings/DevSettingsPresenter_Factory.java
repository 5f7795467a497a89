/*
 * Builds the dev settings presenter from fifteen dependencies covering app and device info,
 * preferences, payments, sales, notifications, database access, remote config, session,
 * advertising id, experiments and user data. Each dependency arrives as a provider. get resolves
 * all of them in a fixed order and passes the instances to newInstance, which forwards them by
 * position to the presenter's constructor. create and the public constructor only store the
 * providers, so nothing is resolved until get runs. Each get call resolves every provider again
 * and returns a new presenter.
 */
package com.alnetor.ewaapp.devsettings.ui.settings;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdUseCase;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase;
import com.alnetor.ewaapp.analytics.smartlook.SmartlookAvailabilityService;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManager;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.remoteconfig.FirebaseRemoteConfigTrigger;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevSettingsPresenter_Factory implements Factory<DevSettingsPresenter> {
  /**
   * Despite the name, this field holds a provider of AppInfoProvider. newInstance uses the same
   * name for the resolved AppInfoProvider instance, so keep the two apart when editing.
   */
  private final Provider<AppInfoProvider> appInfoProvider;

  private final Provider<LocalNotificationInteractor> localNotificationInteractorProvider;

  private final Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  /**
   * Distinct from localNotificationInteractorProvider: the two have different types and fill the
   * sixth and second constructor positions respectively.
   */
  private final Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<FirebaseRemoteConfigTrigger> firebaseRemoteConfigTriggerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<AdvertisingIdUseCase> advertisingIdUseCaseProvider;

  private final Provider<LocalExperimentsManager> localExperimentsManagerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Last in every argument list. A new dependency added after it must be appended at the same end
   * in the constructor, create, get and newInstance.
   */
  private final Provider<SmartlookAvailabilityService> smartlookAvailabilityServiceProvider;

  /**
   * Parameter order here, in create and in newInstance must match, because each passes its
   * arguments on by position. Since all fifteen types differ, a mismatch fails to compile rather
   * than wiring the wrong dependency.
   */
  public DevSettingsPresenter_Factory(Provider<AppInfoProvider> appInfoProvider,
      Provider<LocalNotificationInteractor> localNotificationInteractorProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<FirebaseRemoteConfigTrigger> firebaseRemoteConfigTriggerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<AdvertisingIdUseCase> advertisingIdUseCaseProvider,
      Provider<LocalExperimentsManager> localExperimentsManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SmartlookAvailabilityService> smartlookAvailabilityServiceProvider) {
    // Only stores references; no provider is queried here, so constructing the factory creates no
    // dependency.
    this.appInfoProvider = appInfoProvider;
    this.localNotificationInteractorProvider = localNotificationInteractorProvider;
    this.deviceInfoUseCaseProvider = deviceInfoUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.localNotificationExerciseInteractorProvider = localNotificationExerciseInteractorProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.firebaseRemoteConfigTriggerProvider = firebaseRemoteConfigTriggerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.advertisingIdUseCaseProvider = advertisingIdUseCaseProvider;
    this.localExperimentsManagerProvider = localExperimentsManagerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.smartlookAvailabilityServiceProvider = smartlookAvailabilityServiceProvider;
  }

  @Override
  public DevSettingsPresenter get() {
    // Resolves the providers left to right in constructor order, one get each. With providers that
    // build new objects on every call, two get calls therefore produce two presenters with
    // separate dependencies. If any get throws, no presenter is created, and the providers earlier
    // in the list have already been queried.
    return newInstance(appInfoProvider.get(), localNotificationInteractorProvider.get(), deviceInfoUseCaseProvider.get(), preferencesManagerProvider.get(), paymentControllerProvider.get(), localNotificationExerciseInteractorProvider.get(), saleInteractorProvider.get(), dbProviderFactoryProvider.get(), firebaseRemoteConfigTriggerProvider.get(), sessionControllerProvider.get(), advertisingIdUseCaseProvider.get(), localExperimentsManagerProvider.get(), remoteConfigUseCaseProvider.get(), userInteractorProvider.get(), smartlookAvailabilityServiceProvider.get());
  }

  public static DevSettingsPresenter_Factory create(Provider<AppInfoProvider> appInfoProvider,
      Provider<LocalNotificationInteractor> localNotificationInteractorProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<FirebaseRemoteConfigTrigger> firebaseRemoteConfigTriggerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<AdvertisingIdUseCase> advertisingIdUseCaseProvider,
      Provider<LocalExperimentsManager> localExperimentsManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SmartlookAvailabilityService> smartlookAvailabilityServiceProvider) {
    // Equivalent to calling the constructor; it gives the component a static entry point and adds
    // no caching or null checks.
    return new DevSettingsPresenter_Factory(appInfoProvider, localNotificationInteractorProvider, deviceInfoUseCaseProvider, preferencesManagerProvider, paymentControllerProvider, localNotificationExerciseInteractorProvider, saleInteractorProvider, dbProviderFactoryProvider, firebaseRemoteConfigTriggerProvider, sessionControllerProvider, advertisingIdUseCaseProvider, localExperimentsManagerProvider, remoteConfigUseCaseProvider, userInteractorProvider, smartlookAvailabilityServiceProvider);
  }

  public static DevSettingsPresenter newInstance(AppInfoProvider appInfoProvider,
      LocalNotificationInteractor localNotificationInteractor,
      DeviceInfoUseCase deviceInfoUseCase, PreferencesManager preferencesManager,
      PaymentController paymentController,
      LocalNotificationExerciseInteractor localNotificationExerciseInteractor,
      SaleInteractor saleInteractor, DbProviderFactory dbProviderFactory,
      FirebaseRemoteConfigTrigger firebaseRemoteConfigTrigger,
      SessionController sessionController, AdvertisingIdUseCase advertisingIdUseCase,
      LocalExperimentsManager localExperimentsManager, RemoteConfigUseCase remoteConfigUseCase,
      UserInteractor userInteractor, SmartlookAvailabilityService smartlookAvailabilityService) {
    // Called by get, and callable directly with ready instances. It performs no null checks, so
    // nulls reach the presenter constructor unchanged.
    return new DevSettingsPresenter(appInfoProvider, localNotificationInteractor, deviceInfoUseCase, preferencesManager, paymentController, localNotificationExerciseInteractor, saleInteractor, dbProviderFactory, firebaseRemoteConfigTrigger, sessionController, advertisingIdUseCase, localExperimentsManager, remoteConfigUseCase, userInteractor, smartlookAvailabilityService);
  }
}

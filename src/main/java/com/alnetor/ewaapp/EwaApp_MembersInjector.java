/*
 * Fills seventeen fields of an EwaApp that already exists, from one provider per field. These are
 * five Flipper debugging plugins, then usage time, the WorkManager worker factory, launch
 * analytics, remote config, the events logger, install date storage, the notification DAO, the set
 * of event parameter providers, the lifecycle observer, the local alarm manager, the app bindings
 * and share content. The constructor and create only store providers. injectMembers resolves each
 * provider and writes its value into the app through a static per-field method, which a caller can
 * also use alone.
 */
package com.alnetor.ewaapp;

import androidx.work.DelegatingWorkerFactory;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.analytics.additionalparams.EventParametersProvider;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager;
import com.alnetor.ewaapp.share.ShareContent;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin;
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin;
import com.facebook.flipper.plugins.leakcanary2.LeakCanary2FlipperPlugin;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.facebook.flipper.plugins.sharedpreferences.SharedPreferencesFlipperPlugin;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class EwaApp_MembersInjector implements MembersInjector<EwaApp> {
  /**
   * Seventeen provider fields, one per target field, all final and set once in the constructor.
   */
  private final Provider<DatabasesFlipperPlugin> databasePluginProvider;

  private final Provider<InspectorFlipperPlugin> inspectorPluginProvider;

  private final Provider<SharedPreferencesFlipperPlugin> sharedPreferencesPluginProvider;

  private final Provider<NetworkFlipperPlugin> networkPluginProvider;

  private final Provider<LeakCanary2FlipperPlugin> leakCanary2FlipperPluginProvider;

  private final Provider<UsageTimeController> usageTimeControllerProvider;

  private final Provider<DelegatingWorkerFactory> workerFactoryProvider;

  private final Provider<AppLaunchAnalyticsHelper> appLaunchAnalyticsHelperProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<InstallDateStorageHelper> installDateStorageHelperProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  /**
   * A provider of the whole set: it is resolved once per injection, and the set it returns is
   * stored as is, not copied here.
   */
  private final Provider<Set<EventParametersProvider>> parametersProvidersProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<LocalAlarmManager> localAlarmManagerProvider;

  private final Provider<EwaAppBindings> ewaAppBindingsProvider;

  private final Provider<ShareContent> shareContentProvider;

  public EwaApp_MembersInjector(Provider<DatabasesFlipperPlugin> databasePluginProvider,
      Provider<InspectorFlipperPlugin> inspectorPluginProvider,
      Provider<SharedPreferencesFlipperPlugin> sharedPreferencesPluginProvider,
      Provider<NetworkFlipperPlugin> networkPluginProvider,
      Provider<LeakCanary2FlipperPlugin> leakCanary2FlipperPluginProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<DelegatingWorkerFactory> workerFactoryProvider,
      Provider<AppLaunchAnalyticsHelper> appLaunchAnalyticsHelperProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<Set<EventParametersProvider>> parametersProvidersProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<LocalAlarmManager> localAlarmManagerProvider,
      Provider<EwaAppBindings> ewaAppBindingsProvider,
      Provider<ShareContent> shareContentProvider) {
    // Only stores providers; nothing is resolved, so building the injector creates none of the
    // dependencies.
    this.databasePluginProvider = databasePluginProvider;
    this.inspectorPluginProvider = inspectorPluginProvider;
    this.sharedPreferencesPluginProvider = sharedPreferencesPluginProvider;
    this.networkPluginProvider = networkPluginProvider;
    this.leakCanary2FlipperPluginProvider = leakCanary2FlipperPluginProvider;
    this.usageTimeControllerProvider = usageTimeControllerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.appLaunchAnalyticsHelperProvider = appLaunchAnalyticsHelperProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.installDateStorageHelperProvider = installDateStorageHelperProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.parametersProvidersProvider = parametersProvidersProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.localAlarmManagerProvider = localAlarmManagerProvider;
    this.ewaAppBindingsProvider = ewaAppBindingsProvider;
    this.shareContentProvider = shareContentProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend on the contract rather than on
   * this class; it resolves nothing either.
   */
  public static MembersInjector<EwaApp> create(
      Provider<DatabasesFlipperPlugin> databasePluginProvider,
      Provider<InspectorFlipperPlugin> inspectorPluginProvider,
      Provider<SharedPreferencesFlipperPlugin> sharedPreferencesPluginProvider,
      Provider<NetworkFlipperPlugin> networkPluginProvider,
      Provider<LeakCanary2FlipperPlugin> leakCanary2FlipperPluginProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<DelegatingWorkerFactory> workerFactoryProvider,
      Provider<AppLaunchAnalyticsHelper> appLaunchAnalyticsHelperProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<Set<EventParametersProvider>> parametersProvidersProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<LocalAlarmManager> localAlarmManagerProvider,
      Provider<EwaAppBindings> ewaAppBindingsProvider,
      Provider<ShareContent> shareContentProvider) {
    // Every parameter has a distinct type, so a swapped argument fails to compile rather than
    // wiring the wrong dependency.
    return new EwaApp_MembersInjector(databasePluginProvider, inspectorPluginProvider, sharedPreferencesPluginProvider, networkPluginProvider, leakCanary2FlipperPluginProvider, usageTimeControllerProvider, workerFactoryProvider, appLaunchAnalyticsHelperProvider, remoteConfigUseCaseProvider, eventsLoggerProvider, installDateStorageHelperProvider, notificationDaoProvider, parametersProvidersProvider, appLifecycleObserverProvider, localAlarmManagerProvider, ewaAppBindingsProvider, shareContentProvider);
  }

  /**
   * Each provider is resolved just before its own field is written, in declaration order. A
   * provider that throws leaves the earlier fields set and the later ones untouched. Calling this
   * again resolves every provider anew and overwrites all seventeen fields.
   */
  @Override
  public void injectMembers(EwaApp instance) {
    // EwaApp code that reads any of these fields before this method runs finds them unset, so this
    // call must come before the app uses them.
    injectDatabasePlugin(instance, databasePluginProvider.get());
    injectInspectorPlugin(instance, inspectorPluginProvider.get());
    injectSharedPreferencesPlugin(instance, sharedPreferencesPluginProvider.get());
    injectNetworkPlugin(instance, networkPluginProvider.get());
    injectLeakCanary2FlipperPlugin(instance, leakCanary2FlipperPluginProvider.get());
    injectUsageTimeController(instance, usageTimeControllerProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectAppLaunchAnalyticsHelper(instance, appLaunchAnalyticsHelperProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectInstallDateStorageHelper(instance, installDateStorageHelperProvider.get());
    // The DAO is stored like the rest; this method does not open or touch the database.
    injectNotificationDao(instance, notificationDaoProvider.get());
    // The set is handed over whole, and nothing here checks whether it is empty, so an empty set
    // is stored like any other.
    injectParametersProviders(instance, parametersProvidersProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectLocalAlarmManager(instance, localAlarmManagerProvider.get());
    injectEwaAppBindings(instance, ewaAppBindingsProvider.get());
    // The last field written; it is set only after all sixteen before it have been.
    injectShareContent(instance, shareContentProvider.get());
  }

  /**
   * Each static inject method writes its field directly rather than through a setter, so the field
   * must stay reachable from this package; making it private breaks this assignment.
   */
  public static void injectDatabasePlugin(EwaApp instance, DatabasesFlipperPlugin databasePlugin) {
    instance.databasePlugin = databasePlugin;
  }

  public static void injectInspectorPlugin(EwaApp instance,
      InspectorFlipperPlugin inspectorPlugin) {
    instance.inspectorPlugin = inspectorPlugin;
  }

  public static void injectSharedPreferencesPlugin(EwaApp instance,
      SharedPreferencesFlipperPlugin sharedPreferencesPlugin) {
    instance.sharedPreferencesPlugin = sharedPreferencesPlugin;
  }

  /**
   * Nothing is checked here; a null argument is stored as given.
   */
  public static void injectNetworkPlugin(EwaApp instance, NetworkFlipperPlugin networkPlugin) {
    instance.networkPlugin = networkPlugin;
  }

  public static void injectLeakCanary2FlipperPlugin(EwaApp instance,
      LeakCanary2FlipperPlugin leakCanary2FlipperPlugin) {
    instance.leakCanary2FlipperPlugin = leakCanary2FlipperPlugin;
  }

  public static void injectUsageTimeController(EwaApp instance,
      UsageTimeController usageTimeController) {
    instance.usageTimeController = usageTimeController;
  }

  /**
   * Stores the DelegatingWorkerFactory as given; no delegate is added to it here.
   */
  public static void injectWorkerFactory(EwaApp instance, DelegatingWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  /**
   * Stores whatever instance the provider resolved, which may be a fresh one on each injection,
   * depending on the provider's scope.
   */
  public static void injectAppLaunchAnalyticsHelper(EwaApp instance,
      AppLaunchAnalyticsHelper appLaunchAnalyticsHelper) {
    instance.appLaunchAnalyticsHelper = appLaunchAnalyticsHelper;
  }

  public static void injectRemoteConfigUseCase(EwaApp instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }

  public static void injectEventsLogger(EwaApp instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectInstallDateStorageHelper(EwaApp instance,
      InstallDateStorageHelper installDateStorageHelper) {
    instance.installDateStorageHelper = installDateStorageHelper;
  }

  public static void injectNotificationDao(EwaApp instance, NotificationDao notificationDao) {
    instance.notificationDao = notificationDao;
  }

  /**
   * Stores the caller's set object itself, so if that set is mutable, later changes to it show
   * through EwaApp's field.
   */
  public static void injectParametersProviders(EwaApp instance,
      Set<EventParametersProvider> parametersProviders) {
    instance.parametersProviders = parametersProviders;
  }

  public static void injectAppLifecycleObserver(EwaApp instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  /**
   * Stores the alarm manager as given; no alarm is set by this write.
   */
  public static void injectLocalAlarmManager(EwaApp instance, LocalAlarmManager localAlarmManager) {
    instance.localAlarmManager = localAlarmManager;
  }

  /**
   * Can be used alone to set just this field, without providers or the whole injector.
   */
  public static void injectEwaAppBindings(EwaApp instance, EwaAppBindings ewaAppBindings) {
    instance.ewaAppBindings = ewaAppBindings;
  }

  /**
   * The last of the per-field writers. A new EwaApp field needs its own writer, provider field,
   * constructor and create parameter, and injectMembers line.
   */
  public static void injectShareContent(EwaApp instance, ShareContent shareContent) {
    instance.shareContent = shareContent;
  }
}

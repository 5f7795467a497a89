/*
 * Builds the dev settings screens' object graph from one DevSettingsDependencies object that the
 * rest of the app supplies. Factory.create checks that object and hands it to the constructor,
 * which runs initialize once to wire every Provider field in dependency order. Most providers are
 * thin wrappers that ask the dependencies object again on each get() and reject a null result. The
 * payment, presenter and rate-app objects are built here from those wrappers and cached, one per
 * component. The inject methods and getters then read from those fields, so initialize must have
 * finished before any of them is called.
 */
package com.alnetor.ewaapp.devsettings.di;

import android.app.Application;
import android.content.Context;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdUseCase;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.analytics.smartlook.SmartlookAvailabilityService;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.devsettings.ui.notifications.DevNotificationsListFragment;
import com.alnetor.ewaapp.devsettings.ui.notifications.DevNotificationsListFragment_MembersInjector;
import com.alnetor.ewaapp.devsettings.ui.settings.DevSettingsFragment;
import com.alnetor.ewaapp.devsettings.ui.settings.DevSettingsFragment_MembersInjector;
import com.alnetor.ewaapp.devsettings.ui.settings.DevSettingsPresenter;
import com.alnetor.ewaapp.devsettings.ui.settings.DevSettingsPresenter_Factory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManager;
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.rate.ShowRateRepository;
import com.alnetor.ewaapp.rate.TimeToShowRate;
import com.alnetor.ewaapp.remoteconfig.FirebaseRemoteConfigTrigger;
import com.alnetor.ewaapp.remoteconfig.FirebaseRemoteConfigTrigger_Factory;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.subscription.di.payment.PaymentControllerModule_ProvidePaymentControllerFactory;
import com.alnetor.ewaapp.subscription.di.payment.PaymentControllerModule_ProvidePaymentUiControllerFactory;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state but the Provider fields, all set during construction, so an instance is fully
 * wired once Factory.create returns it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerDevSettingsComponent implements DevSettingsComponent {
  private final DaggerDevSettingsComponent devSettingsComponent = this;

  // Each Provider field is assigned exactly once, in initialize, and never reassigned, so every
  // consumer of a type sees the same Provider object.
  private Provider<AppInfoProvider> provideAppInfoProviderProvider;

  private Provider<LocalNotificationInteractor> provideLocalNotificationInteractorProvider;

  private Provider<DeviceInfoUseCase> provideDeviceInfoUseCaseProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<DbProviderFactory> provideDbProviderFactoryProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<PackageAnalyser> providePackageAnalyserProvider;

  private Provider<PayloadProvider> providePayloadProviderProvider;

  private Provider<PayloadCollector> providePayloadCollectorProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<PaymentController> providePaymentControllerProvider;

  private Provider<LocalNotificationExerciseInteractor> provideLocalNotificationExerciseInteractorProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<FirebaseRemoteConfigTrigger> firebaseRemoteConfigTriggerProvider;

  private Provider<SessionController> provideSessionControllerProvider;

  private Provider<AdvertisingIdUseCase> provideAdvertisingIdUseCaseProvider;

  private Provider<LocalExperimentsManager> provideLocalExperimentsManagerProvider;

  private Provider<SmartlookAvailabilityService> provideSmartlookAvailabilityServiceProvider;

  // Wrapped in DoubleCheck, so however many times DevSettingsFragment calls get() on it, this
  // component hands back the same presenter.
  private Provider<DevSettingsPresenter> devSettingsPresenterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ShowRateRepository> provideShowRateRepositoryProvider;

  private Provider<InstallDateStorageHelper> provideInstallDateStorageHelperProvider;

  private Provider<TimeToShowRate> provideTimeToShowRateProvider;

  private Provider<RateAppController> provideRateAppControllerProvider;

  // Built from the cached payment controller provider, so the UI controller and the presenter
  // share one PaymentController.
  private Provider<PaymentControllerUi> providePaymentUiControllerProvider;

  private Provider<ExperimentManager> provideExperimentManagerProvider;

  // Private; the only way in is through Factory, which has already rejected a null dependencies
  // object.
  private DaggerDevSettingsComponent(DevSettingsDependencies devSettingsDependenciesParam) {
    initialize(devSettingsDependenciesParam);
  }

  // Entry point for callers; returns a new stateless Factory on each call, and each create on it
  // makes a separate component with its own cached objects.
  public static DevSettingsComponent.Factory factory() {
    return new Factory();
  }

  // Order matters: each create call receives the current value of the fields it names, so a field
  // read before its assignment would be passed in as null. For example, the presenter at the
  // DoubleCheck line below needs providePaymentControllerProvider and
  // firebaseRemoteConfigTriggerProvider, which are both set above it.
  private void initialize(final DevSettingsDependencies devSettingsDependenciesParam) {
    this.provideAppInfoProviderProvider = new ProvideAppInfoProviderProvider(devSettingsDependenciesParam);
    this.provideLocalNotificationInteractorProvider = new ProvideLocalNotificationInteractorProvider(devSettingsDependenciesParam);
    this.provideDeviceInfoUseCaseProvider = new ProvideDeviceInfoUseCaseProvider(devSettingsDependenciesParam);
    this.providePreferencesManagerProvider = new ProvidePreferencesManagerProvider(devSettingsDependenciesParam);
    this.provideApplicationProvider = new ProvideApplicationProvider(devSettingsDependenciesParam);
    this.provideSubscriptionRepositoryProvider = new ProvideSubscriptionRepositoryProvider(devSettingsDependenciesParam);
    this.provideEventsLoggerProvider = new ProvideEventsLoggerProvider(devSettingsDependenciesParam);
    this.provideDbProviderFactoryProvider = new ProvideDbProviderFactoryProvider(devSettingsDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new ProvideRemoteConfigUseCaseProvider(devSettingsDependenciesParam);
    this.providePackageAnalyserProvider = new ProvidePackageAnalyserProvider(devSettingsDependenciesParam);
    this.providePayloadProviderProvider = new ProvidePayloadProviderProvider(devSettingsDependenciesParam);
    this.providePayloadCollectorProvider = new ProvidePayloadCollectorProvider(devSettingsDependenciesParam);
    this.provideUserInteractorProvider = new ProvideUserInteractorProvider(devSettingsDependenciesParam);
    // DoubleCheck caches the first PaymentController built, so the presenter and the payment UI
    // controller below both get that one instance rather than two.
    this.providePaymentControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentControllerFactory.create(provideApplicationProvider, providePreferencesManagerProvider, provideSubscriptionRepositoryProvider, provideEventsLoggerProvider, provideDbProviderFactoryProvider, provideRemoteConfigUseCaseProvider, providePackageAnalyserProvider, providePayloadProviderProvider, providePayloadCollectorProvider, provideUserInteractorProvider));
    this.provideLocalNotificationExerciseInteractorProvider = new ProvideLocalNotificationExerciseInteractorProvider(devSettingsDependenciesParam);
    this.provideSaleInteractorProvider = new ProvideSaleInteractorProvider(devSettingsDependenciesParam);
    // Not wrapped in DoubleCheck, so this component keeps no cached trigger of its own; the
    // presenter receives the Provider itself.
    this.firebaseRemoteConfigTriggerProvider = FirebaseRemoteConfigTrigger_Factory.create(provideRemoteConfigUseCaseProvider);
    this.provideSessionControllerProvider = new ProvideSessionControllerProvider(devSettingsDependenciesParam);
    this.provideAdvertisingIdUseCaseProvider = new ProvideAdvertisingIdUseCaseProvider(devSettingsDependenciesParam);
    this.provideLocalExperimentsManagerProvider = new ProvideLocalExperimentsManagerProvider(devSettingsDependenciesParam);
    this.provideSmartlookAvailabilityServiceProvider = new ProvideSmartlookAvailabilityServiceProvider(devSettingsDependenciesParam);
    // Takes fifteen providers, so it must come after every one of them, including the payment
    // controller and trigger providers built just above.
    this.devSettingsPresenterProvider = DoubleCheck.provider(DevSettingsPresenter_Factory.create(provideAppInfoProviderProvider, provideLocalNotificationInteractorProvider, provideDeviceInfoUseCaseProvider, providePreferencesManagerProvider, providePaymentControllerProvider, provideLocalNotificationExerciseInteractorProvider, provideSaleInteractorProvider, provideDbProviderFactoryProvider, firebaseRemoteConfigTriggerProvider, provideSessionControllerProvider, provideAdvertisingIdUseCaseProvider, provideLocalExperimentsManagerProvider, provideRemoteConfigUseCaseProvider, provideUserInteractorProvider, provideSmartlookAvailabilityServiceProvider));
    this.provideContextProvider = new ProvideContextProvider(devSettingsDependenciesParam);
    // Cached per component; the context and remote config it needs come from the pass-through
    // wrappers.
    this.provideShowRateRepositoryProvider = DoubleCheck.provider(DevSettingsModule_ProvideShowRateRepositoryFactory.create(provideContextProvider, provideRemoteConfigUseCaseProvider));
    this.provideInstallDateStorageHelperProvider = new ProvideInstallDateStorageHelperProvider(devSettingsDependenciesParam);
    // Depends on the cached ShowRateRepository assigned above, so that repository must be assigned
    // first.
    this.provideTimeToShowRateProvider = DoubleCheck.provider(DevSettingsModule_ProvideTimeToShowRateFactory.create(provideShowRateRepositoryProvider, provideInstallDateStorageHelperProvider));
    // Last link of the rate-app chain: context and remote config feed ShowRateRepository, which
    // with the install date helper feeds TimeToShowRate, which feeds this controller. Being
    // cached, getRateAppController and the fragment injection share one instance.
    this.provideRateAppControllerProvider = DoubleCheck.provider(DevSettingsModule_ProvideRateAppControllerFactory.create(provideUserInteractorProvider, providePreferencesManagerProvider, provideRemoteConfigUseCaseProvider, provideTimeToShowRateProvider));
    // Must follow the payment controller assignment, whose cached provider it wraps.
    this.providePaymentUiControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentUiControllerFactory.create(providePaymentControllerProvider));
    this.provideExperimentManagerProvider = new ProvideExperimentManagerProvider(devSettingsDependenciesParam);
  }

  @Override
  public void inject(DevSettingsFragment target) {
    // Fills the fragment's fields; calling it twice on the same fragment simply sets them again
    // from the same cached providers.
    injectDevSettingsFragment(target);
  }

  private DevSettingsFragment injectDevSettingsFragment(DevSettingsFragment instance) {
    // Hands over the Provider rather than a presenter, so the presenter and its payment controller
    // are built only when the fragment first calls get().
    DevSettingsFragment_MembersInjector.injectPresenterProvider(instance, devSettingsPresenterProvider);
    // Unlike the presenter, these two are resolved now; the first call builds and caches them for
    // this component.
    DevSettingsFragment_MembersInjector.injectRateAppController(instance, provideRateAppControllerProvider.get());
    DevSettingsFragment_MembersInjector.injectPaymentControllerUi(instance, providePaymentUiControllerProvider.get());
    return instance;
  }

  @Override
  public void inject(DevNotificationsListFragment target) {
    injectDevNotificationsListFragment(target);
  }

  private DevNotificationsListFragment injectDevNotificationsListFragment(DevNotificationsListFragment instance) {
    // The interactor comes straight from the dependencies object, since this component does not
    // cache it.
    DevNotificationsListFragment_MembersInjector.injectNotificationExerciseInteractor(instance, provideLocalNotificationExerciseInteractorProvider.get());
    return instance;
  }

  @Override
  public RateAppController getRateAppController() {
    // Cached, so two calls return the same controller, and it is also the one injected into
    // DevSettingsFragment.
    return provideRateAppControllerProvider.get();
  }

  @Override
  public EventsLogger getEventsLogger() {
    // Not cached here: each call asks the dependencies object again, so two calls give whatever
    // that object returns each time.
    return provideEventsLoggerProvider.get();
  }

  @Override
  public RemoteConfigUseCase getRemoteConfigUseCase() {
    // Same provider as provideRemoteConfigUseCase below; both pass through to the dependencies
    // object on every call.
    return provideRemoteConfigUseCaseProvider.get();
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    // Identical to getRemoteConfigUseCase; two interface methods lead to the same source.
    return provideRemoteConfigUseCaseProvider.get();
  }

  @Override
  public ExperimentManager provideExperimentManager() {
    // ExperimentManager is used only here; nothing in this component's graph consumes it.
    return provideExperimentManagerProvider.get();
  }

  // Stateless; it can be reused to create any number of independent components.
  private static final class Factory implements DevSettingsComponent.Factory {
    @Override
    public DevSettingsComponent create(DevSettingsDependencies appComponent) {
      // Fails with a NullPointerException before construction, so no component ever holds a null
      // dependencies object.
      Preconditions.checkNotNull(appComponent);
      return new DaggerDevSettingsComponent(appComponent);
    }
  }

  // Pattern shared by every nested Provide class below: keep the dependencies object, and on each
  // get() call its matching method, throwing a NullPointerException if it returns null. Nothing is
  // cached in these wrappers. This one feeds only the presenter.
  private static final class ProvideAppInfoProviderProvider implements Provider<AppInfoProvider> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideAppInfoProviderProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public AppInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideAppInfoProvider());
    }
  }

  // Feeds only the presenter.
  private static final class ProvideLocalNotificationInteractorProvider implements Provider<LocalNotificationInteractor> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideLocalNotificationInteractorProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public LocalNotificationInteractor get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideLocalNotificationInteractor());
    }
  }

  // Feeds only the presenter.
  private static final class ProvideDeviceInfoUseCaseProvider implements Provider<DeviceInfoUseCase> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideDeviceInfoUseCaseProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public DeviceInfoUseCase get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideDeviceInfoUseCase());
    }
  }

  // Feeds the payment controller, the presenter and the rate-app controller; through caching, each
  // of those reads it once per component.
  private static final class ProvidePreferencesManagerProvider implements Provider<PreferencesManager> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvidePreferencesManagerProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.providePreferencesManager());
    }
  }

  // Feeds only the payment controller.
  private static final class ProvideApplicationProvider implements Provider<Application> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideApplicationProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideApplication());
    }
  }

  // Feeds only the payment controller.
  private static final class ProvideSubscriptionRepositoryProvider implements Provider<SubscriptionRepository> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideSubscriptionRepositoryProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public SubscriptionRepository get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideSubscriptionRepository());
    }
  }

  // Feeds the payment controller and is returned by getEventsLogger on every call without caching.
  private static final class ProvideEventsLoggerProvider implements Provider<EventsLogger> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideEventsLoggerProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideEventsLogger());
    }
  }

  // Feeds both the payment controller and the presenter.
  private static final class ProvideDbProviderFactoryProvider implements Provider<DbProviderFactory> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideDbProviderFactoryProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public DbProviderFactory get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideDbProviderFactory());
    }
  }

  // The most shared source here: the payment controller, the remote config trigger, the presenter,
  // the rate repository, the rate-app controller and two getters all read from it.
  private static final class ProvideRemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideRemoteConfigUseCaseProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideRemoteConfigUseCase());
    }
  }

  // Feeds only the payment controller.
  private static final class ProvidePackageAnalyserProvider implements Provider<PackageAnalyser> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvidePackageAnalyserProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public PackageAnalyser get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.providePackageAnalyser());
    }
  }

  // Feeds only the payment controller, alongside the payload collector below.
  private static final class ProvidePayloadProviderProvider implements Provider<PayloadProvider> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvidePayloadProviderProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public PayloadProvider get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.providePayloadProvider());
    }
  }

  // Feeds only the payment controller.
  private static final class ProvidePayloadCollectorProvider implements Provider<PayloadCollector> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvidePayloadCollectorProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public PayloadCollector get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.providePayloadCollector());
    }
  }

  // Feeds the payment controller, the presenter and the rate-app controller.
  private static final class ProvideUserInteractorProvider implements Provider<UserInteractor> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideUserInteractorProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideUserInteractor());
    }
  }

  // Feeds the presenter and is also injected straight into DevNotificationsListFragment, so that
  // fragment may receive a different instance each time if the dependencies object hands out new
  // ones.
  private static final class ProvideLocalNotificationExerciseInteractorProvider implements Provider<LocalNotificationExerciseInteractor> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideLocalNotificationExerciseInteractorProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public LocalNotificationExerciseInteractor get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideLocalNotificationExerciseInteractor());
    }
  }

  // Feeds only the presenter.
  private static final class ProvideSaleInteractorProvider implements Provider<SaleInteractor> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideSaleInteractorProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public SaleInteractor get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideSaleInteractor());
    }
  }

  // Feeds only the presenter.
  private static final class ProvideSessionControllerProvider implements Provider<SessionController> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideSessionControllerProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public SessionController get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideSessionController());
    }
  }

  // Feeds only the presenter.
  private static final class ProvideAdvertisingIdUseCaseProvider implements Provider<AdvertisingIdUseCase> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideAdvertisingIdUseCaseProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public AdvertisingIdUseCase get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideAdvertisingIdUseCase());
    }
  }

  // Feeds only the presenter.
  private static final class ProvideLocalExperimentsManagerProvider implements Provider<LocalExperimentsManager> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideLocalExperimentsManagerProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public LocalExperimentsManager get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideLocalExperimentsManager());
    }
  }

  // Feeds only the presenter.
  private static final class ProvideSmartlookAvailabilityServiceProvider implements Provider<SmartlookAvailabilityService> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideSmartlookAvailabilityServiceProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public SmartlookAvailabilityService get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideSmartlookAvailabilityService());
    }
  }

  // Feeds only the ShowRateRepository factory; a null context fails here on first use rather than
  // at construction.
  private static final class ProvideContextProvider implements Provider<Context> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideContextProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideContext());
    }
  }

  // Feeds only the TimeToShowRate factory, together with the cached rate repository.
  private static final class ProvideInstallDateStorageHelperProvider implements Provider<InstallDateStorageHelper> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideInstallDateStorageHelperProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public InstallDateStorageHelper get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideInstallDateStorageHelper());
    }
  }

  // Read only by provideExperimentManager, and like the other wrappers it asks the dependencies
  // object anew on each call.
  private static final class ProvideExperimentManagerProvider implements Provider<ExperimentManager> {
    private final DevSettingsDependencies devSettingsDependencies;

    ProvideExperimentManagerProvider(DevSettingsDependencies devSettingsDependencies) {
      this.devSettingsDependencies = devSettingsDependencies;
    }

    @Override
    public ExperimentManager get() {
      return Preconditions.checkNotNullFromComponent(devSettingsDependencies.provideExperimentManager());
    }
  }
}

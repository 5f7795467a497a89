/*
 * Wires the settings bottom tab's object graph from a SettingsBottomTabDependencies instance and
 * an AndroidTimeCapsule. The nested Factory checks both arguments and calls the constructor, which
 * runs initialize once to build every provider. The Cicerone, flow router, navigator holder and
 * SettingsCoordinator are cached per component. The many provide methods simply forward to the
 * dependencies object and reject a null answer. inject fills a fragment's fields from the cached
 * providers, so fragments injected by one component share the same router, navigator holder and
 * coordinator.
 */
package com.alnetor.ewaapp.testpackage.tabs.settings.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator;
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsBottomTabFragment;
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsBottomTabFragment_MembersInjector;
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsCoordinator;
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsCoordinator_Factory;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.navigation.EwaRouter;
import com.alnetor.navigation.FlowRouter;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerSettingsBottomTabComponent implements SettingsBottomTabComponent {
  private final DaggerSettingsBottomTabComponent settingsBottomTabComponent = this;

  // These provider fields are assigned only in initialize, so they stay null until the constructor
  // has run. The constructor is private and is reached only through Factory.
  private Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private Provider<FlowRouter> provideRouterProvider;

  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<EwaRouter> provideEwaRouterProvider;

  private Provider<AppCoordinator> provideAppCoordinatorProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  private Provider<SettingsCoordinator> settingsCoordinatorProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  // Kept for the provide methods, which query it on every call rather than caching the result.
  private final SettingsBottomTabDependencies settingsBottomTabDependencies;

  private DaggerSettingsBottomTabComponent(
      SettingsBottomTabDependencies settingsBottomTabDependencies,
      AndroidTimeCapsule timeCapsule) {
    this.settingsBottomTabDependencies = settingsBottomTabDependencies;
    initialize(settingsBottomTabDependencies, timeCapsule);
  }

  public static SettingsBottomTabComponent.Factory factory() {
    return new DaggerSettingsBottomTabComponent.Factory();
  }

  private void initialize(final SettingsBottomTabDependencies settingsBottomTabDependencies,
      final AndroidTimeCapsule timeCapsule) {
    // Wraps the caller's time capsule so that every get() returns that same object.
    this.timeCapsuleProvider = InstanceFactory.create(timeCapsule);
    // Not cached: each get() asks the dependencies for the EwaRouter again. In practice it is read
    // only when the cached Cicerone is first built.
    this.provideEwaRouterProvider = new EwaRouterProvider(settingsBottomTabDependencies);
    // DoubleCheck makes the Cicerone a per-component singleton. The router and the navigator
    // holder below are both derived from this provider, so they come from one and the same
    // Cicerone.
    this.provideCiceroneProvider = DoubleCheck.provider(SettingsBottomTabModule_ProvideCiceroneFactory.create(provideEwaRouterProvider));
    // Built after provideCiceroneProvider because the factory captures the provider reference at
    // creation; reversing these lines would hand it null.
    this.provideRouterProvider = DoubleCheck.provider(SettingsBottomTabModule_ProvideRouterFactory.create(provideCiceroneProvider));
    // This provider and the one below forward to the dependencies on every get(). The coordinator
    // that consumes them is cached, though, so each is normally read once per component.
    this.provideAppCoordinatorProvider = new AppCoordinatorProvider(settingsBottomTabDependencies);
    this.provideDeeplinkManagerProvider = new DeeplinkManagerProvider(settingsBottomTabDependencies);
    // Cached so that provideSettingsCoordinator and every injected fragment receive the same
    // coordinator. Its four inputs must already be assigned above.
    this.settingsCoordinatorProvider = DoubleCheck.provider(SettingsCoordinator_Factory.create(timeCapsuleProvider, provideRouterProvider, provideAppCoordinatorProvider, provideDeeplinkManagerProvider));
    // Shares the cached Cicerone with provideRouterProvider.
    this.provideNavigatorHolderProvider = DoubleCheck.provider(SettingsBottomTabModule_ProvideNavigatorHolderFactory.create(provideCiceroneProvider));
  }

  @Override
  public EventsLogger provideEventsLogger() {
    // Each of these provide methods forwards to the dependencies object on every call, with no
    // caching. checkNotNullFromComponent throws a NullPointerException if the dependency returns
    // null.
    return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideEventsLogger());
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideErrorHandler());
  }

  @Override
  public SaleInteractor provideSaleInteractor() {
    return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideSaleInteractor());
  }

  @Override
  public SessionController provideSessionController() {
    return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideSessionController());
  }

  @Override
  public LocalNotificationExerciseInteractor provideLocalNotificationExerciseInteractor() {
    return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideLocalNotificationExerciseInteractor());
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideRemoteConfigUseCase());
  }

  @Override
  public UserInteractor provideUserInteractor() {
    return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideUserInteractor());
  }

  @Override
  public LanguageInteractorFacade provideLanguageInteractorFacade(
      ) {
    return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideLanguageInteractorFacade());
  }

  @Override
  public PreferencesManager providePreferencesManager() {
    return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.providePreferencesManager());
  }

  @Override
  public RemoteConfigHelper provideRemoteConfigHelper() {
    return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideRemoteConfigHelper());
  }

  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideL10nResourcesProvider());
  }

  @Override
  public ApiService provideApiService() {
    return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideApiService());
  }

  @Override
  public SettingsCoordinator provideSettingsCoordinator() {
    // Unlike the forwarding methods, this returns the cached coordinator, so repeated calls yield
    // one instance.
    return settingsCoordinatorProvider.get();
  }

  @Override
  public void inject(SettingsBottomTabFragment fragment) {
    // The returned fragment is discarded; injection works by mutating the argument.
    injectSettingsBottomTabFragment(fragment);
  }

  // Calls the injector's static setters directly with this component's cached providers, so no
  // MembersInjector object is created. The order is navigator holder, router, coordinator.
  private SettingsBottomTabFragment injectSettingsBottomTabFragment(
      SettingsBottomTabFragment instance) {
    SettingsBottomTabFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    SettingsBottomTabFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    SettingsBottomTabFragment_MembersInjector.injectCoordinator(instance, settingsCoordinatorProvider.get());
    return instance;
  }

  // The only way to build the component. Both arguments are checked for null before construction,
  // so initialize never sees a null time capsule or dependencies object.
  private static final class Factory implements SettingsBottomTabComponent.Factory {
    @Override
    public SettingsBottomTabComponent create(SettingsBottomTabDependencies dependencies,
        AndroidTimeCapsule timeCapsule) {
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(timeCapsule);
      return new DaggerSettingsBottomTabComponent(dependencies, timeCapsule);
    }
  }

  // Adapts one method of the dependencies to a Provider. Like the two classes below, it resolves
  // afresh on each get() and throws if the dependency hands back null.
  private static final class AppCoordinatorProvider implements Provider<AppCoordinator> {
    private final SettingsBottomTabDependencies settingsBottomTabDependencies;

    AppCoordinatorProvider(SettingsBottomTabDependencies settingsBottomTabDependencies) {
      this.settingsBottomTabDependencies = settingsBottomTabDependencies;
    }

    @Override
    public AppCoordinator get() {
      return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideAppCoordinator());
    }
  }

  private static final class DeeplinkManagerProvider implements Provider<DeeplinkManager> {
    private final SettingsBottomTabDependencies settingsBottomTabDependencies;

    DeeplinkManagerProvider(SettingsBottomTabDependencies settingsBottomTabDependencies) {
      this.settingsBottomTabDependencies = settingsBottomTabDependencies;
    }

    @Override
    public DeeplinkManager get() {
      return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideDeeplinkManager());
    }
  }

  private static final class EwaRouterProvider implements Provider<EwaRouter> {
    private final SettingsBottomTabDependencies settingsBottomTabDependencies;

    EwaRouterProvider(SettingsBottomTabDependencies settingsBottomTabDependencies) {
      this.settingsBottomTabDependencies = settingsBottomTabDependencies;
    }

    @Override
    public EwaRouter get() {
      return Preconditions.checkNotNullFromComponent(settingsBottomTabDependencies.provideEwaRouter());
    }
  }
}

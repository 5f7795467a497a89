/*
 * Wires the games bottom tab from a GamesBottomTabDependencies object and an AndroidTimeCapsule.
 * initialize links a graph of providers once. inject then serves those objects to
 * GamesBottomTabFragment, and the provide methods serve them to other code. Values from the
 * dependencies object are looked up again on every request. The Cicerone, FlowRouter,
 * NavigatorHolder and GamesCoordinator are built once per component instance and then reused.
 * Because router and holder come from that one cached Cicerone, the fragment's router and holder
 * stay paired.
 */
package com.alnetor.ewaapp.testpackage.tabs.games.di;

import android.content.Context;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.testpackage.tabs.games.GamesBottomTabFragment;
import com.alnetor.ewaapp.testpackage.tabs.games.GamesBottomTabFragment_MembersInjector;
import com.alnetor.ewaapp.testpackage.tabs.games.GamesCoordinator;
import com.alnetor.ewaapp.testpackage.tabs.games.GamesCoordinator_Factory;
import com.alnetor.navigation.EwaRouter;
import com.alnetor.navigation.FlowRouter;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances exist only through factory(): the constructor is private and the nested Factory is its
 * sole caller, so every component starts with a non-null dependencies object and time capsule.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerGamesBottomTabComponent implements GamesBottomTabComponent {
  private final DaggerGamesBottomTabComponent gamesBottomTabComponent = this;

  // Wraps the time capsule given to create; that same capsule object goes to the coordinator.
  private Provider<AndroidTimeCapsule> timeCapsuleProvider;

  // Each get() asks the dependencies object for its EwaRouter; only the Cicerone built from it is
  // cached.
  private Provider<EwaRouter> provideEwaRouterProvider;

  // Cached per component: the first get() builds the Cicerone and later calls return that same
  // object, so the router and navigator holder below come from one Cicerone.
  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<FlowRouter> provideRouterProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  // Cached per component, so every fragment injected by one component instance receives the same
  // GamesCoordinator.
  private Provider<GamesCoordinator> gamesCoordinatorProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  // This and the providers after it only forward to the dependencies object and back the provide
  // methods; none of them feeds the fragment.
  private Provider<Context> provideContextProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<LanguageInteractorFacade> provideLanguageInteractorFacadeProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  // All set-up happens in initialize, which only links providers and fetches no objects yet.
  private DaggerGamesBottomTabComponent(GamesBottomTabDependencies gamesBottomTabDependenciesParam,
      AndroidTimeCapsule timeCapsuleParam) {
    initialize(gamesBottomTabDependenciesParam, timeCapsuleParam);
  }

  public static GamesBottomTabComponent.Factory factory() {
    return new Factory();
  }

  // Order matters: each provider is passed to the next factory as an already-built object, so it
  // must be assigned first. Moving the router line above the Cicerone line, for example, would
  // store a null provider that fails on first get().
  private void initialize(final GamesBottomTabDependencies gamesBottomTabDependenciesParam,
      final AndroidTimeCapsule timeCapsuleParam) {
    // InstanceFactory keeps the capsule itself and returns it from every get().
    this.timeCapsuleProvider = InstanceFactory.create(timeCapsuleParam);
    this.provideEwaRouterProvider = new ProvideEwaRouterProvider(gamesBottomTabDependenciesParam);
    // The Cicerone is built from the EwaRouter on first request, not here, so a null from
    // provideEwaRouter only surfaces at that request.
    this.provideCiceroneProvider = DoubleCheck.provider(GamesBottomTabModule_ProvideCiceroneFactory.create(provideEwaRouterProvider));
    this.provideRouterProvider = DoubleCheck.provider(GamesBottomTabModule_ProvideRouterFactory.create(provideCiceroneProvider));
    this.provideDeeplinkManagerProvider = new ProvideDeeplinkManagerProvider(gamesBottomTabDependenciesParam);
    // The coordinator gets the cached router provider, so its FlowRouter is the same object that
    // inject puts into the fragment and provideFlowRouter returns.
    this.gamesCoordinatorProvider = DoubleCheck.provider(GamesCoordinator_Factory.create(timeCapsuleProvider, provideRouterProvider, provideDeeplinkManagerProvider));
    // Built from the same cached Cicerone as the router, which keeps holder and router paired.
    this.provideNavigatorHolderProvider = DoubleCheck.provider(GamesBottomTabModule_ProvideNavigatorHolderFactory.create(provideCiceroneProvider));
    this.provideContextProvider = new ProvideContextProvider(gamesBottomTabDependenciesParam);
    this.providePreferencesManagerProvider = new ProvidePreferencesManagerProvider(gamesBottomTabDependenciesParam);
    this.provideEventsLoggerProvider = new ProvideEventsLoggerProvider(gamesBottomTabDependenciesParam);
    this.provideUserInteractorProvider = new ProvideUserInteractorProvider(gamesBottomTabDependenciesParam);
    this.provideErrorHandlerProvider = new ProvideErrorHandlerProvider(gamesBottomTabDependenciesParam);
    this.provideLanguageInteractorFacadeProvider = new ProvideLanguageInteractorFacadeProvider(gamesBottomTabDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new ProvideRemoteConfigUseCaseProvider(gamesBottomTabDependenciesParam);
  }

  // Fills the fragment's fields synchronously before returning.
  @Override
  public void inject(GamesBottomTabFragment fragment) {
    injectGamesBottomTabFragment(fragment);
  }

  // Calls the static setters directly, reusing this component's cached providers rather than a
  // separate injector object. On the first call, getting the coordinator builds the Cicerone from
  // the EwaRouter, then the router, then the coordinator. The router line then returns the cached
  // router, and the holder line reuses the cached Cicerone. A null from provideEwaRouter or
  // provideDeeplinkManager surfaces here as a NullPointerException.
  private GamesBottomTabFragment injectGamesBottomTabFragment(GamesBottomTabFragment instance) {
    GamesBottomTabFragment_MembersInjector.injectCoordinator(instance, gamesCoordinatorProvider.get());
    GamesBottomTabFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    GamesBottomTabFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    return instance;
  }

  // Like the other forwarding methods below, this asks the dependencies object on every call and
  // returns whatever it yields at that moment.
  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  @Override
  public PreferencesManager providePreferencesManager() {
    return providePreferencesManagerProvider.get();
  }

  @Override
  public EventsLogger provideEventsLogger() {
    return provideEventsLoggerProvider.get();
  }

  @Override
  public UserInteractor provideUserInteractor() {
    return provideUserInteractorProvider.get();
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return provideErrorHandlerProvider.get();
  }

  @Override
  public LanguageInteractorFacade provideLanguageInteractorFacade() {
    return provideLanguageInteractorFacadeProvider.get();
  }

  // Unlike the forwarding methods, this returns the component's cached router, the same one the
  // coordinator and injected fragments hold.
  @Override
  public FlowRouter provideFlowRouter() {
    return provideRouterProvider.get();
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return provideRemoteConfigUseCaseProvider.get();
  }

  // Rejects a null dependencies object or time capsule with a NullPointerException before any
  // provider is wired.
  private static final class Factory implements GamesBottomTabComponent.Factory {
    @Override
    public GamesBottomTabComponent create(GamesBottomTabDependencies dependencies,
        AndroidTimeCapsule timeCapsule) {
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(timeCapsule);
      return new DaggerGamesBottomTabComponent(dependencies, timeCapsule);
    }
  }

  // Adapts one method of the dependencies object to a Provider; each forwarding provider class
  // below has the same shape and differs only in the method it calls.
  private static final class ProvideEwaRouterProvider implements Provider<EwaRouter> {
    private final GamesBottomTabDependencies gamesBottomTabDependencies;

    ProvideEwaRouterProvider(GamesBottomTabDependencies gamesBottomTabDependencies) {
      this.gamesBottomTabDependencies = gamesBottomTabDependencies;
    }

    @Override
    public EwaRouter get() {
      // checkNotNullFromComponent turns a null from the dependencies object into a
      // NullPointerException, so a missing dependency fails at the first request instead of later.
      return Preconditions.checkNotNullFromComponent(gamesBottomTabDependencies.provideEwaRouter());
    }
  }

  private static final class ProvideDeeplinkManagerProvider implements Provider<DeeplinkManager> {
    private final GamesBottomTabDependencies gamesBottomTabDependencies;

    ProvideDeeplinkManagerProvider(GamesBottomTabDependencies gamesBottomTabDependencies) {
      this.gamesBottomTabDependencies = gamesBottomTabDependencies;
    }

    @Override
    public DeeplinkManager get() {
      return Preconditions.checkNotNullFromComponent(gamesBottomTabDependencies.provideDeeplinkManager());
    }
  }

  private static final class ProvideContextProvider implements Provider<Context> {
    private final GamesBottomTabDependencies gamesBottomTabDependencies;

    ProvideContextProvider(GamesBottomTabDependencies gamesBottomTabDependencies) {
      this.gamesBottomTabDependencies = gamesBottomTabDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(gamesBottomTabDependencies.provideContext());
    }
  }

  private static final class ProvidePreferencesManagerProvider implements Provider<PreferencesManager> {
    private final GamesBottomTabDependencies gamesBottomTabDependencies;

    ProvidePreferencesManagerProvider(GamesBottomTabDependencies gamesBottomTabDependencies) {
      this.gamesBottomTabDependencies = gamesBottomTabDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(gamesBottomTabDependencies.providePreferencesManager());
    }
  }

  private static final class ProvideEventsLoggerProvider implements Provider<EventsLogger> {
    private final GamesBottomTabDependencies gamesBottomTabDependencies;

    ProvideEventsLoggerProvider(GamesBottomTabDependencies gamesBottomTabDependencies) {
      this.gamesBottomTabDependencies = gamesBottomTabDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(gamesBottomTabDependencies.provideEventsLogger());
    }
  }

  private static final class ProvideUserInteractorProvider implements Provider<UserInteractor> {
    private final GamesBottomTabDependencies gamesBottomTabDependencies;

    ProvideUserInteractorProvider(GamesBottomTabDependencies gamesBottomTabDependencies) {
      this.gamesBottomTabDependencies = gamesBottomTabDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(gamesBottomTabDependencies.provideUserInteractor());
    }
  }

  private static final class ProvideErrorHandlerProvider implements Provider<ErrorHandler> {
    private final GamesBottomTabDependencies gamesBottomTabDependencies;

    ProvideErrorHandlerProvider(GamesBottomTabDependencies gamesBottomTabDependencies) {
      this.gamesBottomTabDependencies = gamesBottomTabDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(gamesBottomTabDependencies.provideErrorHandler());
    }
  }

  private static final class ProvideLanguageInteractorFacadeProvider implements Provider<LanguageInteractorFacade> {
    private final GamesBottomTabDependencies gamesBottomTabDependencies;

    ProvideLanguageInteractorFacadeProvider(GamesBottomTabDependencies gamesBottomTabDependencies) {
      this.gamesBottomTabDependencies = gamesBottomTabDependencies;
    }

    @Override
    public LanguageInteractorFacade get() {
      return Preconditions.checkNotNullFromComponent(gamesBottomTabDependencies.provideLanguageInteractorFacade());
    }
  }

  private static final class ProvideRemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final GamesBottomTabDependencies gamesBottomTabDependencies;

    ProvideRemoteConfigUseCaseProvider(GamesBottomTabDependencies gamesBottomTabDependencies) {
      this.gamesBottomTabDependencies = gamesBottomTabDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(gamesBottomTabDependencies.provideRemoteConfigUseCase());
    }
  }
}

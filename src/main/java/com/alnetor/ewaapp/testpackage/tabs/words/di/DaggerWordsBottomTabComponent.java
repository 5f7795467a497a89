/*
 * Wires the words bottom tab from a WordsBottomTabDependencies object and an AndroidTimeCapsule.
 * initialize links the providers once. inject fills a WordsBottomTabFragment, and the provide
 * methods expose objects to other code. Values from the dependencies object are fetched anew on
 * each request. The Cicerone, FlowRouter, NavigatorHolder and WordsCoordinator are built once per
 * component and reused. Unlike the games tab, the coordinator also needs a UserInteractor and is
 * itself exposed through provideCoordinator.
 */
package com.alnetor.ewaapp.testpackage.tabs.words.di;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.testpackage.tabs.words.WordsBottomTabFragment;
import com.alnetor.ewaapp.testpackage.tabs.words.WordsBottomTabFragment_MembersInjector;
import com.alnetor.ewaapp.testpackage.tabs.words.WordsCoordinator;
import com.alnetor.ewaapp.testpackage.tabs.words.WordsCoordinator_Factory;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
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
 * Built only via factory(), whose Factory null-checks both inputs before calling the private
 * constructor.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerWordsBottomTabComponent implements WordsBottomTabComponent {
  private final DaggerWordsBottomTabComponent wordsBottomTabComponent = this;

  // Holds the exact capsule passed to create and returns it on every get().
  private Provider<AndroidTimeCapsule> timeCapsuleProvider;

  // Not cached: every get() calls provideEwaRouter on the dependencies object.
  private Provider<EwaRouter> provideEwaRouterProvider;

  // Cached per component, so the router and the navigator holder are both taken from one Cicerone.
  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<FlowRouter> provideRouterProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  // Not cached. The coordinator captures a UserInteractor once, when it is first built, while
  // provideUserInteractor asks the dependencies object on every call. The two can therefore differ
  // if that object returns new instances.
  private Provider<UserInteractor> provideUserInteractorProvider;

  // Cached per component, so inject and provideCoordinator always share one coordinator per
  // component instance.
  private Provider<WordsCoordinator> wordsCoordinatorProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  // This and the following forwarding providers back only the provide methods; here the set also
  // covers UserRepository, UsageTimeController and RxBus.
  private Provider<LanguageInteractorFacade> provideLanguageInteractorFacadeProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<UsageTimeController> provideUsageTimeControllerProvider;

  private Provider<RxBus> provideRxBusProvider;

  // Only links providers via initialize; no dependency is fetched until something asks for it.
  private DaggerWordsBottomTabComponent(WordsBottomTabDependencies wordsBottomTabDependenciesParam,
      AndroidTimeCapsule timeCapsuleParam) {
    initialize(wordsBottomTabDependenciesParam, timeCapsuleParam);
  }

  public static WordsBottomTabComponent.Factory factory() {
    return new Factory();
  }

  // Each provider must be assigned before the line that passes it to a factory; otherwise the
  // factory would keep a null provider and fail on first get().
  private void initialize(final WordsBottomTabDependencies wordsBottomTabDependenciesParam,
      final AndroidTimeCapsule timeCapsuleParam) {
    // InstanceFactory wraps the capsule without copying it.
    this.timeCapsuleProvider = InstanceFactory.create(timeCapsuleParam);
    this.provideEwaRouterProvider = new ProvideEwaRouterProvider(wordsBottomTabDependenciesParam);
    // Construction of the Cicerone is deferred to the first request, so a null EwaRouter is
    // reported then, not here.
    this.provideCiceroneProvider = DoubleCheck.provider(WordsBottomTabModule_ProvideCiceroneFactory.create(provideEwaRouterProvider));
    this.provideRouterProvider = DoubleCheck.provider(WordsBottomTabModule_ProvideRouterFactory.create(provideCiceroneProvider));
    this.provideDeeplinkManagerProvider = new ProvideDeeplinkManagerProvider(wordsBottomTabDependenciesParam);
    // Assigned before the coordinator line because the coordinator factory captures this provider.
    this.provideUserInteractorProvider = new ProvideUserInteractorProvider(wordsBottomTabDependenciesParam);
    // Receives the cached router provider, so the coordinator's router is the one injected into
    // the fragment.
    this.wordsCoordinatorProvider = DoubleCheck.provider(WordsCoordinator_Factory.create(timeCapsuleProvider, provideRouterProvider, provideDeeplinkManagerProvider, provideUserInteractorProvider));
    // Uses the same cached Cicerone as the router, keeping the holder and router paired.
    this.provideNavigatorHolderProvider = DoubleCheck.provider(WordsBottomTabModule_ProvideNavigatorHolderFactory.create(provideCiceroneProvider));
    this.provideLanguageInteractorFacadeProvider = new ProvideLanguageInteractorFacadeProvider(wordsBottomTabDependenciesParam);
    this.provideUserRepositoryProvider = new ProvideUserRepositoryProvider(wordsBottomTabDependenciesParam);
    this.providePreferencesManagerProvider = new ProvidePreferencesManagerProvider(wordsBottomTabDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new ProvideRemoteConfigUseCaseProvider(wordsBottomTabDependenciesParam);
    this.provideErrorHandlerProvider = new ProvideErrorHandlerProvider(wordsBottomTabDependenciesParam);
    this.provideEventsLoggerProvider = new ProvideEventsLoggerProvider(wordsBottomTabDependenciesParam);
    this.provideUsageTimeControllerProvider = new ProvideUsageTimeControllerProvider(wordsBottomTabDependenciesParam);
    this.provideRxBusProvider = new ProvideRxBusProvider(wordsBottomTabDependenciesParam);
  }

  // Fills the fragment's fields synchronously before returning.
  @Override
  public void inject(WordsBottomTabFragment fragment) {
    injectWordsBottomTabFragment(fragment);
  }

  // The first call builds the Cicerone, router and coordinator in that chain, asking the
  // dependencies for an EwaRouter, a DeeplinkManager and a UserInteractor. The router and holder
  // lines then reuse cached objects. Later calls, for this or another fragment, return the same
  // three objects.
  private WordsBottomTabFragment injectWordsBottomTabFragment(WordsBottomTabFragment instance) {
    WordsBottomTabFragment_MembersInjector.injectCoordinator(instance, wordsCoordinatorProvider.get());
    WordsBottomTabFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    WordsBottomTabFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    return instance;
  }

  // Forwarding methods like this one query the dependencies object on every call and keep no copy.
  @Override
  public LanguageInteractorFacade provideLanguageInteractorFacade() {
    return provideLanguageInteractorFacadeProvider.get();
  }

  // May return a different instance from the one the cached coordinator holds, since this path is
  // not cached.
  @Override
  public UserInteractor provideUserInteractor() {
    return provideUserInteractorProvider.get();
  }

  @Override
  public UserRepository provideUserRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public PreferencesManager providePreferencesManager() {
    return providePreferencesManagerProvider.get();
  }

  // Returns the cached coordinator, so callers get the exact object a fragment received through
  // inject; whichever path runs first triggers its construction.
  @Override
  public WordsCoordinator provideCoordinator() {
    return wordsCoordinatorProvider.get();
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return provideRemoteConfigUseCaseProvider.get();
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return provideErrorHandlerProvider.get();
  }

  @Override
  public EventsLogger provideEventsLogger() {
    return provideEventsLoggerProvider.get();
  }

  @Override
  public UsageTimeController provideUsageTimeController() {
    return provideUsageTimeControllerProvider.get();
  }

  @Override
  public RxBus provideRxBus() {
    return provideRxBusProvider.get();
  }

  // Rejects null dependencies or a null time capsule with a NullPointerException before any
  // wiring.
  private static final class Factory implements WordsBottomTabComponent.Factory {
    @Override
    public WordsBottomTabComponent create(WordsBottomTabDependencies dependencies,
        AndroidTimeCapsule timeCapsule) {
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(timeCapsule);
      return new DaggerWordsBottomTabComponent(dependencies, timeCapsule);
    }
  }

  // Adapts one dependencies method to a Provider; every forwarding class below repeats this shape
  // for a different method.
  private static final class ProvideEwaRouterProvider implements Provider<EwaRouter> {
    private final WordsBottomTabDependencies wordsBottomTabDependencies;

    ProvideEwaRouterProvider(WordsBottomTabDependencies wordsBottomTabDependencies) {
      this.wordsBottomTabDependencies = wordsBottomTabDependencies;
    }

    @Override
    public EwaRouter get() {
      // A null from the dependencies object is turned into a NullPointerException at request time.
      return Preconditions.checkNotNullFromComponent(wordsBottomTabDependencies.provideEwaRouter());
    }
  }

  private static final class ProvideDeeplinkManagerProvider implements Provider<DeeplinkManager> {
    private final WordsBottomTabDependencies wordsBottomTabDependencies;

    ProvideDeeplinkManagerProvider(WordsBottomTabDependencies wordsBottomTabDependencies) {
      this.wordsBottomTabDependencies = wordsBottomTabDependencies;
    }

    @Override
    public DeeplinkManager get() {
      return Preconditions.checkNotNullFromComponent(wordsBottomTabDependencies.provideDeeplinkManager());
    }
  }

  private static final class ProvideUserInteractorProvider implements Provider<UserInteractor> {
    private final WordsBottomTabDependencies wordsBottomTabDependencies;

    ProvideUserInteractorProvider(WordsBottomTabDependencies wordsBottomTabDependencies) {
      this.wordsBottomTabDependencies = wordsBottomTabDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(wordsBottomTabDependencies.provideUserInteractor());
    }
  }

  private static final class ProvideLanguageInteractorFacadeProvider implements Provider<LanguageInteractorFacade> {
    private final WordsBottomTabDependencies wordsBottomTabDependencies;

    ProvideLanguageInteractorFacadeProvider(WordsBottomTabDependencies wordsBottomTabDependencies) {
      this.wordsBottomTabDependencies = wordsBottomTabDependencies;
    }

    @Override
    public LanguageInteractorFacade get() {
      return Preconditions.checkNotNullFromComponent(wordsBottomTabDependencies.provideLanguageInteractorFacade());
    }
  }

  private static final class ProvideUserRepositoryProvider implements Provider<UserRepository> {
    private final WordsBottomTabDependencies wordsBottomTabDependencies;

    ProvideUserRepositoryProvider(WordsBottomTabDependencies wordsBottomTabDependencies) {
      this.wordsBottomTabDependencies = wordsBottomTabDependencies;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNullFromComponent(wordsBottomTabDependencies.provideUserRepository());
    }
  }

  private static final class ProvidePreferencesManagerProvider implements Provider<PreferencesManager> {
    private final WordsBottomTabDependencies wordsBottomTabDependencies;

    ProvidePreferencesManagerProvider(WordsBottomTabDependencies wordsBottomTabDependencies) {
      this.wordsBottomTabDependencies = wordsBottomTabDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(wordsBottomTabDependencies.providePreferencesManager());
    }
  }

  private static final class ProvideRemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final WordsBottomTabDependencies wordsBottomTabDependencies;

    ProvideRemoteConfigUseCaseProvider(WordsBottomTabDependencies wordsBottomTabDependencies) {
      this.wordsBottomTabDependencies = wordsBottomTabDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(wordsBottomTabDependencies.provideRemoteConfigUseCase());
    }
  }

  private static final class ProvideErrorHandlerProvider implements Provider<ErrorHandler> {
    private final WordsBottomTabDependencies wordsBottomTabDependencies;

    ProvideErrorHandlerProvider(WordsBottomTabDependencies wordsBottomTabDependencies) {
      this.wordsBottomTabDependencies = wordsBottomTabDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(wordsBottomTabDependencies.provideErrorHandler());
    }
  }

  private static final class ProvideEventsLoggerProvider implements Provider<EventsLogger> {
    private final WordsBottomTabDependencies wordsBottomTabDependencies;

    ProvideEventsLoggerProvider(WordsBottomTabDependencies wordsBottomTabDependencies) {
      this.wordsBottomTabDependencies = wordsBottomTabDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(wordsBottomTabDependencies.provideEventsLogger());
    }
  }

  private static final class ProvideUsageTimeControllerProvider implements Provider<UsageTimeController> {
    private final WordsBottomTabDependencies wordsBottomTabDependencies;

    ProvideUsageTimeControllerProvider(WordsBottomTabDependencies wordsBottomTabDependencies) {
      this.wordsBottomTabDependencies = wordsBottomTabDependencies;
    }

    @Override
    public UsageTimeController get() {
      return Preconditions.checkNotNullFromComponent(wordsBottomTabDependencies.provideUsageTimeController());
    }
  }

  // Last forwarding provider; like the others it caches nothing and null-checks each result.
  private static final class ProvideRxBusProvider implements Provider<RxBus> {
    private final WordsBottomTabDependencies wordsBottomTabDependencies;

    ProvideRxBusProvider(WordsBottomTabDependencies wordsBottomTabDependencies) {
      this.wordsBottomTabDependencies = wordsBottomTabDependencies;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNullFromComponent(wordsBottomTabDependencies.provideRxBus());
    }
  }
}

/*
 * Wires the three-trials subscription screen from one ThreeTrialsDependencies object. factory()
 * returns a Factory whose create checks that object for null and builds the component. The
 * constructor immediately runs initialize, which sets up one delegating provider per needed
 * dependency plus a memoizing presenter provider built on top of them. inject then fills a
 * fragment's fields: most values are fetched from the dependencies at that moment, while the
 * presenter is handed over as the shared memoizing provider, so each component instance ends up
 * with its own presenter.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.presentation.screens.base.SubscriptionsPresenter;
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.ThreeTrialsSubscriptionsFragment;
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.ThreeTrialsSubscriptionsFragment_MembersInjector;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerThreeTrialsComponent implements ThreeTrialsComponent {
  /**
   * The only source of outside objects. It is read directly by
   * injectThreeTrialsSubscriptionsFragment and, through the nested provider classes, on each of
   * their get() calls.
   */
  private final ThreeTrialsDependencies threeTrialsDependencies;

  private final DaggerThreeTrialsComponent threeTrialsComponent = this;

  /**
   * These nine delegating providers feed the presenter factory built in initialize and are
   * assigned only there.
   */
  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<PaymentController> providePaymentControllerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<PackageAnalyser> providePackageAnalyserProvider;

  private Provider<PayloadCollector> providePayloadCollectorProvider;

  private Provider<RemoteConfigHelper> provideRemoteConfigHelperProvider;

  /**
   * Scoped to this component instance: every fragment injected by one component gets this same
   * provider and therefore shares the presenter it yields.
   */
  private Provider<SubscriptionsPresenter> providePresenterProvider;

  /**
   * Private, so construction goes only through factory().create, which does the null check.
   * initialize must run here because inject relies on providePresenterProvider already being set.
   */
  private DaggerThreeTrialsComponent(ThreeTrialsDependencies threeTrialsDependenciesParam) {
    this.threeTrialsDependencies = threeTrialsDependenciesParam;
    initialize(threeTrialsDependenciesParam);
  }

  public static ThreeTrialsComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The nine delegating providers must be assigned before the last statement, because that
   * statement reads those fields. Moving it up would hand null providers to the presenter factory,
   * which would then throw NullPointerException at its first get().
   */
  private void initialize(final ThreeTrialsDependencies threeTrialsDependenciesParam) {
    // Creating these providers calls nothing on the dependencies object; each one queries it again
    // on every get().
    this.provideUserInteractorProvider = new ProvideUserInteractorProvider(threeTrialsDependenciesParam);
    this.providePaymentControllerProvider = new ProvidePaymentControllerProvider(threeTrialsDependenciesParam);
    this.provideErrorHandlerProvider = new ProvideErrorHandlerProvider(threeTrialsDependenciesParam);
    this.provideEventsLoggerProvider = new ProvideEventsLoggerProvider(threeTrialsDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new ProvideRemoteConfigUseCaseProvider(threeTrialsDependenciesParam);
    this.provideL10nResourcesProvider = new ProvideL10nResourcesProvider(threeTrialsDependenciesParam);
    this.providePackageAnalyserProvider = new ProvidePackageAnalyserProvider(threeTrialsDependenciesParam);
    this.providePayloadCollectorProvider = new ProvidePayloadCollectorProvider(threeTrialsDependenciesParam);
    this.provideRemoteConfigHelperProvider = new ProvideRemoteConfigHelperProvider(threeTrialsDependenciesParam);
    // DoubleCheck makes the first get() build the presenter and every later get() return that same
    // object. For example, two get() calls from the fragment yield one presenter, and the factory
    // and its nine inputs are consulted only on the first call. Its double-checked locking keeps
    // concurrent first calls to a single instance.
    this.providePresenterProvider = DoubleCheck.provider(ThreeTrialsModule_ProvidePresenterFactory.create(provideUserInteractorProvider, providePaymentControllerProvider, provideErrorHandlerProvider, provideEventsLoggerProvider, provideRemoteConfigUseCaseProvider, provideL10nResourcesProvider, providePackageAnalyserProvider, providePayloadCollectorProvider, provideRemoteConfigHelperProvider));
  }

  @Override
  public void inject(ThreeTrialsSubscriptionsFragment fragment) {
    injectThreeTrialsSubscriptionsFragment(fragment);
  }

  /**
   * Resolves six values eagerly from the dependencies object rather than through the provider
   * fields, and passes providePresenterProvider itself. checkNotNullFromComponent throws
   * NullPointerException when a dependency method returns null, which stops injection with the
   * earlier fields already set.
   */
  private ThreeTrialsSubscriptionsFragment injectThreeTrialsSubscriptionsFragment(
      ThreeTrialsSubscriptionsFragment instance) {
    ThreeTrialsSubscriptionsFragment_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNullFromComponent(threeTrialsDependencies.provideRemoteConfigUseCase()));
    ThreeTrialsSubscriptionsFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(threeTrialsDependencies.provideEventsLogger()));
    ThreeTrialsSubscriptionsFragment_MembersInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(threeTrialsDependencies.providePreferencesManager()));
    // The same memoized provider goes to every fragment this component injects.
    ThreeTrialsSubscriptionsFragment_MembersInjector.injectPresenterProvider(instance, providePresenterProvider);
    ThreeTrialsSubscriptionsFragment_MembersInjector.injectPayloadProvider(instance, Preconditions.checkNotNullFromComponent(threeTrialsDependencies.providePayloadProvider()));
    ThreeTrialsSubscriptionsFragment_MembersInjector.injectSubscriptionsParamsProvider(instance, Preconditions.checkNotNullFromComponent(threeTrialsDependencies.provideSubscriptionsParamsProvider()));
    ThreeTrialsSubscriptionsFragment_MembersInjector.injectL10nResourcesProvider(instance, Preconditions.checkNotNullFromComponent(threeTrialsDependencies.provideL10nResourcesProvider()));
    // The returned fragment is the argument itself; inject ignores it.
    return instance;
  }

  /**
   * The only path to a component. It rejects a null dependencies object up front with
   * NullPointerException, rather than letting it fail later inside a provider.
   */
  private static final class Factory implements ThreeTrialsComponent.Factory {
    @Override
    public ThreeTrialsComponent create(ThreeTrialsDependencies threeTrialsDependencies) {
      Preconditions.checkNotNull(threeTrialsDependencies);
      return new DaggerThreeTrialsComponent(threeTrialsDependencies);
    }
  }

  /**
   * Each nested provider has this shape: it holds the dependencies object and asks it again on
   * every get(). Whether repeated calls return the same object is therefore up to the dependencies
   * implementation.
   */
  private static final class ProvideUserInteractorProvider implements Provider<UserInteractor> {
    private final ThreeTrialsDependencies threeTrialsDependencies;

    ProvideUserInteractorProvider(ThreeTrialsDependencies threeTrialsDependencies) {
      this.threeTrialsDependencies = threeTrialsDependencies;
    }

    @Override
    public UserInteractor get() {
      // A null from the dependencies object becomes a NullPointerException here, at the point
      // where the presenter factory asks for the value.
      return Preconditions.checkNotNullFromComponent(threeTrialsDependencies.provideUserInteractor());
    }
  }

  private static final class ProvidePaymentControllerProvider implements Provider<PaymentController> {
    private final ThreeTrialsDependencies threeTrialsDependencies;

    ProvidePaymentControllerProvider(ThreeTrialsDependencies threeTrialsDependencies) {
      this.threeTrialsDependencies = threeTrialsDependencies;
    }

    @Override
    public PaymentController get() {
      return Preconditions.checkNotNullFromComponent(threeTrialsDependencies.providePaymentController());
    }
  }

  private static final class ProvideErrorHandlerProvider implements Provider<ErrorHandler> {
    private final ThreeTrialsDependencies threeTrialsDependencies;

    ProvideErrorHandlerProvider(ThreeTrialsDependencies threeTrialsDependencies) {
      this.threeTrialsDependencies = threeTrialsDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(threeTrialsDependencies.provideErrorHandler());
    }
  }

  private static final class ProvideEventsLoggerProvider implements Provider<EventsLogger> {
    private final ThreeTrialsDependencies threeTrialsDependencies;

    ProvideEventsLoggerProvider(ThreeTrialsDependencies threeTrialsDependencies) {
      this.threeTrialsDependencies = threeTrialsDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(threeTrialsDependencies.provideEventsLogger());
    }
  }

  private static final class ProvideRemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final ThreeTrialsDependencies threeTrialsDependencies;

    ProvideRemoteConfigUseCaseProvider(ThreeTrialsDependencies threeTrialsDependencies) {
      this.threeTrialsDependencies = threeTrialsDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(threeTrialsDependencies.provideRemoteConfigUseCase());
    }
  }

  private static final class ProvideL10nResourcesProvider implements Provider<L10nResourcesProvider> {
    private final ThreeTrialsDependencies threeTrialsDependencies;

    ProvideL10nResourcesProvider(ThreeTrialsDependencies threeTrialsDependencies) {
      this.threeTrialsDependencies = threeTrialsDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
      return Preconditions.checkNotNullFromComponent(threeTrialsDependencies.provideL10nResourcesProvider());
    }
  }

  private static final class ProvidePackageAnalyserProvider implements Provider<PackageAnalyser> {
    private final ThreeTrialsDependencies threeTrialsDependencies;

    ProvidePackageAnalyserProvider(ThreeTrialsDependencies threeTrialsDependencies) {
      this.threeTrialsDependencies = threeTrialsDependencies;
    }

    @Override
    public PackageAnalyser get() {
      return Preconditions.checkNotNullFromComponent(threeTrialsDependencies.providePackageAnalyser());
    }
  }

  private static final class ProvidePayloadCollectorProvider implements Provider<PayloadCollector> {
    private final ThreeTrialsDependencies threeTrialsDependencies;

    ProvidePayloadCollectorProvider(ThreeTrialsDependencies threeTrialsDependencies) {
      this.threeTrialsDependencies = threeTrialsDependencies;
    }

    @Override
    public PayloadCollector get() {
      return Preconditions.checkNotNullFromComponent(threeTrialsDependencies.providePayloadCollector());
    }
  }

  private static final class ProvideRemoteConfigHelperProvider implements Provider<RemoteConfigHelper> {
    private final ThreeTrialsDependencies threeTrialsDependencies;

    ProvideRemoteConfigHelperProvider(ThreeTrialsDependencies threeTrialsDependencies) {
      this.threeTrialsDependencies = threeTrialsDependencies;
    }

    @Override
    public RemoteConfigHelper get() {
      return Preconditions.checkNotNullFromComponent(threeTrialsDependencies.provideRemoteConfigHelper());
    }
  }
}

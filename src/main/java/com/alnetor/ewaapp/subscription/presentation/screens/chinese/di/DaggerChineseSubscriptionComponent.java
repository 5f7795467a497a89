/*
 * Supplies a ChineseSubscriptionFragment with its collaborators, taking every object from one
 * externally supplied dependencies object. The nested Factory rejects a null dependencies object
 * and builds a component, whose constructor stores it and runs initialize to wrap each needed
 * accessor in its own Provider. Those small providers call their accessor anew on every get and
 * reject a null result. The presenter provider built from them is wrapped in DoubleCheck, so one
 * component yields a single shared presenter, made on first request. inject then fills the
 * fragment, handing it three objects directly and the presenter only as a Provider.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.chinese.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.presentation.screens.base.SubscriptionsPresenter;
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.ChineseSubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.ChineseSubscriptionFragment_MembersInjector;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no state beyond the dependencies object and the providers built from it; each create call
 * makes a separate instance and therefore a separate cached presenter.
 */
public final class DaggerChineseSubscriptionComponent implements ChineseSubscriptionComponent {
  /**
   * Read directly during fragment injection for the three objects that do not go through the
   * provider fields.
   */
  private final ChineseSubscriptionDependencies chineseSubscriptionDependencies;

  private final DaggerChineseSubscriptionComponent chineseSubscriptionComponent = this;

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
   * The only provider field cached per component instance; every other provider field queries the
   * dependencies object again on each get.
   */
  private Provider<SubscriptionsPresenter> providePresenterProvider;

  /**
   * Reachable only through Factory.create, which has already rejected a null argument, so
   * initialize never wraps a null dependencies object.
   */
  private DaggerChineseSubscriptionComponent(
      ChineseSubscriptionDependencies chineseSubscriptionDependenciesParam) {
    this.chineseSubscriptionDependencies = chineseSubscriptionDependenciesParam;
    initialize(chineseSubscriptionDependenciesParam);
  }

  /**
   * Callers obtain a component as factory().create(dependencies), since the constructor is
   * private.
   */
  public static ChineseSubscriptionComponent.Factory factory() {
    return new DaggerChineseSubscriptionComponent.Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ChineseSubscriptionDependencies chineseSubscriptionDependenciesParam) {
    // All nine leaf providers must be assigned before the presenter factory below is created,
    // because it receives these fields as arguments; a field still unassigned at that point would
    // reach the factory as null.
    this.provideUserInteractorProvider = new ProvideUserInteractorProvider(chineseSubscriptionDependenciesParam);
    this.providePaymentControllerProvider = new ProvidePaymentControllerProvider(chineseSubscriptionDependenciesParam);
    this.provideErrorHandlerProvider = new ProvideErrorHandlerProvider(chineseSubscriptionDependenciesParam);
    this.provideEventsLoggerProvider = new ProvideEventsLoggerProvider(chineseSubscriptionDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new ProvideRemoteConfigUseCaseProvider(chineseSubscriptionDependenciesParam);
    this.provideL10nResourcesProvider = new ProvideL10nResourcesProviderProvider(chineseSubscriptionDependenciesParam);
    this.providePackageAnalyserProvider = new ProvidePackageAnalyserProvider(chineseSubscriptionDependenciesParam);
    this.providePayloadCollectorProvider = new ProvidePayloadCollectorProvider(chineseSubscriptionDependenciesParam);
    this.provideRemoteConfigHelperProvider = new ProvideRemoteConfigHelperProvider(chineseSubscriptionDependenciesParam);
    // DoubleCheck builds the presenter on the first get and returns that same object afterwards.
    // The nine leaf providers are only read when the presenter is first built, so a null from any
    // of those accessors throws then, not while the component is constructed.
    this.providePresenterProvider = DoubleCheck.provider(ChineseSubscriptionModule_ProvidePresenterFactory.create(provideUserInteractorProvider, providePaymentControllerProvider, provideErrorHandlerProvider, provideEventsLoggerProvider, provideRemoteConfigUseCaseProvider, provideL10nResourcesProvider, providePackageAnalyserProvider, providePayloadCollectorProvider, provideRemoteConfigHelperProvider));
  }

  @Override
  public void inject(ChineseSubscriptionFragment fragment) {
    injectChineseSubscriptionFragment(fragment);
  }

  private ChineseSubscriptionFragment injectChineseSubscriptionFragment(
      ChineseSubscriptionFragment instance) {
    // Fetched eagerly: a null from this accessor throws NullPointerException during injection
    // itself, unlike the presenter's collaborators, which are resolved later.
    ChineseSubscriptionFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(chineseSubscriptionDependencies.provideEventsLogger()));
    ChineseSubscriptionFragment_MembersInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(chineseSubscriptionDependencies.providePreferencesManager()));
    // Passes the Provider itself rather than a presenter, so the fragment decides when the
    // presenter is built; every get on it returns the same cached object for this component.
    ChineseSubscriptionFragment_MembersInjector.injectPresenterProvider(instance, providePresenterProvider);
    ChineseSubscriptionFragment_MembersInjector.injectPayloadProvider(instance, Preconditions.checkNotNullFromComponent(chineseSubscriptionDependencies.providePayloadProvider()));
    // Returns the same instance it received, after its four members have been set.
    return instance;
  }

  /**
   * Each nested provider class follows this shape: it keeps the dependencies object and, on every
   * get, calls the matching accessor again without caching, throwing NullPointerException through
   * checkNotNullFromComponent if the accessor returns null.
   */
  private static final class ProvideUserInteractorProvider implements Provider<UserInteractor> {
    private final ChineseSubscriptionDependencies chineseSubscriptionDependencies;

    ProvideUserInteractorProvider(
        ChineseSubscriptionDependencies chineseSubscriptionDependencies) {
      this.chineseSubscriptionDependencies = chineseSubscriptionDependencies;
    }

    @Override
    public UserInteractor get() {
      // Whether repeated calls return the same UserInteractor is decided by the dependencies
      // implementation, not here.
      return Preconditions.checkNotNullFromComponent(chineseSubscriptionDependencies.provideUserInteractor());
    }
  }

  private static final class ProvidePaymentControllerProvider implements Provider<PaymentController> {
    private final ChineseSubscriptionDependencies chineseSubscriptionDependencies;

    ProvidePaymentControllerProvider(
        ChineseSubscriptionDependencies chineseSubscriptionDependencies) {
      this.chineseSubscriptionDependencies = chineseSubscriptionDependencies;
    }

    @Override
    public PaymentController get() {
      return Preconditions.checkNotNullFromComponent(chineseSubscriptionDependencies.providePaymentController());
    }
  }

  private static final class ProvideErrorHandlerProvider implements Provider<ErrorHandler> {
    private final ChineseSubscriptionDependencies chineseSubscriptionDependencies;

    ProvideErrorHandlerProvider(ChineseSubscriptionDependencies chineseSubscriptionDependencies) {
      this.chineseSubscriptionDependencies = chineseSubscriptionDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(chineseSubscriptionDependencies.provideErrorHandler());
    }
  }

  private static final class ProvideEventsLoggerProvider implements Provider<EventsLogger> {
    private final ChineseSubscriptionDependencies chineseSubscriptionDependencies;

    ProvideEventsLoggerProvider(ChineseSubscriptionDependencies chineseSubscriptionDependencies) {
      this.chineseSubscriptionDependencies = chineseSubscriptionDependencies;
    }

    @Override
    public EventsLogger get() {
      // Uses the same accessor that supplies the fragment's events logger at injection, but only
      // runs when the presenter is built.
      return Preconditions.checkNotNullFromComponent(chineseSubscriptionDependencies.provideEventsLogger());
    }
  }

  private static final class ProvideRemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final ChineseSubscriptionDependencies chineseSubscriptionDependencies;

    ProvideRemoteConfigUseCaseProvider(
        ChineseSubscriptionDependencies chineseSubscriptionDependencies) {
      this.chineseSubscriptionDependencies = chineseSubscriptionDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(chineseSubscriptionDependencies.provideRemoteConfigUseCase());
    }
  }

  /**
   * The doubled suffix comes from wrapping a type already named L10nResourcesProvider.
   */
  private static final class ProvideL10nResourcesProviderProvider implements Provider<L10nResourcesProvider> {
    private final ChineseSubscriptionDependencies chineseSubscriptionDependencies;

    ProvideL10nResourcesProviderProvider(
        ChineseSubscriptionDependencies chineseSubscriptionDependencies) {
      this.chineseSubscriptionDependencies = chineseSubscriptionDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
      // The result feeds only the presenter factory; the fragment never receives it directly.
      return Preconditions.checkNotNullFromComponent(chineseSubscriptionDependencies.provideL10nResourcesProvider());
    }
  }

  private static final class ProvidePackageAnalyserProvider implements Provider<PackageAnalyser> {
    private final ChineseSubscriptionDependencies chineseSubscriptionDependencies;

    ProvidePackageAnalyserProvider(
        ChineseSubscriptionDependencies chineseSubscriptionDependencies) {
      this.chineseSubscriptionDependencies = chineseSubscriptionDependencies;
    }

    @Override
    public PackageAnalyser get() {
      return Preconditions.checkNotNullFromComponent(chineseSubscriptionDependencies.providePackageAnalyser());
    }
  }

  private static final class ProvidePayloadCollectorProvider implements Provider<PayloadCollector> {
    private final ChineseSubscriptionDependencies chineseSubscriptionDependencies;

    ProvidePayloadCollectorProvider(
        ChineseSubscriptionDependencies chineseSubscriptionDependencies) {
      this.chineseSubscriptionDependencies = chineseSubscriptionDependencies;
    }

    @Override
    public PayloadCollector get() {
      // Separate from the payload provider injected into the fragment, which is read straight from
      // the dependencies object.
      return Preconditions.checkNotNullFromComponent(chineseSubscriptionDependencies.providePayloadCollector());
    }
  }

  private static final class ProvideRemoteConfigHelperProvider implements Provider<RemoteConfigHelper> {
    private final ChineseSubscriptionDependencies chineseSubscriptionDependencies;

    ProvideRemoteConfigHelperProvider(
        ChineseSubscriptionDependencies chineseSubscriptionDependencies) {
      this.chineseSubscriptionDependencies = chineseSubscriptionDependencies;
    }

    @Override
    public RemoteConfigHelper get() {
      return Preconditions.checkNotNullFromComponent(chineseSubscriptionDependencies.provideRemoteConfigHelper());
    }
  }

  /**
   * The only way to build this component; it does no work beyond the null check and construction.
   */
  private static final class Factory implements ChineseSubscriptionComponent.Factory {
    @Override
    public ChineseSubscriptionComponent create(
        ChineseSubscriptionDependencies chineseSubscriptionDependenciesParam) {
      // Rejects a null dependencies object here, before the constructor stores it and initialize
      // wraps it in every provider.
      Preconditions.checkNotNull(chineseSubscriptionDependenciesParam);
      return new DaggerChineseSubscriptionComponent(chineseSubscriptionDependenciesParam);
    }
  }
}

/*
 * Builds the object graph for the app's main activity from an externally supplied
 * AppActivityDependencies and injects it into AppActivity. A static factory checks the
 * dependencies for null and constructs the component, whose constructor wires every provider once
 * in initialize. Simple adapter providers forward each get() to a dependencies method and reject
 * null results. DoubleCheck-wrapped providers create the payment controller, payment UI
 * controller, rate-show timing and rate-app controller at most once per component, so the public
 * getters and the activity injection share those instances. The component must be fully
 * initialized before any getter or inject call, which the constructor guarantees.
 */
package com.alnetor.ewaapp.testpackage.appactivity.di;

import android.app.Application;
import android.content.Context;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.rate.ShowRateRepository;
import com.alnetor.ewaapp.rate.ShowRateRepository_Factory;
import com.alnetor.ewaapp.rate.TimeToShowRate;
import com.alnetor.ewaapp.session.subsession.SubSessionFeature;
import com.alnetor.ewaapp.subscription.di.payment.PaymentControllerModule_ProvidePaymentControllerFactory;
import com.alnetor.ewaapp.subscription.di.payment.PaymentControllerModule_ProvidePaymentUiControllerFactory;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity;
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity_MembersInjector;
import com.alnetor.ewaapp.testpackage.bottomnavigation.analytics.BottomNavigationMiddleware;
import com.alnetor.ewaapp.testpackage.bottomnavigation.analytics.BottomNavigationMiddleware_Factory;
import com.alnetor.ewaapp.testpackage.bottomnavigation.analytics.BottomNavigationMiddleware_Factory_Impl;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one wired graph per instance; the memoized objects live exactly as long as this component,
 * so creating a second component yields separate payment and rate controllers.
 */
public final class DaggerAppActivityComponent implements AppActivityComponent {
  /**
   * Kept after construction because injectAppActivity reads several values straight from it rather
   * than through a provider field.
   */
  private final AppActivityDependencies appActivityDependencies;

  private final DaggerAppActivityComponent appActivityComponent = this;

  /**
   * Every provider field is assigned only inside initialize and never reassigned, so reading one
   * before the constructor finishes would see null.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<DbProviderFactory> provideDbProviderFactoryProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<PackageAnalyser> providePackageAnalyserProvider;

  private Provider<PayloadProvider> providePayloadProvider;

  private Provider<PayloadCollector> providePayloadCollectorProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<PaymentControllerUi> providePaymentUiControllerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the controller and later calls, including
   * the one inside the UI controller's factory, return that same object.
   */
  private Provider<PaymentController> providePaymentControllerProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Not memoized: it is passed only to the TimeToShowRate factory, whose result is memoized, so
   * how often it is asked for depends on that factory.
   */
  private Provider<ShowRateRepository> showRateRepositoryProvider;

  private Provider<InstallDateStorageHelper> provideInstallDateStorageHelperProvider;

  private Provider<TimeToShowRate> provideTimeToShowRateProvider;

  private Provider<RateAppController> provideRateAppControllerProvider;

  private Provider<SubSessionFeature> provideSubSessionFeatureProvider;

  /**
   * Builds middleware from three providers and is kept as a field only so it can be handed to the
   * factory wrapper below.
   */
  private BottomNavigationMiddleware_Factory<Object, Object> bottomNavigationMiddlewareProvider;

  /**
   * The BottomNavigationMiddleware.Factory handed to AppActivity; it wraps
   * bottomNavigationMiddlewareProvider.
   */
  private Provider<BottomNavigationMiddleware.Factory<Object, Object>> factoryProvider;

  /**
   * Private so callers must go through factory(), which performs the null check on the
   * dependencies before this runs.
   */
  private DaggerAppActivityComponent(AppActivityDependencies appActivityDependenciesParam) {
    this.appActivityDependencies = appActivityDependenciesParam;
    initialize(appActivityDependenciesParam);

  }

  /**
   * Entry point for building the component; each call returns a new stateless Factory.
   */
  public static AppActivityComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Assignment order matters: a factory receives the current value of each provider field, so
   * every provider must be assigned before a later line passes it on, for example the payment
   * controller before the UI controller and showRateRepositoryProvider before the TimeToShowRate
   * factory.
   */
  private void initialize(final AppActivityDependencies appActivityDependenciesParam) {
    this.provideApplicationProvider = new ApplicationProvider(appActivityDependenciesParam);
    this.providePreferencesManagerProvider = new PreferencesManagerProvider(appActivityDependenciesParam);
    this.provideSubscriptionRepositoryProvider = new SubscriptionRepositoryProvider(appActivityDependenciesParam);
    this.provideEventsLoggerProvider = new EventsLoggerProvider(appActivityDependenciesParam);
    this.provideDbProviderFactoryProvider = new DbProviderFactoryProvider(appActivityDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(appActivityDependenciesParam);
    this.providePackageAnalyserProvider = new PackageAnalyserProvider(appActivityDependenciesParam);
    this.providePayloadProvider = new PayloadProviderProvider(appActivityDependenciesParam);
    this.providePayloadCollectorProvider = new PayloadCollectorProvider(appActivityDependenciesParam);
    this.provideUserInteractorProvider = new UserInteractorProvider(appActivityDependenciesParam);
    // The ten providers are passed in the order the payment controller factory's create method
    // expects; none of them is invoked here, so no dependency is fetched until the first get().
    this.providePaymentControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentControllerFactory.create(provideApplicationProvider, providePreferencesManagerProvider, provideSubscriptionRepositoryProvider, provideEventsLoggerProvider, provideDbProviderFactoryProvider, provideRemoteConfigUseCaseProvider, providePackageAnalyserProvider, providePayloadProvider, providePayloadCollectorProvider, provideUserInteractorProvider));
    // Depends only on the memoized payment controller, so the UI controller always wraps the same
    // controller returned by getPaymentController.
    this.providePaymentUiControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentUiControllerFactory.create(providePaymentControllerProvider));
    this.provideContextProvider = new ContextProvider(appActivityDependenciesParam);
    // Combines the context and the remote config use case, both fetched lazily from the
    // dependencies.
    this.showRateRepositoryProvider = ShowRateRepository_Factory.create(provideContextProvider, provideRemoteConfigUseCaseProvider);
    this.provideInstallDateStorageHelperProvider = new InstallDateStorageHelperProvider(appActivityDependenciesParam);
    // Memoized timing object built from the show-rate repository and the install-date helper; the
    // repository is fetched when this is first built.
    this.provideTimeToShowRateProvider = DoubleCheck.provider(AppActivityModule_ProvideTimeToShowRateFactory.create(showRateRepositoryProvider, provideInstallDateStorageHelperProvider));
    // Reuses the memoized TimeToShowRate provider, so the rate controller and any other consumer
    // see one timing object.
    this.provideRateAppControllerProvider = DoubleCheck.provider(AppActivityModule_ProvideRateAppControllerFactory.create(provideUserInteractorProvider, providePreferencesManagerProvider, provideRemoteConfigUseCaseProvider, provideTimeToShowRateProvider));
    this.provideSubSessionFeatureProvider = new SubSessionFeatureProvider(appActivityDependenciesParam);
    // Shares the events logger and user interactor adapters with the payment controller; each
    // adapter get() asks the dependencies again, so instance sharing is up to the dependencies.
    this.bottomNavigationMiddlewareProvider = BottomNavigationMiddleware_Factory.create(provideEventsLoggerProvider, provideSubSessionFeatureProvider, provideUserInteractorProvider);
    // Adapts the middleware factory to the BottomNavigationMiddleware.Factory type that
    // AppActivity receives.
    this.factoryProvider = BottomNavigationMiddleware_Factory_Impl.create(bottomNavigationMiddlewareProvider);
  }

  @Override
  public PaymentControllerUi getPaymentControllerUi() {
    // Returns the same memoized instance on every call and the same one injected into AppActivity.
    return providePaymentUiControllerProvider.get();
  }

  @Override
  public PaymentController getPaymentController() {
    // Memoized, so repeated calls and the UI controller all see one PaymentController per
    // component.
    return providePaymentControllerProvider.get();
  }

  @Override
  public RateAppController getRateAppController() {
    // First call builds the controller and its TimeToShowRate; later calls return the cached
    // object.
    return provideRateAppControllerProvider.get();
  }

  @Override
  public void inject(AppActivity activity) {
    // Returns nothing; the injected instance returned by injectAppActivity is discarded because
    // the fields are set on the passed object.
    injectAppActivity(activity);
  }

  /**
   * Sets seven members on the given activity and returns the same instance; the payment objects
   * come from memoized providers while the rest are fetched fresh from the dependencies on each
   * injection.
   */
  private AppActivity injectAppActivity(AppActivity instance) {
    AppActivity_MembersInjector.injectPaymentControllerUi(instance, providePaymentUiControllerProvider.get());
    AppActivity_MembersInjector.injectPaymentController(instance, providePaymentControllerProvider.get());
    // Read directly from the dependencies, not through providePayloadCollectorProvider; both paths
    // call the same method and fail on null the same way.
    AppActivity_MembersInjector.injectPayloadCollector(instance, Preconditions.checkNotNullFromComponent(appActivityDependencies.providePayloadCollector()));
    // The deeplink manager and push analytics binding have no provider field because nothing else
    // in the graph needs them.
    AppActivity_MembersInjector.injectDeeplinkManager(instance, Preconditions.checkNotNullFromComponent(appActivityDependencies.getDeeplinkManager()));
    AppActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(appActivityDependencies.provideEventsLogger()));
    AppActivity_MembersInjector.injectPushAnalyticsBinding(instance, Preconditions.checkNotNullFromComponent(appActivityDependencies.providePushAnalyticsBinding()));
    // A null result from any dependencies call above throws NullPointerException partway through,
    // leaving earlier members already set on the activity.
    AppActivity_MembersInjector.injectBottomNavigationMiddlewareFactory(instance, factoryProvider.get());
    return instance;
  }

  /**
   * Holds no state, so each factory() call can return a fresh instance.
   */
  private static final class Factory implements AppActivityComponent.Factory {
    @Override
    public AppActivityComponent create(AppActivityDependencies appActivityDependencies) {
      // Throws NullPointerException for a null argument before any provider is created.
      Preconditions.checkNotNull(appActivityDependencies);
      return new DaggerAppActivityComponent(appActivityDependencies);
    }
  }

  /**
   * Every adapter class below follows this shape: it keeps the dependencies reference and calls
   * the matching method on each get(), with no caching.
   */
  private static final class ApplicationProvider implements Provider<Application> {
    private final AppActivityDependencies appActivityDependencies;

    ApplicationProvider(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = appActivityDependencies;
    }

    @Override
    public Application get() {
      // checkNotNullFromComponent throws NullPointerException when the dependencies return null,
      // so the failure surfaces at first use rather than at component creation.
      return Preconditions.checkNotNullFromComponent(appActivityDependencies.provideApplication());
    }
  }

  private static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
    private final AppActivityDependencies appActivityDependencies;

    PreferencesManagerProvider(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = appActivityDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(appActivityDependencies.providePreferencesManager());
    }
  }

  /**
   * Used only by the payment controller factory, so it is called at most once, when that
   * controller is first built.
   */
  private static final class SubscriptionRepositoryProvider implements Provider<SubscriptionRepository> {
    private final AppActivityDependencies appActivityDependencies;

    SubscriptionRepositoryProvider(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = appActivityDependencies;
    }

    @Override
    public SubscriptionRepository get() {
      return Preconditions.checkNotNullFromComponent(appActivityDependencies.provideSubscriptionRepository());
    }
  }

  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final AppActivityDependencies appActivityDependencies;

    EventsLoggerProvider(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = appActivityDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(appActivityDependencies.provideEventsLogger());
    }
  }

  private static final class DbProviderFactoryProvider implements Provider<DbProviderFactory> {
    private final AppActivityDependencies appActivityDependencies;

    DbProviderFactoryProvider(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = appActivityDependencies;
    }

    @Override
    public DbProviderFactory get() {
      return Preconditions.checkNotNullFromComponent(appActivityDependencies.provideDbProviderFactory());
    }
  }

  /**
   * Shared by the payment controller, the show-rate repository and the rate-app controller; each
   * of their factories triggers its own call to the dependencies.
   */
  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final AppActivityDependencies appActivityDependencies;

    RemoteConfigUseCaseProvider(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = appActivityDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(appActivityDependencies.provideRemoteConfigUseCase());
    }
  }

  private static final class PackageAnalyserProvider implements Provider<PackageAnalyser> {
    private final AppActivityDependencies appActivityDependencies;

    PackageAnalyserProvider(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = appActivityDependencies;
    }

    @Override
    public PackageAnalyser get() {
      return Preconditions.checkNotNullFromComponent(appActivityDependencies.providePackageAnalyser());
    }
  }

  private static final class PayloadProviderProvider implements Provider<PayloadProvider> {
    private final AppActivityDependencies appActivityDependencies;

    PayloadProviderProvider(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = appActivityDependencies;
    }

    @Override
    public PayloadProvider get() {
      return Preconditions.checkNotNullFromComponent(appActivityDependencies.providePayloadProvider());
    }
  }

  /**
   * Same source as the activity's injected PayloadCollector, but reached through this provider
   * only inside the payment controller factory.
   */
  private static final class PayloadCollectorProvider implements Provider<PayloadCollector> {
    private final AppActivityDependencies appActivityDependencies;

    PayloadCollectorProvider(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = appActivityDependencies;
    }

    @Override
    public PayloadCollector get() {
      return Preconditions.checkNotNullFromComponent(appActivityDependencies.providePayloadCollector());
    }
  }

  /**
   * Feeds three consumers: the payment controller, the rate-app controller and the
   * bottom-navigation middleware.
   */
  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final AppActivityDependencies appActivityDependencies;

    UserInteractorProvider(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = appActivityDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(appActivityDependencies.provideUserInteractor());
    }
  }

  /**
   * Needed only for the show-rate repository, so it is first asked for when TimeToShowRate is
   * built.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AppActivityDependencies appActivityDependencies;

    ContextProvider(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = appActivityDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appActivityDependencies.provideContext());
    }
  }

  /**
   * Requested when the memoized TimeToShowRate is first created.
   */
  private static final class InstallDateStorageHelperProvider implements Provider<InstallDateStorageHelper> {
    private final AppActivityDependencies appActivityDependencies;

    InstallDateStorageHelperProvider(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = appActivityDependencies;
    }

    @Override
    public InstallDateStorageHelper get() {
      return Preconditions.checkNotNullFromComponent(appActivityDependencies.provideInstallDateStorageHelper());
    }
  }

  /**
   * Consumed only by the bottom-navigation middleware factory; it is called when that factory
   * builds a middleware, not when the component is created.
   */
  private static final class SubSessionFeatureProvider implements Provider<SubSessionFeature> {
    private final AppActivityDependencies appActivityDependencies;

    SubSessionFeatureProvider(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = appActivityDependencies;
    }

    @Override
    public SubSessionFeature get() {
      return Preconditions.checkNotNullFromComponent(appActivityDependencies.provideSubSessionFeature());
    }
  }
}

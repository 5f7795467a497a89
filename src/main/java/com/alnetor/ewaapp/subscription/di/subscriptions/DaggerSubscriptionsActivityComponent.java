/*
 * Builds and holds the object graph for the subscription activity from one
 * SubscriptionsActivityDependencies instance. External objects are reached through small Provider
 * classes that call the dependencies again on every get and reject a null result. The payment
 * controller, its UI wrapper, the presenter, the params provider and the two fragment builders are
 * wrapped in DoubleCheck, so each is made once per component. Callers go through factory().create,
 * which rejects null dependencies; the constructor then runs initialize, which assigns every
 * provider after the providers it takes. inject fills a SubscriptionActivity's fields, including a
 * DefaultFragmentFactory over both fragment builders, which receive this component itself as
 * input.
 */
package com.alnetor.ewaapp.subscription.di.subscriptions;

import android.app.Application;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.di.payment.PaymentControllerModule_ProvidePaymentControllerFactory;
import com.alnetor.ewaapp.subscription.di.payment.PaymentControllerModule_ProvidePaymentUiControllerFactory;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity;
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivityPresenter;
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Each create call yields a separate instance, and the DoubleCheck-wrapped objects are shared only
 * inside one instance, so two components give two payment controllers and two presenters.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSubscriptionsActivityComponent implements SubscriptionsActivityComponent {
  // Same object as this; it is what InstanceFactory wraps in initialize so the fragment builder
  // factories can receive the component.
  private final DaggerSubscriptionsActivityComponent subscriptionsActivityComponent = this;

  // Always returns this component; the builder factories take this Provider rather than the
  // component, so they can be set up inside initialize before anyone asks for a builder.
  private Provider<SubscriptionsActivityComponent> subscriptionsActivityComponentProvider;

  // Unscoped: each get calls provideRemoteConfigUseCase on the dependencies again, and nothing is
  // cached here.
  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  // Scoped through DoubleCheck, so the first get builds it from the remote config use case and
  // user interactor, and later gets return that same object.
  private Provider<SubscriptionsParamsProvider> provideSubscriptionsParamsProvider;

  // Built on the first get and reused after that, so repeated injections share one three-trials
  // builder even though setOfFragmentBuilderOf calls get each time.
  private Provider<FragmentBuilder<?>> provideThreeTrialsBuilderProvider;

  private Provider<FragmentBuilder<?>> provideChineseSubscriptionFragmentBuilderProvider;

  // Read directly by the provision methods and by injectSubscriptionActivity, which bypass the
  // provider fields and call the dependencies on each use.
  private final SubscriptionsActivityDependencies subscriptionsActivityDependencies;

  private Provider<Application> provideApplicationProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<DbProviderFactory> provideDbProviderFactoryProvider;

  private Provider<PackageAnalyser> providePackageAnalyserProvider;

  private Provider<PayloadProvider> providePayloadProvider;

  private Provider<PayloadCollector> providePayloadCollectorProvider;

  // One PaymentController per component; it is built on the first get from ten providers, which
  // are read at that moment and not during initialize.
  private Provider<PaymentController> providePaymentControllerProvider;

  // Wraps the scoped controller, so the UI controller and providePaymentController both lead back
  // to the same PaymentController.
  private Provider<PaymentControllerUi> providePaymentUiControllerProvider;

  private Provider<RemoteConfigHelper> provideRemoteConfigHelperProvider;

  // Handed to the activity as a Provider rather than as an instance, so the presenter is only
  // created when the activity first calls get, and then reused.
  private Provider<SubscriptionActivityPresenter> provideSubscriptionActivityPresenterProvider;

  // Stores the dependencies before initialize runs; every provision method reads provider fields
  // that stay null until initialize has assigned them.
  private DaggerSubscriptionsActivityComponent(
      com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependenciesParam) {
    this.subscriptionsActivityDependencies = subscriptionsActivityDependenciesParam;
    initialize(subscriptionsActivityDependenciesParam);

  }

  // Only way to get a component; each call returns a new Factory with no state, so all
  // configuration comes in through create.
  public static SubscriptionsActivityComponent.Factory factory() {
    return new Factory();
  }

  // ImmutableSet keeps insertion order, so the three-trials builder comes first; equal entries
  // collapse, so if both providers returned equal builders the set would hold one element.
  private Set<FragmentBuilder<?>> setOfFragmentBuilderOf() {
    return ImmutableSet.<FragmentBuilder<?>>of(provideThreeTrialsBuilderProvider.get(), provideChineseSubscriptionFragmentBuilderProvider.get());
  }

  // A new DefaultFragmentFactory is made on each call, but the builders inside it are the scoped
  // instances, so only the wrapper differs between injections.
  private DefaultFragmentFactory defaultFragmentFactory() {
    return new DefaultFragmentFactory(setOfFragmentBuilderOf());
  }

  // Order matters: each line may only pass providers that earlier lines have assigned, because the
  // factories store the provider references as they are at that moment. DoubleCheck.provider only
  // wraps a factory, so nothing is built yet.
  @SuppressWarnings("unchecked")
  private void initialize(
      final com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependenciesParam) {
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(subscriptionsActivityDependenciesParam);
    this.provideUserInteractorProvider = new UserInteractorProvider(subscriptionsActivityDependenciesParam);
    this.provideSubscriptionsParamsProvider = DoubleCheck.provider(SubscriptionsActivityModule_ProvideSubscriptionsParamsProviderFactory.create(provideRemoteConfigUseCaseProvider, provideUserInteractorProvider));
    this.provideApplicationProvider = new ApplicationProvider(subscriptionsActivityDependenciesParam);
    this.providePreferencesManagerProvider = new PreferencesManagerProvider(subscriptionsActivityDependenciesParam);
    this.provideSubscriptionRepositoryProvider = new SubscriptionRepositoryProvider(subscriptionsActivityDependenciesParam);
    this.provideEventsLoggerProvider = new EventsLoggerProvider(subscriptionsActivityDependenciesParam);
    this.provideDbProviderFactoryProvider = new DbProviderFactoryProvider(subscriptionsActivityDependenciesParam);
    this.providePackageAnalyserProvider = new PackageAnalyserProvider(subscriptionsActivityDependenciesParam);
    this.providePayloadProvider = new PayloadProviderProvider(subscriptionsActivityDependenciesParam);
    this.providePayloadCollectorProvider = new PayloadCollectorProvider(subscriptionsActivityDependenciesParam);
    this.providePaymentControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentControllerFactory.create(provideApplicationProvider, providePreferencesManagerProvider, provideSubscriptionRepositoryProvider, provideEventsLoggerProvider, provideDbProviderFactoryProvider, provideRemoteConfigUseCaseProvider, providePackageAnalyserProvider, providePayloadProvider, providePayloadCollectorProvider, provideUserInteractorProvider));
    this.providePaymentUiControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentUiControllerFactory.create(providePaymentControllerProvider));
    this.provideRemoteConfigHelperProvider = new RemoteConfigHelperProvider(subscriptionsActivityDependenciesParam);
    this.provideSubscriptionActivityPresenterProvider = DoubleCheck.provider(SubscriptionsActivityModule_ProvideSubscriptionActivityPresenterFactory.create(provideRemoteConfigHelperProvider));
    this.subscriptionsActivityComponentProvider = InstanceFactory.create(subscriptionsActivityComponent);
    this.provideThreeTrialsBuilderProvider = DoubleCheck.provider(SubscriptionsActivityModule_ProvideThreeTrialsBuilderFactory.create(subscriptionsActivityComponentProvider));
    this.provideChineseSubscriptionFragmentBuilderProvider = DoubleCheck.provider(SubscriptionsActivityModule_ProvideChineseSubscriptionFragmentBuilderFactory.create(subscriptionsActivityComponentProvider));
  }

  // The first call builds the params provider; later calls return that same object.
  @Override
  public SubscriptionsParamsProvider provideSubscriptionsParamsProvider() {
    return provideSubscriptionsParamsProvider.get();
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    // checkNotNullFromComponent throws a NullPointerException if the dependencies return null; no
    // caching here, so each call reaches the dependencies again.
    return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideRemoteConfigUseCase());
  }

  @Override
  public EventsLogger provideEventsLogger() {
    return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideEventsLogger());
  }

  @Override
  public PreferencesManager providePreferencesManager() {
    return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.providePreferencesManager());
  }

  @Override
  public PayloadProvider providePayloadProvider() {
    return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.providePayloadProvider());
  }

  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideL10nResourcesProvider());
  }

  @Override
  public UserInteractor provideUserInteractor() {
    return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideUserInteractor());
  }

  // Returns the scoped controller, the same object the activity's PaymentControllerUi was built
  // around.
  @Override
  public PaymentController providePaymentController() {
    return providePaymentControllerProvider.get();
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideErrorHandler());
  }

  @Override
  public PackageAnalyser providePackageAnalyser() {
    return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.providePackageAnalyser());
  }

  @Override
  public PayloadCollector providePayloadCollector() {
    return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.providePayloadCollector());
  }

  @Override
  public RemoteConfigHelper provideRemoteConfigHelper() {
    return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideRemoteConfigHelper());
  }

  // Fills fields on the given activity and returns nothing; calling it twice injects the scoped
  // objects again but a fresh fragment factory.
  @Override
  public void inject(SubscriptionActivity subscriptionActivity) {
    injectSubscriptionActivity(subscriptionActivity);
  }

  // Sets the UI controller, preferences, sale interactor, events logger, presenter provider and
  // fragment factory in that order. The sale interactor has no provider field and comes straight
  // from the dependencies, null-checked, on every injection.
  private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
    SubscriptionActivity_MembersInjector.injectPaymentControllerUi(instance, providePaymentUiControllerProvider.get());
    SubscriptionActivity_MembersInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.providePreferencesManager()));
    SubscriptionActivity_MembersInjector.injectSaleInteractor(instance, Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideSaleInteractor()));
    SubscriptionActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideEventsLogger()));
    SubscriptionActivity_MembersInjector.injectPresenterProvider(instance, provideSubscriptionActivityPresenterProvider);
    // Each injection builds its own DefaultFragmentFactory holding the two scoped builders.
    SubscriptionActivity_MembersInjector.injectFragmentfactory(instance, defaultFragmentFactory());
    return instance;
  }

  // Rejects null dependencies up front, so the constructor and every provider class below always
  // hold a non-null dependencies reference.
  private static final class Factory implements SubscriptionsActivityComponent.Factory {
    @Override
    public SubscriptionsActivityComponent create(
        com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies) {
      Preconditions.checkNotNull(subscriptionsActivityDependencies);
      return new DaggerSubscriptionsActivityComponent(subscriptionsActivityDependencies);
    }
  }

  // Each of these Provider classes holds the dependencies and forwards get to one of their methods
  // with a null check; they cache nothing, so each get is a fresh call. This one feeds the params
  // provider and the payment controller.
  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies;

    RemoteConfigUseCaseProvider(
        com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies) {
      this.subscriptionsActivityDependencies = subscriptionsActivityDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideRemoteConfigUseCase());
    }
  }

  // Read by both the params provider and the payment controller, each of which calls get on it
  // when it is first built.
  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies;

    UserInteractorProvider(
        com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies) {
      this.subscriptionsActivityDependencies = subscriptionsActivityDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideUserInteractor());
    }
  }

  // Only the payment controller factory takes this one.
  private static final class ApplicationProvider implements Provider<Application> {
    private final com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies;

    ApplicationProvider(
        com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies) {
      this.subscriptionsActivityDependencies = subscriptionsActivityDependencies;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideApplication());
    }
  }

  // Only the payment controller uses it; providePreferencesManager and the activity's
  // PreferencesManager injection call the dependencies directly instead.
  private static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
    private final com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies;

    PreferencesManagerProvider(
        com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies) {
      this.subscriptionsActivityDependencies = subscriptionsActivityDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.providePreferencesManager());
    }
  }

  // Only the payment controller factory takes the subscription repository.
  private static final class SubscriptionRepositoryProvider implements Provider<SubscriptionRepository> {
    private final com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies;

    SubscriptionRepositoryProvider(
        com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies) {
      this.subscriptionsActivityDependencies = subscriptionsActivityDependencies;
    }

    @Override
    public SubscriptionRepository get() {
      return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideSubscriptionRepository());
    }
  }

  // Feeds the payment controller; the provision method and the activity's logger injection bypass
  // it and call the dependencies themselves.
  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies;

    EventsLoggerProvider(
        com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies) {
      this.subscriptionsActivityDependencies = subscriptionsActivityDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideEventsLogger());
    }
  }

  // Only the payment controller factory reads this.
  private static final class DbProviderFactoryProvider implements Provider<DbProviderFactory> {
    private final com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies;

    DbProviderFactoryProvider(
        com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies) {
      this.subscriptionsActivityDependencies = subscriptionsActivityDependencies;
    }

    @Override
    public DbProviderFactory get() {
      return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideDbProviderFactory());
    }
  }

  // Feeds the payment controller; providePackageAnalyser calls the dependencies directly.
  private static final class PackageAnalyserProvider implements Provider<PackageAnalyser> {
    private final com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies;

    PackageAnalyserProvider(
        com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies) {
      this.subscriptionsActivityDependencies = subscriptionsActivityDependencies;
    }

    @Override
    public PackageAnalyser get() {
      return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.providePackageAnalyser());
    }
  }

  // Feeds the payment controller; providePayloadProvider calls the dependencies directly.
  private static final class PayloadProviderProvider implements Provider<PayloadProvider> {
    private final com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies;

    PayloadProviderProvider(
        com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies) {
      this.subscriptionsActivityDependencies = subscriptionsActivityDependencies;
    }

    @Override
    public PayloadProvider get() {
      return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.providePayloadProvider());
    }
  }

  // Feeds the payment controller; providePayloadCollector calls the dependencies directly.
  private static final class PayloadCollectorProvider implements Provider<PayloadCollector> {
    private final com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies;

    PayloadCollectorProvider(
        com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies) {
      this.subscriptionsActivityDependencies = subscriptionsActivityDependencies;
    }

    @Override
    public PayloadCollector get() {
      return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.providePayloadCollector());
    }
  }

  // Feeds only the presenter factory; provideRemoteConfigHelper calls the dependencies directly.
  private static final class RemoteConfigHelperProvider implements Provider<RemoteConfigHelper> {
    private final com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies;

    RemoteConfigHelperProvider(
        com.alnetor.ewaapp.subscription.di.subscriptions.SubscriptionsActivityDependencies subscriptionsActivityDependencies) {
      this.subscriptionsActivityDependencies = subscriptionsActivityDependencies;
    }

    @Override
    public RemoteConfigHelper get() {
      return Preconditions.checkNotNullFromComponent(subscriptionsActivityDependencies.provideRemoteConfigHelper());
    }
  }
}

/*
 * Assembles the sale screen's objects from a SaleDependencies object that the caller supplies
 * through factory().create. The constructor wires two kinds of providers. Thin adapters fetch an
 * external object from the dependencies on every request. DoubleCheck holders build the payment
 * controller, its UI controller, the sale fragment builder and the activity presenter lazily, once
 * per component. The exposed provide methods and inject(SaleActivity) draw on both kinds, so
 * fetched objects may differ between calls while the held ones are shared for the component's
 * life. A null returned by the dependencies surfaces as a NullPointerException at the point of
 * use.
 */
package com.alnetor.ewaapp.sales.di;

import android.app.Application;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.sales.presentation.container.SaleActivity;
import com.alnetor.ewaapp.sales.presentation.container.SaleActivityPresenter;
import com.alnetor.ewaapp.sales.presentation.container.SaleActivityPresenter_Factory;
import com.alnetor.ewaapp.sales.presentation.container.SaleActivity_MembersInjector;
import com.alnetor.ewaapp.subscription.di.payment.PaymentControllerModule_ProvidePaymentControllerFactory;
import com.alnetor.ewaapp.subscription.di.payment.PaymentControllerModule_ProvidePaymentUiControllerFactory;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DaggerSaleComponent implements SaleComponent {
  /**
   * These provider fields are not final. They are assigned only in initialize, which the
   * constructor runs, so all of them are set before any public method can be reached.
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

  private Provider<PaymentController> providePaymentControllerProvider;

  private Provider<PaymentControllerUi> providePaymentUiControllerProvider;

  private Provider<SaleComponent> saleComponentProvider;

  private Provider<FragmentBuilder<?>> provideSaleFragmentBuilderProvider;

  private Provider<SaleActivityPresenter> saleActivityPresenterProvider;

  /**
   * Field initializers run before the constructor body, so this self-reference already exists when
   * initialize passes it to InstanceFactory for the fragment builder.
   */
  private final DaggerSaleComponent saleComponent = this;

  /**
   * Source of every object not built here. The provide methods, injectSaleActivity and each
   * adapter call into it afresh on every request.
   */
  private final SaleDependencies saleDependencies;

  /**
   * Private; it is reached only through Factory.create, which has already rejected a null
   * argument.
   */
  private DaggerSaleComponent(SaleDependencies saleDependenciesParam) {

    this.saleDependencies = saleDependenciesParam;
    // initialize reads the parameter rather than the field. The field is kept for the provide
    // methods and for injection, which run later.
    initialize(saleDependenciesParam);
  }

  public static SaleComponent.Factory factory() {
    return new DaggerSaleComponent.Factory();
  }

  /**
   * Builds a new one-element immutable set on each call. The builder inside is the same object
   * every time because its provider is DoubleCheck-wrapped. The first call is what makes
   * SaleModule create the builder from this component.
   */
  private Set<FragmentBuilder<?>> setOfFragmentBuilderOf() {
    return ImmutableSet.<FragmentBuilder<?>>of(provideSaleFragmentBuilderProvider.get());
  }

  /**
   * Each call gives a new DefaultFragmentFactory, so every injected SaleActivity gets its own
   * factory over the one shared builder.
   */
  private DefaultFragmentFactory defaultFragmentFactory() {
    return new DefaultFragmentFactory(setOfFragmentBuilderOf());
  }

  /**
   * Order matters. Each create call stores provider fields assigned above it, so moving a line
   * below one of its users would hand the factory a still-null provider. No object is built here,
   * because DoubleCheck delays construction until the first get.
   */
  private void initialize(final SaleDependencies saleDependenciesParam) {
    // The ten adapters below only keep the dependencies reference and fetch their object at each
    // get.
    this.provideApplicationProvider = new ApplicationProvider(saleDependenciesParam);
    this.providePreferencesManagerProvider = new PreferencesManagerProvider(saleDependenciesParam);
    this.provideSubscriptionRepositoryProvider = new SubscriptionRepositoryProvider(saleDependenciesParam);
    this.provideEventsLoggerProvider = new EventsLoggerProvider(saleDependenciesParam);
    this.provideDbProviderFactoryProvider = new DbProviderFactoryProvider(saleDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(saleDependenciesParam);
    this.providePackageAnalyserProvider = new PackageAnalyserProvider(saleDependenciesParam);
    this.providePayloadProvider = new PayloadProviderProvider(saleDependenciesParam);
    this.providePayloadCollectorProvider = new PayloadCollectorProvider(saleDependenciesParam);
    this.provideUserInteractorProvider = new UserInteractorProvider(saleDependenciesParam);
    // The payment controller is lazy and single per component. The first get feeds the module
    // values from all ten adapters. Later gets, including providePaymentController and the UI
    // controller, return that same instance.
    this.providePaymentControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentControllerFactory.create(provideApplicationProvider, providePreferencesManagerProvider, provideSubscriptionRepositoryProvider, provideEventsLoggerProvider, provideDbProviderFactoryProvider, provideRemoteConfigUseCaseProvider, providePackageAnalyserProvider, providePayloadProvider, providePayloadCollectorProvider, provideUserInteractorProvider));
    // Because it depends on the scoped provider above, the UI controller wraps the same
    // PaymentController. The UI controller itself is also built only once.
    this.providePaymentUiControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentUiControllerFactory.create(providePaymentControllerProvider));
    // Lets the fragment builder depend on this component. The cycle causes no recursion during
    // construction, because the builder's get is only called later, from setOfFragmentBuilderOf.
    this.saleComponentProvider = InstanceFactory.create(saleComponent);
    // One FragmentBuilder per component, created on the first request.
    this.provideSaleFragmentBuilderProvider = DoubleCheck.provider(SaleModule_ProvideSaleFragmentBuilderFactory.create(saleComponentProvider));
    // One presenter per component, so every SaleActivity injected through the same component
    // receives the same presenter object.
    this.saleActivityPresenterProvider = DoubleCheck.provider(SaleActivityPresenter_Factory.create());
  }

  /**
   * Like the other pass-through methods below, this is not cached. Each call asks the dependencies
   * again and throws NullPointerException if they return null.
   */
  @Override
  public SaleInteractor provideSaleInteractor() {
    return Preconditions.checkNotNullFromComponent(saleDependencies.provideSaleInteractor());
  }

  /**
   * Unlike its neighbours, this is served from the scoped provider. Callers therefore share the
   * controller that the injected PaymentControllerUi also wraps.
   */
  @Override
  public PaymentController providePaymentController() {
    return providePaymentControllerProvider.get();
  }

  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(saleDependencies.provideL10nResourcesProvider());
  }

  @Override
  public PackageAnalyser providePackageAnalyser() {
    return Preconditions.checkNotNullFromComponent(saleDependencies.providePackageAnalyser());
  }

  @Override
  public EventsLogger provideEventsLogger() {
    return Preconditions.checkNotNullFromComponent(saleDependencies.provideEventsLogger());
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return Preconditions.checkNotNullFromComponent(saleDependencies.provideErrorHandler());
  }

  @Override
  public PayloadCollector providePayloadCollector() {
    return Preconditions.checkNotNullFromComponent(saleDependencies.providePayloadCollector());
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return Preconditions.checkNotNullFromComponent(saleDependencies.provideRemoteConfigUseCase());
  }

  @Override
  public void inject(SaleActivity activity) {
    injectSaleActivity(activity);
  }

  /**
   * The first call of the first step builds the PaymentController, pulling all ten adapter values.
   * The events logger and preferences manager come straight from the dependencies. The fragment
   * factory is new per call, while the presenter is shared. A null at any step throws and leaves
   * the earlier fields already set on the activity.
   */
  private SaleActivity injectSaleActivity(SaleActivity instance) {
    SaleActivity_MembersInjector.injectPaymentControllerUi(instance, providePaymentUiControllerProvider.get());
    SaleActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(saleDependencies.provideEventsLogger()));
    SaleActivity_MembersInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(saleDependencies.providePreferencesManager()));
    SaleActivity_MembersInjector.injectFragmentFactory(instance, defaultFragmentFactory());
    SaleActivity_MembersInjector.injectPresenter(instance, saleActivityPresenterProvider.get());
    return instance;
  }

  /**
   * The only way to construct the component. It rejects null dependencies up front, so no adapter
   * ever holds a null reference.
   */
  private static final class Factory implements SaleComponent.Factory {
    @Override
    public SaleComponent create(SaleDependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerSaleComponent(dependencies);
    }
  }

  /**
   * Every nested adapter works the same way. It holds the dependencies, calls the matching method
   * on each get and throws if the result is null. Nothing is cached, so repeated gets return
   * whatever the dependencies hand back each time.
   */
  private static final class ApplicationProvider implements Provider<Application> {
    private final SaleDependencies saleDependencies;

    ApplicationProvider(SaleDependencies saleDependencies) {
      this.saleDependencies = saleDependencies;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(saleDependencies.provideApplication());
    }
  }

  private static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
    private final SaleDependencies saleDependencies;

    PreferencesManagerProvider(SaleDependencies saleDependencies) {
      this.saleDependencies = saleDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(saleDependencies.providePreferencesManager());
    }
  }

  private static final class SubscriptionRepositoryProvider implements Provider<SubscriptionRepository> {
    private final SaleDependencies saleDependencies;

    SubscriptionRepositoryProvider(SaleDependencies saleDependencies) {
      this.saleDependencies = saleDependencies;
    }

    @Override
    public SubscriptionRepository get() {
      return Preconditions.checkNotNullFromComponent(saleDependencies.provideSubscriptionRepository());
    }
  }

  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final SaleDependencies saleDependencies;

    EventsLoggerProvider(SaleDependencies saleDependencies) {
      this.saleDependencies = saleDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(saleDependencies.provideEventsLogger());
    }
  }

  private static final class DbProviderFactoryProvider implements Provider<DbProviderFactory> {
    private final SaleDependencies saleDependencies;

    DbProviderFactoryProvider(SaleDependencies saleDependencies) {
      this.saleDependencies = saleDependencies;
    }

    @Override
    public DbProviderFactory get() {
      return Preconditions.checkNotNullFromComponent(saleDependencies.provideDbProviderFactory());
    }
  }

  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final SaleDependencies saleDependencies;

    RemoteConfigUseCaseProvider(SaleDependencies saleDependencies) {
      this.saleDependencies = saleDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(saleDependencies.provideRemoteConfigUseCase());
    }
  }

  private static final class PackageAnalyserProvider implements Provider<PackageAnalyser> {
    private final SaleDependencies saleDependencies;

    PackageAnalyserProvider(SaleDependencies saleDependencies) {
      this.saleDependencies = saleDependencies;
    }

    @Override
    public PackageAnalyser get() {
      return Preconditions.checkNotNullFromComponent(saleDependencies.providePackageAnalyser());
    }
  }

  private static final class PayloadProviderProvider implements Provider<PayloadProvider> {
    private final SaleDependencies saleDependencies;

    PayloadProviderProvider(SaleDependencies saleDependencies) {
      this.saleDependencies = saleDependencies;
    }

    @Override
    public PayloadProvider get() {
      return Preconditions.checkNotNullFromComponent(saleDependencies.providePayloadProvider());
    }
  }

  private static final class PayloadCollectorProvider implements Provider<PayloadCollector> {
    private final SaleDependencies saleDependencies;

    PayloadCollectorProvider(SaleDependencies saleDependencies) {
      this.saleDependencies = saleDependencies;
    }

    @Override
    public PayloadCollector get() {
      return Preconditions.checkNotNullFromComponent(saleDependencies.providePayloadCollector());
    }
  }

  /**
   * Read only by the payment controller factory, so its get runs when that controller is first
   * built.
   */
  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final SaleDependencies saleDependencies;

    UserInteractorProvider(SaleDependencies saleDependencies) {
      this.saleDependencies = saleDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(saleDependencies.provideUserInteractor());
    }
  }
}

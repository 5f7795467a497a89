/*
 * Wires a sale fragment's dependencies. The static factory() returns a Factory whose create()
 * builds a component around one SaleFragmentDependencies. The constructor runs initialize(), which
 * wraps each dependency method in a small Provider adapter and feeds all eight adapters into one
 * memoized SalePresenter provider. inject() then sets the fragment's events logger and presenter.
 * Every fragment injected through the same component instance receives the same presenter.
 */
package com.alnetor.ewaapp.sales.presentation.sale.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.sales.presentation.sale.SaleFragment;
import com.alnetor.ewaapp.sales.presentation.sale.SaleFragment_MembersInjector;
import com.alnetor.ewaapp.sales.presentation.sale.SalePresenter;
import com.alnetor.ewaapp.sales.presentation.sale.SalePresenter_Factory;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSaleFragmentComponent implements SaleFragmentComponent {
  private final SaleFragmentDependencies saleFragmentDependencies;

  private final DaggerSaleFragmentComponent saleFragmentComponent = this;

  /**
   * The adapter providers keep no value of their own, so each get() calls the matching
   * SaleFragmentDependencies method again.
   */
  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<PaymentController> providePaymentControllerProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<PackageAnalyser> providePackageAnalyserProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<PayloadCollector> providePayloadCollectorProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  /**
   * Wrapped in DoubleCheck: the first get() builds the presenter and later calls on this component
   * return that same instance.
   */
  private Provider<SalePresenter> salePresenterProvider;

  /**
   * The dependencies field is set before initialize() runs; injectSaleFragment later reads it
   * directly to get the events logger.
   */
  private DaggerSaleFragmentComponent(SaleFragmentDependencies saleFragmentDependencies) {
    this.saleFragmentDependencies = saleFragmentDependencies;

    initialize(saleFragmentDependencies);
  }

  /**
   * Each call returns a new Factory. Each create() on it yields a separate component with its own
   * presenter.
   */
  public static SaleFragmentComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The adapters must exist before SalePresenter_Factory.create receives them, which is why they
   * are assigned first. The argument order must match that method's parameters.
   */
  private void initialize(final SaleFragmentDependencies saleFragmentDependencies) {
    this.provideSaleInteractorProvider = new SaleInteractorDependencyProvider(saleFragmentDependencies);
    this.providePaymentControllerProvider = new PaymentControllerDependencyProvider(saleFragmentDependencies);
    this.provideL10nResourcesProvider = new L10nResourcesDependencyProvider(saleFragmentDependencies);
    this.providePackageAnalyserProvider = new PackageAnalyserDependencyProvider(saleFragmentDependencies);
    this.provideErrorHandlerProvider = new ErrorHandlerDependencyProvider(saleFragmentDependencies);
    this.provideEventsLoggerProvider = new EventsLoggerDependencyProvider(saleFragmentDependencies);
    this.providePayloadCollectorProvider = new PayloadCollectorDependencyProvider(saleFragmentDependencies);
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseDependencyProvider(saleFragmentDependencies);
    // DoubleCheck gives lazy, thread-safe single creation. The presenter is built on first
    // request, not here.
    this.salePresenterProvider = DoubleCheck.provider(SalePresenter_Factory.create(provideSaleInteractorProvider, providePaymentControllerProvider, provideL10nResourcesProvider, providePackageAnalyserProvider, provideErrorHandlerProvider, provideEventsLoggerProvider, providePayloadCollectorProvider, provideRemoteConfigUseCaseProvider));
  }

  @Override
  public void inject(SaleFragment saleFragment) {
    // The instance returned by injectSaleFragment is ignored; injection works by setting the
    // fragment's members.
    injectSaleFragment(saleFragment);
  }

  private SaleFragment injectSaleFragment(SaleFragment instance) {
    // The logger comes straight from the dependencies rather than through
    // provideEventsLoggerProvider, with the same null check. A null return throws
    // NullPointerException before the presenter is set.
    SaleFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(saleFragmentDependencies.provideEventsLogger()));
    // On the first inject this get() builds the presenter. Its constructor inputs are pulled
    // through the adapters, so any null dependency fails here.
    SaleFragment_MembersInjector.injectPresenter(instance, salePresenterProvider.get());
    return instance;
  }

  /**
   * Validates the dependencies and builds the component.
   */
  private static final class Factory implements SaleFragmentComponent.Factory {
    @Override
    public SaleFragmentComponent create(SaleFragmentDependencies saleFragmentComponent) {
      // A null argument is rejected at once, instead of failing later on the first provider get().
      Preconditions.checkNotNull(saleFragmentComponent);
      return new DaggerSaleFragmentComponent(saleFragmentComponent);
    }
  }

  /**
   * Adapts provideSaleInteractor() to a Provider. The other seven adapters below follow the same
   * pattern for their own dependency method.
   */
  private static final class SaleInteractorDependencyProvider implements Provider<SaleInteractor> {
    private final SaleFragmentDependencies saleFragmentDependencies;

    SaleInteractorDependencyProvider(SaleFragmentDependencies saleFragmentDependencies) {
      this.saleFragmentDependencies = saleFragmentDependencies;
    }

    @Override
    public SaleInteractor get() {
      // checkNotNullFromComponent throws NullPointerException if the dependency method returns
      // null, and otherwise returns its result unchanged.
      return Preconditions.checkNotNullFromComponent(saleFragmentDependencies.provideSaleInteractor());
    }
  }

  private static final class PaymentControllerDependencyProvider implements Provider<PaymentController> {
    private final SaleFragmentDependencies saleFragmentDependencies;

    PaymentControllerDependencyProvider(SaleFragmentDependencies saleFragmentDependencies) {
      this.saleFragmentDependencies = saleFragmentDependencies;
    }

    @Override
    public PaymentController get() {
      return Preconditions.checkNotNullFromComponent(saleFragmentDependencies.providePaymentController());
    }
  }

  private static final class L10nResourcesDependencyProvider implements Provider<L10nResourcesProvider> {
    private final SaleFragmentDependencies saleFragmentDependencies;

    L10nResourcesDependencyProvider(SaleFragmentDependencies saleFragmentDependencies) {
      this.saleFragmentDependencies = saleFragmentDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
      return Preconditions.checkNotNullFromComponent(saleFragmentDependencies.provideL10nResourcesProvider());
    }
  }

  private static final class PackageAnalyserDependencyProvider implements Provider<PackageAnalyser> {
    private final SaleFragmentDependencies saleFragmentDependencies;

    PackageAnalyserDependencyProvider(SaleFragmentDependencies saleFragmentDependencies) {
      this.saleFragmentDependencies = saleFragmentDependencies;
    }

    @Override
    public PackageAnalyser get() {
      return Preconditions.checkNotNullFromComponent(saleFragmentDependencies.providePackageAnalyser());
    }
  }

  private static final class ErrorHandlerDependencyProvider implements Provider<ErrorHandler> {
    private final SaleFragmentDependencies saleFragmentDependencies;

    ErrorHandlerDependencyProvider(SaleFragmentDependencies saleFragmentDependencies) {
      this.saleFragmentDependencies = saleFragmentDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(saleFragmentDependencies.provideErrorHandler());
    }
  }

  private static final class EventsLoggerDependencyProvider implements Provider<EventsLogger> {
    private final SaleFragmentDependencies saleFragmentDependencies;

    EventsLoggerDependencyProvider(SaleFragmentDependencies saleFragmentDependencies) {
      this.saleFragmentDependencies = saleFragmentDependencies;
    }

    @Override
    public EventsLogger get() {
      // This adapter feeds only the presenter's constructor; the fragment's own logger is fetched
      // separately in injectSaleFragment.
      return Preconditions.checkNotNullFromComponent(saleFragmentDependencies.provideEventsLogger());
    }
  }

  private static final class PayloadCollectorDependencyProvider implements Provider<PayloadCollector> {
    private final SaleFragmentDependencies saleFragmentDependencies;

    PayloadCollectorDependencyProvider(SaleFragmentDependencies saleFragmentDependencies) {
      this.saleFragmentDependencies = saleFragmentDependencies;
    }

    @Override
    public PayloadCollector get() {
      return Preconditions.checkNotNullFromComponent(saleFragmentDependencies.providePayloadCollector());
    }
  }

  private static final class RemoteConfigUseCaseDependencyProvider implements Provider<RemoteConfigUseCase> {
    private final SaleFragmentDependencies saleFragmentDependencies;

    RemoteConfigUseCaseDependencyProvider(SaleFragmentDependencies saleFragmentDependencies) {
      this.saleFragmentDependencies = saleFragmentDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      // The remote config use case is the last presenter input, so it is passed last to
      // SalePresenter_Factory.create.
      return Preconditions.checkNotNullFromComponent(saleFragmentDependencies.provideRemoteConfigUseCase());
    }
  }
}

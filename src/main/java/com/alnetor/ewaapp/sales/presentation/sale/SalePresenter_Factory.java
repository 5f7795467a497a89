/*
 * Dagger factory that builds a SalePresenter from eight dependencies, each supplied by its own
 * provider. get() resolves all eight providers at the moment of the call and passes the results to
 * newInstance, which calls the presenter's constructor. create() wraps a set of providers in a new
 * factory. newInstance can also be called directly with ready-made objects, skipping the
 * providers.
 */
package com.alnetor.ewaapp.sales.presentation.sale;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalePresenter_Factory implements Factory<SalePresenter> {
  /**
   * The providers are stored unresolved, so building this factory does not create any of the
   * presenter's dependencies; they are created on each get() call.
   */
  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<PackageAnalyser> packageAnalyserProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<PayloadCollector> payloadCollectorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  /**
   * The constructor only stores the eight providers. Their order here, in create() and in
   * newInstance must follow the SalePresenter constructor's parameter order.
   */
  public SalePresenter_Factory(Provider<SaleInteractor> saleInteractorProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<PackageAnalyser> packageAnalyserProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<PayloadCollector> payloadCollectorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.saleInteractorProvider = saleInteractorProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.packageAnalyserProvider = packageAnalyserProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.payloadCollectorProvider = payloadCollectorProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public SalePresenter get() {
    // Every get() resolves all eight providers again and returns a new SalePresenter. Whether the
    // dependencies are shared between presenters depends on each provider's scope.
    return newInstance(saleInteractorProvider.get(), paymentControllerProvider.get(), l10nResourcesProvider.get(), packageAnalyserProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), payloadCollectorProvider.get(), remoteConfigUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the no-argument factory that keeps one shared
   * instance, because each set of providers needs its own factory.
   */
  public static SalePresenter_Factory create(Provider<SaleInteractor> saleInteractorProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<PackageAnalyser> packageAnalyserProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<PayloadCollector> payloadCollectorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new SalePresenter_Factory(saleInteractorProvider, paymentControllerProvider, l10nResourcesProvider, packageAnalyserProvider, errorHandlerProvider, eventsLoggerProvider, payloadCollectorProvider, remoteConfigUseCaseProvider);
  }

  /**
   * Here l10nResourcesProvider is the L10nResourcesProvider object itself, not a Dagger Provider;
   * the name matches the field that wraps it in get().
   */
  public static SalePresenter newInstance(SaleInteractor saleInteractor,
      PaymentController paymentController, L10nResourcesProvider l10nResourcesProvider,
      PackageAnalyser packageAnalyser, ErrorHandler errorHandler, EventsLogger eventsLogger,
      PayloadCollector payloadCollector, RemoteConfigUseCase remoteConfigUseCase) {
    return new SalePresenter(saleInteractor, paymentController, l10nResourcesProvider, packageAnalyser, errorHandler, eventsLogger, payloadCollector, remoteConfigUseCase);
  }
}

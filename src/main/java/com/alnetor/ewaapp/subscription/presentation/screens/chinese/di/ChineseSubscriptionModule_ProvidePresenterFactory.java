/*
 * Supplies the SubscriptionsPresenter binding to Dagger by forwarding nine dependencies to
 * ChineseSubscriptionModule.providePresenter. The dependencies arrive as Providers when the
 * factory is built and are resolved only inside get, so constructing the factory creates none of
 * them. Each get pulls one value from every provider and passes them, in parameter order, to the
 * static providePresenter, which rejects a null result from the module method. The static create
 * and providePresenter give callers the factory, or a presenter built from values they already
 * hold, without going through an instance.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.chinese.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.presentation.screens.base.SubscriptionsPresenter;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChineseSubscriptionModule_ProvidePresenterFactory implements Factory<SubscriptionsPresenter> {
  /**
   * The factory stores providers, not values, so each get resolves them again; how each binding is
   * scoped decides whether that returns a shared object or a new one.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  /**
   * Unlike the other fields, this one is named after the dependency type with no Provider suffix,
   * but it still holds a Provider that get calls.
   */
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<PackageAnalyser> packageAnalyserProvider;

  private final Provider<PayloadCollector> payloadCollectorProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  /**
   * Only stores the providers and checks none of them for null, so a null provider shows up as a
   * NullPointerException at the first get.
   */
  public ChineseSubscriptionModule_ProvidePresenterFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<PackageAnalyser> packageAnalyserProvider,
      Provider<PayloadCollector> payloadCollectorProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.packageAnalyserProvider = packageAnalyserProvider;
    this.payloadCollectorProvider = payloadCollectorProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  /**
   * Nothing is cached: every call resolves all nine providers left to right and runs the module
   * method again, and an exception from any provider ends the call before the presenter is built.
   */
  @Override
  public SubscriptionsPresenter get() {
    return providePresenter(userInteractorProvider.get(), paymentControllerProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), remoteConfigUseCaseProvider.get(), l10nResourcesProvider.get(), packageAnalyserProvider.get(), payloadCollectorProvider.get(), remoteConfigHelperProvider.get());
  }

  public static ChineseSubscriptionModule_ProvidePresenterFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<PackageAnalyser> packageAnalyserProvider,
      Provider<PayloadCollector> payloadCollectorProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new ChineseSubscriptionModule_ProvidePresenterFactory(userInteractorProvider, paymentControllerProvider, errorHandlerProvider, eventsLoggerProvider, remoteConfigUseCaseProvider, l10nResourcesProvider, packageAnalyserProvider, payloadCollectorProvider, remoteConfigHelperProvider);
  }

  /**
   * The arguments go to the module method unchanged and in the same order, so this path and get
   * build presenters the same way.
   */
  public static SubscriptionsPresenter providePresenter(UserInteractor userInteractor,
      PaymentController paymentController, ErrorHandler errorHandler, EventsLogger eventsLogger,
      RemoteConfigUseCase remoteConfigUseCase, L10nResourcesProvider l10nResourcesProvider,
      PackageAnalyser packageAnalyser, PayloadCollector payloadCollector,
      RemoteConfigHelper remoteConfigHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(ChineseSubscriptionModule.providePresenter(userInteractor, paymentController, errorHandler, eventsLogger, remoteConfigUseCase, l10nResourcesProvider, packageAnalyser, payloadCollector, remoteConfigHelper));
  }
}

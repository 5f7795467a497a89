/*
 * Supplies PaymentController by passing ten dependencies to
 * PaymentControllerModule.providePaymentController: the Application, preferences, subscription
 * repository, events logger, database provider factory, remote config, package analyser, payload
 * provider and collector, and user interactor. The class only stores Providers, so nothing is
 * resolved until get(). get() pulls one value from each provider in that fixed order and calls the
 * static providePaymentController, which forwards the values unchanged. A null result from the
 * module is rejected with an exception rather than returned.
 */
package com.alnetor.ewaapp.subscription.di.payment;

import android.app.Application;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentControllerModule_ProvidePaymentControllerFactory implements Factory<PaymentController> {
  private final Provider<Application> applicationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<PackageAnalyser> packageAnalyserProvider;

  /**
   * Despite its name, this field is a Provider wrapping a PayloadProvider; get() is needed to
   * reach the PayloadProvider itself.
   */
  private final Provider<PayloadProvider> payloadProvider;

  private final Provider<PayloadCollector> payloadCollectorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public PaymentControllerModule_ProvidePaymentControllerFactory(
      Provider<Application> applicationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PackageAnalyser> packageAnalyserProvider, Provider<PayloadProvider> payloadProvider,
      Provider<PayloadCollector> payloadCollectorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.packageAnalyserProvider = packageAnalyserProvider;
    this.payloadProvider = payloadProvider;
    this.payloadCollectorProvider = payloadCollectorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public PaymentController get() {
    // The providers are read in parameter order. If any of them builds its value lazily, that work
    // happens here, once per get() call.
    return providePaymentController(applicationProvider.get(), preferencesManagerProvider.get(), subscriptionRepositoryProvider.get(), eventsLoggerProvider.get(), dbProviderFactoryProvider.get(), remoteConfigUseCaseProvider.get(), packageAnalyserProvider.get(), payloadProvider.get(), payloadCollectorProvider.get(), userInteractorProvider.get());
  }

  /**
   * Each of the ten parameters has a distinct type, so a swapped argument fails to compile instead
   * of wiring the wrong dependency.
   */
  public static PaymentControllerModule_ProvidePaymentControllerFactory create(
      Provider<Application> applicationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PackageAnalyser> packageAnalyserProvider, Provider<PayloadProvider> payloadProvider,
      Provider<PayloadCollector> payloadCollectorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new PaymentControllerModule_ProvidePaymentControllerFactory(applicationProvider, preferencesManagerProvider, subscriptionRepositoryProvider, eventsLoggerProvider, dbProviderFactoryProvider, remoteConfigUseCaseProvider, packageAnalyserProvider, payloadProvider, payloadCollectorProvider, userInteractorProvider);
  }

  /**
   * Usable without providers when the caller already holds all ten values.
   */
  public static PaymentController providePaymentController(Application application,
      PreferencesManager preferencesManager, SubscriptionRepository subscriptionRepository,
      EventsLogger eventsLogger, DbProviderFactory dbProviderFactory,
      RemoteConfigUseCase remoteConfigUseCase, PackageAnalyser packageAnalyser,
      PayloadProvider payloadProvider, PayloadCollector payloadCollector,
      UserInteractor userInteractor) {
    // Throws NullPointerException when the module method returns null, so get() never hands out a
    // null controller.
    return Preconditions.checkNotNullFromProvides(PaymentControllerModule.providePaymentController(application, preferencesManager, subscriptionRepository, eventsLogger, dbProviderFactory, remoteConfigUseCase, packageAnalyser, payloadProvider, payloadCollector, userInteractor));
  }
}

/*
 * Fills the injectable fields of SubscriptionActivity: a DefaultFragmentFactory,
 * PaymentControllerUi, EventsLogger, SaleInteractor, PreferencesManager and a Provider of
 * SubscriptionActivityPresenter. injectMembers resolves the first five from their providers at
 * injection time, in that order. It assigns the presenter Provider without resolving it, so the
 * presenter is built only when the activity calls get(). Each static inject method sets a single
 * field and can be called on its own.
 */
package com.alnetor.ewaapp.subscription.presentation.container;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  private final Provider<DefaultFragmentFactory> fragmentfactoryProvider;

  private final Provider<PaymentControllerUi> paymentControllerUiProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SubscriptionActivityPresenter> presenterProvider;

  public SubscriptionActivity_MembersInjector(
      Provider<DefaultFragmentFactory> fragmentfactoryProvider,
      Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<SaleInteractor> saleInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionActivityPresenter> presenterProvider) {
    this.fragmentfactoryProvider = fragmentfactoryProvider;
    this.paymentControllerUiProvider = paymentControllerUiProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order; all six parameters differ
   * in type, so a swapped argument fails to compile.
   */
  public static MembersInjector<SubscriptionActivity> create(
      Provider<DefaultFragmentFactory> fragmentfactoryProvider,
      Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<SaleInteractor> saleInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionActivityPresenter> presenterProvider) {
    return new SubscriptionActivity_MembersInjector(fragmentfactoryProvider, paymentControllerUiProvider, eventsLoggerProvider, saleInteractorProvider, preferencesManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    // The fragment factory is set first. An activity that installs it as its FragmentManager
    // factory needs it before super.onCreate restores fragments.
    injectFragmentfactory(instance, fragmentfactoryProvider.get());
    injectPaymentControllerUi(instance, paymentControllerUiProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectSaleInteractor(instance, saleInteractorProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    // Only the presenter is passed as a Provider. Each later get() on it may return a new
    // presenter unless its binding is scoped.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectFragmentfactory(SubscriptionActivity instance,
      DefaultFragmentFactory fragmentfactory) {
    // Fields are assigned directly, so each target field in SubscriptionActivity must not be
    // private.
    instance.fragmentfactory = fragmentfactory;
  }

  public static void injectPaymentControllerUi(SubscriptionActivity instance,
      PaymentControllerUi paymentControllerUi) {
    instance.paymentControllerUi = paymentControllerUi;
  }

  public static void injectEventsLogger(SubscriptionActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectSaleInteractor(SubscriptionActivity instance,
      SaleInteractor saleInteractor) {
    instance.saleInteractor = saleInteractor;
  }

  public static void injectPreferencesManager(SubscriptionActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectPresenterProvider(SubscriptionActivity instance,
      Provider<SubscriptionActivityPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

/*
 * Fills SaleActivity's five injected fields from Dagger providers. injectMembers asks each
 * provider for a value, in a fixed order, and hands it to a static setter that assigns the field
 * directly. Because of this, those fields on SaleActivity must be visible to this package, not
 * private. The static setters can also be called one at a time to set a single field, for example
 * in tests.
 */
package com.alnetor.ewaapp.sales.presentation.container;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleActivity_MembersInjector implements MembersInjector<SaleActivity> {
  /**
   * Each provider is read only inside injectMembers, so a value is resolved on every injection,
   * not when this injector is built.
   */
  private final Provider<PaymentControllerUi> paymentControllerUiProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  private final Provider<SaleActivityPresenter> presenterProvider;

  public SaleActivity_MembersInjector(Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<SaleActivityPresenter> presenterProvider) {
    this.paymentControllerUiProvider = paymentControllerUiProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Provider parameters are positional: passing two of the same kind in the wrong order would
   * compile only where the types match, so this order must track the constructor's order.
   */
  public static MembersInjector<SaleActivity> create(
      Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<SaleActivityPresenter> presenterProvider) {
    return new SaleActivity_MembersInjector(paymentControllerUiProvider, eventsLoggerProvider, preferencesManagerProvider, fragmentFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SaleActivity instance) {
    // A fresh get() runs on each injection, so whether two activities share one
    // PaymentControllerUi, EventsLogger or presenter depends on how those providers are scoped,
    // not on this class.
    injectPaymentControllerUi(instance, paymentControllerUiProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field with no null check, so a null from the caller or provider is stored as
   * given.
   */
  public static void injectPaymentControllerUi(SaleActivity instance,
      PaymentControllerUi paymentControllerUi) {
    instance.paymentControllerUi = paymentControllerUi;
  }

  public static void injectEventsLogger(SaleActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectPreferencesManager(SaleActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectFragmentFactory(SaleActivity instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectPresenter(SaleActivity instance, SaleActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}

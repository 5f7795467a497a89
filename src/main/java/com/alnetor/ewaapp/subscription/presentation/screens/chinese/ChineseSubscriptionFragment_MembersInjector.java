/*
 * Fills the injectable fields of ChineseSubscriptionFragment: an EventsLogger, a PayloadProvider,
 * a PreferencesManager and a Provider of SubscriptionsPresenter. injectMembers resolves the first
 * three at injection time, in that order, and stores the presenter Provider without calling it.
 * The shared SubscriptionsPresenter type is therefore created only when the fragment asks for it.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.chinese;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.presentation.screens.base.SubscriptionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChineseSubscriptionFragment_MembersInjector implements MembersInjector<ChineseSubscriptionFragment> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  /**
   * Holds a Provider of PayloadProvider; injectMembers unwraps it with get() before assigning the
   * fragment field.
   */
  private final Provider<PayloadProvider> payloadProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SubscriptionsPresenter> presenterProvider;

  public ChineseSubscriptionFragment_MembersInjector(Provider<EventsLogger> eventsLoggerProvider,
      Provider<PayloadProvider> payloadProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> presenterProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.payloadProvider = payloadProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static form of the constructor, taking the four providers in the same order.
   */
  public static MembersInjector<ChineseSubscriptionFragment> create(
      Provider<EventsLogger> eventsLoggerProvider, Provider<PayloadProvider> payloadProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> presenterProvider) {
    return new ChineseSubscriptionFragment_MembersInjector(eventsLoggerProvider, payloadProvider, preferencesManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChineseSubscriptionFragment instance) {
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectPayloadProvider(instance, payloadProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    // Passing the Provider itself means each get() on the fragment side may yield a separate
    // presenter unless the binding is scoped.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectEventsLogger(ChineseSubscriptionFragment instance,
      EventsLogger eventsLogger) {
    // Fields are written directly, so each target field in the fragment must be visible to this
    // class, not private.
    instance.eventsLogger = eventsLogger;
  }

  public static void injectPayloadProvider(ChineseSubscriptionFragment instance,
      PayloadProvider payloadProvider) {
    instance.payloadProvider = payloadProvider;
  }

  public static void injectPreferencesManager(ChineseSubscriptionFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectPresenterProvider(ChineseSubscriptionFragment instance,
      Provider<SubscriptionsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

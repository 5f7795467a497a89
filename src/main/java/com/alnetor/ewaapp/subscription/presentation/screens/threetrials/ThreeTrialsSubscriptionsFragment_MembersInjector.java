/*
 * Fills the dependency fields of a ThreeTrialsSubscriptionsFragment from seven providers that it
 * holds from construction. injectMembers resolves six of them with get() at injection time. It
 * hands the fragment the presenter provider itself, so the presenter is only obtained when the
 * fragment asks for it. Each assignment goes through a public static inject method, and
 * DaggerThreeTrialsComponent also calls these methods directly with values it resolves itself.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.presentation.screens.base.SubscriptionsPresenter;
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeTrialsSubscriptionsFragment_MembersInjector implements MembersInjector<ThreeTrialsSubscriptionsFragment> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Kept as a Provider rather than a resolved value, because injectMembers forwards it unchanged
   * to the fragment instead of calling get().
   */
  private final Provider<SubscriptionsPresenter> presenterProvider;

  private final Provider<PayloadProvider> payloadProvider;

  private final Provider<SubscriptionsParamsProvider> subscriptionsParamsProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
   * runs.
   */
  public ThreeTrialsSubscriptionsFragment_MembersInjector(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> presenterProvider,
      Provider<PayloadProvider> payloadProvider,
      Provider<SubscriptionsParamsProvider> subscriptionsParamsProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.presenterProvider = presenterProvider;
    this.payloadProvider = payloadProvider;
    this.subscriptionsParamsProvider = subscriptionsParamsProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  /**
   * Forwards to the constructor with the same parameter order.
   */
  public static MembersInjector<ThreeTrialsSubscriptionsFragment> create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> presenterProvider,
      Provider<PayloadProvider> payloadProvider,
      Provider<SubscriptionsParamsProvider> subscriptionsParamsProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new ThreeTrialsSubscriptionsFragment_MembersInjector(remoteConfigUseCaseProvider, eventsLoggerProvider, preferencesManagerProvider, presenterProvider, payloadProvider, subscriptionsParamsProvider, l10nResourcesProvider);
  }

  /**
   * The six get() calls happen here, once per injection and in the order written. A provider that
   * builds a new object on each get() therefore gives each fragment its own instance. If any get()
   * throws, the earlier fields stay set and the later ones stay untouched.
   */
  @Override
  public void injectMembers(ThreeTrialsSubscriptionsFragment instance) {
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    // Passes the provider rather than presenterProvider.get(), so no presenter is built during
    // injection and the fragment decides when to call get().
    injectPresenterProvider(instance, presenterProvider);
    injectPayloadProvider(instance, payloadProvider.get());
    injectSubscriptionsParamsProvider(instance, subscriptionsParamsProvider.get());
    injectL10nResourcesProvider(instance, l10nResourcesProvider.get());
  }

  /**
   * These static setters write the fragment's fields directly, so those fields must stay visible
   * to this package. Making one private would break both this class and the component that calls
   * these setters.
   */
  public static void injectRemoteConfigUseCase(ThreeTrialsSubscriptionsFragment instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }

  public static void injectEventsLogger(ThreeTrialsSubscriptionsFragment instance,
      EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectPreferencesManager(ThreeTrialsSubscriptionsFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectPresenterProvider(ThreeTrialsSubscriptionsFragment instance,
      Provider<SubscriptionsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectPayloadProvider(ThreeTrialsSubscriptionsFragment instance,
      PayloadProvider payloadProvider) {
    instance.payloadProvider = payloadProvider;
  }

  public static void injectSubscriptionsParamsProvider(ThreeTrialsSubscriptionsFragment instance,
      SubscriptionsParamsProvider subscriptionsParamsProvider) {
    instance.subscriptionsParamsProvider = subscriptionsParamsProvider;
  }

  public static void injectL10nResourcesProvider(ThreeTrialsSubscriptionsFragment instance,
      L10nResourcesProvider l10nResourcesProvider) {
    instance.l10nResourcesProvider = l10nResourcesProvider;
  }
}

/*
 * Builds PayloadProviderImpl from a Context, a PreferencesManager, a DeviceInfoUseCase and an
 * EventsLogger, each supplied by its own provider. create() only stores the providers. get()
 * resolves all four and passes them to the constructor through newInstance. Nothing here caches,
 * so each get() produces a new PayloadProviderImpl unless a caller memoizes the factory.
 */
package com.alnetor.ewaapp.subscription.data.payloadprovider;

import android.content.Context;

import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayloadProviderImpl_Factory implements Factory<PayloadProviderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public PayloadProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.deviceInfoUseCaseProvider = deviceInfoUseCaseProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public PayloadProviderImpl get() {
    // Providers are called in constructor-parameter order, and each is called again on every
    // get(), so a provider that builds fresh objects gives each PayloadProviderImpl its own copy.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), deviceInfoUseCaseProvider.get(), eventsLoggerProvider.get());
  }

  public static PayloadProviderImpl_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new PayloadProviderImpl_Factory(contextProvider, preferencesManagerProvider, deviceInfoUseCaseProvider, eventsLoggerProvider);
  }

  /**
   * Lets callers that already hold the four objects, for example in tests, skip the providers
   * entirely.
   */
  public static PayloadProviderImpl newInstance(Context context,
      PreferencesManager preferencesManager, DeviceInfoUseCase deviceInfoUseCase,
      EventsLogger eventsLogger) {
    return new PayloadProviderImpl(context, preferencesManager, deviceInfoUseCase, eventsLogger);
  }
}

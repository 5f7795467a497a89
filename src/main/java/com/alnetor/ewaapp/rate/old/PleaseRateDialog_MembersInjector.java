/*
 * Sets the three injected fields of PleaseRateDialog. injectMembers calls get on each provider
 * once, in the order controller, remote config, logger, and assigns the results through static
 * setters that write the package-private fields directly. Each setter can also be called alone to
 * set one field.
 */
package com.alnetor.ewaapp.rate.old;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PleaseRateDialog_MembersInjector implements MembersInjector<PleaseRateDialog> {
  private final Provider<RateAppController> rateAppControllerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public PleaseRateDialog_MembersInjector(Provider<RateAppController> rateAppControllerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.rateAppControllerProvider = rateAppControllerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<PleaseRateDialog> create(
      Provider<RateAppController> rateAppControllerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new PleaseRateDialog_MembersInjector(rateAppControllerProvider, remoteConfigUseCaseProvider, eventsLoggerProvider);
  }

  @Override
  public void injectMembers(PleaseRateDialog instance) {
    // Concrete instances are resolved here, not providers, so whatever each provider returns at
    // injection time is what the dialog keeps for its whole life.
    injectRateAppController(instance, rateAppControllerProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  // Writes the field directly, which works only because this class shares PleaseRateDialog's
  // package; the value is not checked for null.
  public static void injectRateAppController(PleaseRateDialog instance,
      RateAppController rateAppController) {
    instance.rateAppController = rateAppController;
  }

  public static void injectRemoteConfigUseCase(PleaseRateDialog instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }

  public static void injectEventsLogger(PleaseRateDialog instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}

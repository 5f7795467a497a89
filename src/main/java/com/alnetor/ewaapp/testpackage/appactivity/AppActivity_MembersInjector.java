/*
 * Fills seven fields of an AppActivity that has already been constructed, using seven providers
 * held by this injector. The constructor, or create, stores the providers. injectMembers then
 * calls each provider's get once and passes the result to a matching static setter, which writes
 * the field directly. The static setters can also be called on their own to set one field from a
 * value the caller already holds. The setters are plain field writes, so those fields must be
 * visible from this package, and no value is checked for null.
 */
package com.alnetor.ewaapp.testpackage.appactivity;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsBinding;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.testpackage.bottomnavigation.analytics.BottomNavigationMiddleware;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  // Providers are stored instead of values so that each injectMembers call fetches its instances
  // at that moment; whether get returns a shared or a new object depends on how each binding is
  // scoped.
  private final Provider<PaymentControllerUi> paymentControllerUiProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  private final Provider<PayloadCollector> payloadCollectorProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<PushAnalyticsBinding> pushAnalyticsBindingProvider;

  private final Provider<BottomNavigationMiddleware.Factory<Object, Object>> bottomNavigationMiddlewareFactoryProvider;

  // Stores the providers without checking any of them for null, so a null provider fails only
  // later, when injectMembers calls get on it.
  public AppActivity_MembersInjector(Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<PayloadCollector> payloadCollectorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<PushAnalyticsBinding> pushAnalyticsBindingProvider,
      Provider<BottomNavigationMiddleware.Factory<Object, Object>> bottomNavigationMiddlewareFactoryProvider) {
    this.paymentControllerUiProvider = paymentControllerUiProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.payloadCollectorProvider = payloadCollectorProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.pushAnalyticsBindingProvider = pushAnalyticsBindingProvider;
    this.bottomNavigationMiddlewareFactoryProvider = bottomNavigationMiddlewareFactoryProvider;
  }

  // Does the same as the constructor, but its return type is the MembersInjector interface, so
  // callers do not depend on this concrete class.
  public static MembersInjector<AppActivity> create(
      Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<PayloadCollector> payloadCollectorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<PushAnalyticsBinding> pushAnalyticsBindingProvider,
      Provider<BottomNavigationMiddleware.Factory<Object, Object>> bottomNavigationMiddlewareFactoryProvider) {
    return new AppActivity_MembersInjector(paymentControllerUiProvider, paymentControllerProvider, payloadCollectorProvider, deeplinkManagerProvider, eventsLoggerProvider, pushAnalyticsBindingProvider, bottomNavigationMiddlewareFactoryProvider);
  }

  // Fields are fetched and assigned one by one in this fixed order. If a provider throws partway
  // through, the fields before it stay set and the rest stay unassigned, leaving the activity
  // partly injected.
  @Override
  public void injectMembers(AppActivity instance) {
    injectPaymentControllerUi(instance, paymentControllerUiProvider.get());
    injectPaymentController(instance, paymentControllerProvider.get());
    injectPayloadCollector(instance, payloadCollectorProvider.get());
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectPushAnalyticsBinding(instance, pushAnalyticsBindingProvider.get());
    injectBottomNavigationMiddlewareFactory(instance, bottomNavigationMiddlewareFactoryProvider.get());
  }

  // Each static setter needs no provider and assigns whatever it receives, null included.
  public static void injectPaymentControllerUi(AppActivity instance,
      PaymentControllerUi paymentControllerUi) {
    instance.paymentControllerUi = paymentControllerUi;
  }

  public static void injectPaymentController(AppActivity instance,
      PaymentController paymentController) {
    instance.paymentController = paymentController;
  }

  public static void injectPayloadCollector(AppActivity instance,
      PayloadCollector payloadCollector) {
    instance.payloadCollector = payloadCollector;
  }

  public static void injectDeeplinkManager(AppActivity instance,
      DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }

  public static void injectEventsLogger(AppActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectPushAnalyticsBinding(AppActivity instance,
      PushAnalyticsBinding pushAnalyticsBinding) {
    instance.pushAnalyticsBinding = pushAnalyticsBinding;
  }

  // The field's type is the factory parameterized with Object for both type arguments, so the
  // value must have exactly that parameterization.
  public static void injectBottomNavigationMiddlewareFactory(AppActivity instance,
      BottomNavigationMiddleware.Factory<Object, Object> bottomNavigationMiddlewareFactory) {
    instance.bottomNavigationMiddlewareFactory = bottomNavigationMiddlewareFactory;
  }
}

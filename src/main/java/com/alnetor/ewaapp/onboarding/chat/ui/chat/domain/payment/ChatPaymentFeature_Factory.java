/*
 * Builds ChatPaymentFeature objects from four providers: subscription parameters, chat languages,
 * the events logger and the payment controller. get resolves them in that order and passes them to
 * newInstance, which calls the constructor with the arguments in the same order. The chat
 * languages provider also feeds SubscriptionsParamsProviderImpl_Factory, so when both take it from
 * one shared binding, the payment feature and its subscription parameters use the same languages
 * object.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.languages.ChatLanguagesProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPaymentFeature_Factory implements Factory<ChatPaymentFeature> {
  private final Provider<SubscriptionsParamsProvider> subscriptionsParamsProvider;

  private final Provider<ChatLanguagesProvider> chatLanguagesProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  public ChatPaymentFeature_Factory(
      Provider<SubscriptionsParamsProvider> subscriptionsParamsProvider,
      Provider<ChatLanguagesProvider> chatLanguagesProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<PaymentController> paymentControllerProvider) {
    this.subscriptionsParamsProvider = subscriptionsParamsProvider;
    this.chatLanguagesProvider = chatLanguagesProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.paymentControllerProvider = paymentControllerProvider;
  }

  /**
   * Nothing is cached, so each get builds a new feature and resolves all four providers again.
   */
  @Override
  public ChatPaymentFeature get() {
    return newInstance(subscriptionsParamsProvider.get(), chatLanguagesProvider.get(), eventsLoggerProvider.get(), paymentControllerProvider.get());
  }

  public static ChatPaymentFeature_Factory create(
      Provider<SubscriptionsParamsProvider> subscriptionsParamsProvider,
      Provider<ChatLanguagesProvider> chatLanguagesProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<PaymentController> paymentControllerProvider) {
    return new ChatPaymentFeature_Factory(subscriptionsParamsProvider, chatLanguagesProvider, eventsLoggerProvider, paymentControllerProvider);
  }

  /**
   * Takes ready dependencies in constructor order, for callers that build the feature without
   * providers.
   */
  public static ChatPaymentFeature newInstance(
      SubscriptionsParamsProvider subscriptionsParamsProvider,
      ChatLanguagesProvider chatLanguagesProvider, EventsLogger eventsLogger,
      PaymentController paymentController) {
    return new ChatPaymentFeature(subscriptionsParamsProvider, chatLanguagesProvider, eventsLogger, paymentController);
  }
}

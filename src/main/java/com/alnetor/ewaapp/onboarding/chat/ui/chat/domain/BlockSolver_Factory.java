/*
 * Builds BlockSolver objects from a ChatPaymentFeature provider and an EventsLogger provider. get
 * resolves both and passes them to newInstance, which calls the constructor.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.ChatPaymentFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockSolver_Factory implements Factory<BlockSolver> {
  private final Provider<ChatPaymentFeature> chatPaymentFeatureProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public BlockSolver_Factory(Provider<ChatPaymentFeature> chatPaymentFeatureProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.chatPaymentFeatureProvider = chatPaymentFeatureProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  /**
   * Each call creates a new BlockSolver. It shares the payment feature with other objects only if
   * that provider returns a shared instance.
   */
  @Override
  public BlockSolver get() {
    return newInstance(chatPaymentFeatureProvider.get(), eventsLoggerProvider.get());
  }

  public static BlockSolver_Factory create(Provider<ChatPaymentFeature> chatPaymentFeatureProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new BlockSolver_Factory(chatPaymentFeatureProvider, eventsLoggerProvider);
  }

  /**
   * For callers that already hold both dependencies, in constructor order: payment feature first,
   * then logger.
   */
  public static BlockSolver newInstance(ChatPaymentFeature chatPaymentFeature,
      EventsLogger eventsLogger) {
    return new BlockSolver(chatPaymentFeature, eventsLogger);
  }
}

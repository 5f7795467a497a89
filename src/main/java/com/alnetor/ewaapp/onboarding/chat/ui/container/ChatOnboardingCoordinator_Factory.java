/*
 * Creates ChatOnboardingCoordinator objects for Dagger from a FlowRouter provider and an
 * EventsLogger provider. get resolves the router, then the logger, and calls newInstance. Every
 * call builds a new coordinator, so whether the container fragment and the welcome fragment share
 * one coordinator depends on how this binding is scoped.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.container;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.navigation.FlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatOnboardingCoordinator_Factory implements Factory<ChatOnboardingCoordinator> {
  private final Provider<FlowRouter> routerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public ChatOnboardingCoordinator_Factory(Provider<FlowRouter> routerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.routerProvider = routerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public ChatOnboardingCoordinator get() {
    return newInstance(routerProvider.get(), eventsLoggerProvider.get());
  }

  public static ChatOnboardingCoordinator_Factory create(Provider<FlowRouter> routerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new ChatOnboardingCoordinator_Factory(routerProvider, eventsLoggerProvider);
  }

  public static ChatOnboardingCoordinator newInstance(FlowRouter router,
      EventsLogger eventsLogger) {
    return new ChatOnboardingCoordinator(router, eventsLogger);
  }
}

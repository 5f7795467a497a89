/*
 * Creates ChatOnboardingSyncBindings for Dagger from three providers: onboarding feature, a
 * SyncTransformer and events logger. They stay unresolved until get, which passes one value from
 * each to newInstance. ChatOnboardingSyncFragment_MembersInjector gives the fragment a provider of
 * these bindings, so the objects built here are made when the fragment asks for them.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.sync;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature;
import com.alnetor.ewaapp.onboarding.chat.ui.sync.transformer.SyncTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatOnboardingSyncBindings_Factory implements Factory<ChatOnboardingSyncBindings> {
  private final Provider<OnboardingFeature> onboardingFeatureProvider;

  private final Provider<SyncTransformer> transformerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public ChatOnboardingSyncBindings_Factory(Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<SyncTransformer> transformerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.onboardingFeatureProvider = onboardingFeatureProvider;
    this.transformerProvider = transformerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  /**
   * Resolves the feature, the transformer and then the logger, matching the constructor. Each call
   * returns a new bindings object.
   */
  @Override
  public ChatOnboardingSyncBindings get() {
    return newInstance(onboardingFeatureProvider.get(), transformerProvider.get(), eventsLoggerProvider.get());
  }

  public static ChatOnboardingSyncBindings_Factory create(
      Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<SyncTransformer> transformerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new ChatOnboardingSyncBindings_Factory(onboardingFeatureProvider, transformerProvider, eventsLoggerProvider);
  }

  public static ChatOnboardingSyncBindings newInstance(OnboardingFeature onboardingFeature,
      SyncTransformer transformer, EventsLogger eventsLogger) {
    return new ChatOnboardingSyncBindings(onboardingFeature, transformer, eventsLogger);
  }
}

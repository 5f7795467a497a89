/*
 * Builds a PushAnalyticsBinding from a push analytics feature and a session feature. get()
 * resolves both providers and passes them by position to the constructor, so each call yields a
 * new binding.
 */
package com.alnetor.ewaapp.notifications.analytics;

import com.alnetor.ewaapp.session.SessionFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushAnalyticsBinding_Factory implements Factory<PushAnalyticsBinding> {
  private final Provider<PushAnalyticsFeature> pushAnalyticsFeatureProvider;

  private final Provider<SessionFeature> sessionFeatureProvider;

  public PushAnalyticsBinding_Factory(Provider<PushAnalyticsFeature> pushAnalyticsFeatureProvider,
      Provider<SessionFeature> sessionFeatureProvider) {
    this.pushAnalyticsFeatureProvider = pushAnalyticsFeatureProvider;
    this.sessionFeatureProvider = sessionFeatureProvider;
  }

  @Override
  public PushAnalyticsBinding get() {
    // The push analytics provider is asked before the session one, in constructor-parameter order.
    return newInstance(pushAnalyticsFeatureProvider.get(), sessionFeatureProvider.get());
  }

  public static PushAnalyticsBinding_Factory create(
      Provider<PushAnalyticsFeature> pushAnalyticsFeatureProvider,
      Provider<SessionFeature> sessionFeatureProvider) {
    return new PushAnalyticsBinding_Factory(pushAnalyticsFeatureProvider, sessionFeatureProvider);
  }

  /**
   * Builds the binding from values that are already resolved and bypasses the providers.
   */
  public static PushAnalyticsBinding newInstance(PushAnalyticsFeature pushAnalyticsFeature,
      SessionFeature sessionFeature) {
    return new PushAnalyticsBinding(pushAnalyticsFeature, sessionFeature);
  }
}

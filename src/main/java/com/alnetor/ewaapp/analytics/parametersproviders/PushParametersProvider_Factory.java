/*
 * Builds a PushParametersProvider around a PushAnalyticsBinding, resolving the binding from its
 * provider on each get() and returning a new parameters provider every time. create stores the
 * provider, and newInstance takes a ready binding.
 */
package com.alnetor.ewaapp.analytics.parametersproviders;

import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsBinding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushParametersProvider_Factory implements Factory<PushParametersProvider> {
  private final Provider<PushAnalyticsBinding> pushAnalyticsBindingProvider;

  public PushParametersProvider_Factory(
      Provider<PushAnalyticsBinding> pushAnalyticsBindingProvider) {
    this.pushAnalyticsBindingProvider = pushAnalyticsBindingProvider;
  }

  @Override
  public PushParametersProvider get() {
    // There is no caching, so whether callers share one PushParametersProvider depends on the
    // scope applied outside this factory.
    return newInstance(pushAnalyticsBindingProvider.get());
  }

  public static PushParametersProvider_Factory create(
      Provider<PushAnalyticsBinding> pushAnalyticsBindingProvider) {
    return new PushParametersProvider_Factory(pushAnalyticsBindingProvider);
  }

  public static PushParametersProvider newInstance(PushAnalyticsBinding pushAnalyticsBinding) {
    return new PushParametersProvider(pushAnalyticsBinding);
  }
}

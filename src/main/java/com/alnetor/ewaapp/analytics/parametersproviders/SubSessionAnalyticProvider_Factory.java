/*
 * Builds a SubSessionAnalyticProvider from a SessionBinding. Each get() resolves the binding and
 * returns a new provider, so nothing is shared unless the factory is scoped where it is used.
 * newInstance takes a binding the caller already holds.
 */
package com.alnetor.ewaapp.analytics.parametersproviders;

import com.alnetor.ewaapp.session.SessionBinding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubSessionAnalyticProvider_Factory implements Factory<SubSessionAnalyticProvider> {
  private final Provider<SessionBinding> sessionBindingProvider;

  public SubSessionAnalyticProvider_Factory(Provider<SessionBinding> sessionBindingProvider) {
    this.sessionBindingProvider = sessionBindingProvider;
  }

  @Override
  public SubSessionAnalyticProvider get() {
    return newInstance(sessionBindingProvider.get());
  }

  public static SubSessionAnalyticProvider_Factory create(
      Provider<SessionBinding> sessionBindingProvider) {
    return new SubSessionAnalyticProvider_Factory(sessionBindingProvider);
  }

  public static SubSessionAnalyticProvider newInstance(SessionBinding sessionBinding) {
    return new SubSessionAnalyticProvider(sessionBinding);
  }
}

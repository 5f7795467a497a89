/*
 * Builds a SessionAnalyticProvider from an AppStateManager and a SessionBinding. get() resolves
 * both from their providers and passes them to the constructor in that same order, returning a new
 * instance on each call. create keeps the two providers, and newInstance builds straight from
 * values already at hand.
 */
package com.alnetor.ewaapp.analytics.parametersproviders;

import com.alnetor.ewaapp.session.SessionBinding;
import com.alnetor.ewaapp.utils.appstate.AppStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionAnalyticProvider_Factory implements Factory<SessionAnalyticProvider> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionBinding> sessionBindingProvider;

  public SessionAnalyticProvider_Factory(Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionBinding> sessionBindingProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionBindingProvider = sessionBindingProvider;
  }

  @Override
  public SessionAnalyticProvider get() {
    // The argument order must match the constructor's: app-state manager first, session binding
    // second.
    return newInstance(appStateManagerProvider.get(), sessionBindingProvider.get());
  }

  public static SessionAnalyticProvider_Factory create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionBinding> sessionBindingProvider) {
    return new SessionAnalyticProvider_Factory(appStateManagerProvider, sessionBindingProvider);
  }

  public static SessionAnalyticProvider newInstance(AppStateManager appStateManager,
      SessionBinding sessionBinding) {
    return new SessionAnalyticProvider(appStateManager, sessionBinding);
  }
}

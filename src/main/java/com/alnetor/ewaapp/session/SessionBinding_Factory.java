/*
 * Builds SessionBinding objects from a session feature and a sub-session feature. get() pulls both
 * through their providers and passes them to newInstance. create() wraps the two providers in a
 * factory, while newInstance skips providers and takes ready instances.
 */
package com.alnetor.ewaapp.session;

import com.alnetor.ewaapp.session.subsession.SubSessionFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionBinding_Factory implements Factory<SessionBinding> {
  private final Provider<SessionFeature> sessionFeatureProvider;

  private final Provider<SubSessionFeature> subSessionFeatureProvider;

  public SessionBinding_Factory(Provider<SessionFeature> sessionFeatureProvider,
      Provider<SubSessionFeature> subSessionFeatureProvider) {
    this.sessionFeatureProvider = sessionFeatureProvider;
    this.subSessionFeatureProvider = subSessionFeatureProvider;
  }

  @Override
  public SessionBinding get() {
    // Nothing is cached here, so each get() builds a new SessionBinding and calls each provider
    // once.
    return newInstance(sessionFeatureProvider.get(), subSessionFeatureProvider.get());
  }

  public static SessionBinding_Factory create(Provider<SessionFeature> sessionFeatureProvider,
      Provider<SubSessionFeature> subSessionFeatureProvider) {
    return new SessionBinding_Factory(sessionFeatureProvider, subSessionFeatureProvider);
  }

  public static SessionBinding newInstance(SessionFeature sessionFeature,
      SubSessionFeature subSessionFeature) {
    return new SessionBinding(sessionFeature, subSessionFeature);
  }
}

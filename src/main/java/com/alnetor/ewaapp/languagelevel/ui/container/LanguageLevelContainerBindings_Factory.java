/*
 * Creates LanguageLevelContainerBindings objects by pairing a middleware factory with a
 * LanguageLevelFeature, each read from its provider when get is called. The middleware factory
 * type fixes both middleware type parameters to Object, so the bindings receive an untyped
 * factory.
 */
package com.alnetor.ewaapp.languagelevel.ui.container;

import com.alnetor.ewaapp.languagelevel.analytics.LanguageLevelTestMiddleware;
import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageLevelContainerBindings_Factory implements Factory<LanguageLevelContainerBindings> {
  /**
   * Both type arguments are Object. A middleware factory bound with narrower types will not match
   * this provider.
   */
  private final Provider<LanguageLevelTestMiddleware.Factory<Object, Object>> languageLevelTestMiddlewareFactoryProvider;

  private final Provider<LanguageLevelFeature> languageLevelFeatureProvider;

  public LanguageLevelContainerBindings_Factory(
      Provider<LanguageLevelTestMiddleware.Factory<Object, Object>> languageLevelTestMiddlewareFactoryProvider,
      Provider<LanguageLevelFeature> languageLevelFeatureProvider) {
    this.languageLevelTestMiddlewareFactoryProvider = languageLevelTestMiddlewareFactoryProvider;
    this.languageLevelFeatureProvider = languageLevelFeatureProvider;
  }

  @Override
  public LanguageLevelContainerBindings get() {
    // Resolves the middleware factory and the feature on every call. A non-scoped feature provider
    // therefore gives each bindings object its own feature.
    return newInstance(languageLevelTestMiddlewareFactoryProvider.get(), languageLevelFeatureProvider.get());
  }

  public static LanguageLevelContainerBindings_Factory create(
      Provider<LanguageLevelTestMiddleware.Factory<Object, Object>> languageLevelTestMiddlewareFactoryProvider,
      Provider<LanguageLevelFeature> languageLevelFeatureProvider) {
    return new LanguageLevelContainerBindings_Factory(languageLevelTestMiddlewareFactoryProvider, languageLevelFeatureProvider);
  }

  /**
   * Builds bindings from an already-resolved middleware factory and feature, in that order.
   */
  public static LanguageLevelContainerBindings newInstance(
      LanguageLevelTestMiddleware.Factory<Object, Object> languageLevelTestMiddlewareFactory,
      LanguageLevelFeature languageLevelFeature) {
    return new LanguageLevelContainerBindings(languageLevelTestMiddlewareFactory, languageLevelFeature);
  }
}

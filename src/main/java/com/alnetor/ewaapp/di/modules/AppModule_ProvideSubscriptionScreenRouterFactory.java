/*
 * Supplies a SubscriptionScreenRouter by passing the Context from contextProvider to
 * AppModule.provideSubscriptionScreenRouter. Each get reads the Context again and calls the module
 * again, and a null return throws.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.commonui.games.SubscriptionScreenRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class AppModule_ProvideSubscriptionScreenRouterFactory implements Factory<SubscriptionScreenRouter> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSubscriptionScreenRouterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionScreenRouter get() {
    return provideSubscriptionScreenRouter(contextProvider.get());
  }

  public static AppModule_ProvideSubscriptionScreenRouterFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSubscriptionScreenRouterFactory(contextProvider);
  }

  /**
   * Direct path for callers holding a Context. It adds no caching, so two calls yield whatever two
   * module calls return.
   */
  public static SubscriptionScreenRouter provideSubscriptionScreenRouter(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSubscriptionScreenRouter(context));
  }
}

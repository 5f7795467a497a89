/*
 * Dagger factory that yields a SubscriptionActivityPresenter. get() pulls a RemoteConfigHelper
 * from the stored provider and hands it to the static provide method, which delegates to
 * SubscriptionsActivityModule.provideSubscriptionActivityPresenter. create() only wraps a provider
 * in a new factory.
 */
package com.alnetor.ewaapp.subscription.di.subscriptions;

import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivityPresenter;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionsActivityModule_ProvideSubscriptionActivityPresenterFactory implements Factory<SubscriptionActivityPresenter> {
  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public SubscriptionsActivityModule_ProvideSubscriptionActivityPresenterFactory(
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public SubscriptionActivityPresenter get() {
    // Nothing is cached: every get() resolves the helper again and calls the module method again,
    // so any reuse of one presenter must come from scoping outside this class.
    return provideSubscriptionActivityPresenter(remoteConfigHelperProvider.get());
  }

  public static SubscriptionsActivityModule_ProvideSubscriptionActivityPresenterFactory create(
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new SubscriptionsActivityModule_ProvideSubscriptionActivityPresenterFactory(remoteConfigHelperProvider);
  }

  public static SubscriptionActivityPresenter provideSubscriptionActivityPresenter(
      RemoteConfigHelper remoteConfigHelper) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null presenter fails here at creation.
    return Preconditions.checkNotNullFromProvides(SubscriptionsActivityModule.provideSubscriptionActivityPresenter(remoteConfigHelper));
  }
}

/*
 * Dagger factory that yields a FragmentBuilder<?> by passing the SubscriptionsActivityComponent
 * itself to SubscriptionsActivityModule.provideThreeTrialsBuilder; the builder's type argument
 * stays a wildcard.
 */
package com.alnetor.ewaapp.subscription.di.subscriptions;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionsActivityModule_ProvideThreeTrialsBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<SubscriptionsActivityComponent> componentProvider;

  public SubscriptionsActivityModule_ProvideThreeTrialsBuilderFactory(
      Provider<SubscriptionsActivityComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // The component is resolved on each get(), so the builder receives the component instance
    // rather than separate dependencies. A null builder from the module throws
    // NullPointerException in provideThreeTrialsBuilder.
    return provideThreeTrialsBuilder(componentProvider.get());
  }

  public static SubscriptionsActivityModule_ProvideThreeTrialsBuilderFactory create(
      Provider<SubscriptionsActivityComponent> componentProvider) {
    return new SubscriptionsActivityModule_ProvideThreeTrialsBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideThreeTrialsBuilder(
      SubscriptionsActivityComponent component) {
    return Preconditions.checkNotNullFromProvides(SubscriptionsActivityModule.provideThreeTrialsBuilder(component));
  }
}

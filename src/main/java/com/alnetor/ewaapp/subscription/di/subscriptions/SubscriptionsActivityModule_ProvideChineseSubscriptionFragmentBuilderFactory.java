/*
 * Turns a SubscriptionsActivityModule method into a Dagger Factory: get fetches the component from
 * componentProvider and passes it to the module, rejecting a null result. Nothing is cached here,
 * so the component wraps this factory in DoubleCheck to keep a single builder.
 */
package com.alnetor.ewaapp.subscription.di.subscriptions;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionsActivityModule_ProvideChineseSubscriptionFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  // Read on every get, not when the factory is built, so it may hold a provider whose component is
  // set up later.
  private final Provider<SubscriptionsActivityComponent> componentProvider;

  public SubscriptionsActivityModule_ProvideChineseSubscriptionFragmentBuilderFactory(
      Provider<SubscriptionsActivityComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideChineseSubscriptionFragmentBuilder(componentProvider.get());
  }

  public static SubscriptionsActivityModule_ProvideChineseSubscriptionFragmentBuilderFactory create(
      Provider<SubscriptionsActivityComponent> componentProvider) {
    return new SubscriptionsActivityModule_ProvideChineseSubscriptionFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideChineseSubscriptionFragmentBuilder(
      SubscriptionsActivityComponent component) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SubscriptionsActivityModule.provideChineseSubscriptionFragmentBuilder(component));
  }
}

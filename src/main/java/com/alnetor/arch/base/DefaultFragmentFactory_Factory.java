/*
 * Builds DefaultFragmentFactory from a set of FragmentBuilder instances taken from a Provider. get
 * asks the provider for the set on every call and builds a new factory each time, and newInstance
 * does the same for a set the caller already holds.
 */
package com.alnetor.arch.base;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultFragmentFactory_Factory implements Factory<DefaultFragmentFactory> {
  private final Provider<Set<FragmentBuilder<?>>> buildersProvider;

  public DefaultFragmentFactory_Factory(Provider<Set<FragmentBuilder<?>>> buildersProvider) {
    this.buildersProvider = buildersProvider;
  }

  @Override
  public DefaultFragmentFactory get() {
    return newInstance(buildersProvider.get());
  }

  public static DefaultFragmentFactory_Factory create(
      Provider<Set<FragmentBuilder<?>>> buildersProvider) {
    return new DefaultFragmentFactory_Factory(buildersProvider);
  }

  // Passes the set on as it is, so an empty set yields a factory with no builders.
  public static DefaultFragmentFactory newInstance(Set<FragmentBuilder<?>> builders) {
    return new DefaultFragmentFactory(builders);
  }
}

/*
 * Fills the fragment's bindingsProvider field with a Provider<FastLaunchBindings>, either through
 * an injector object or through the static helper that DaggerFastLaunchComponent calls directly.
 */
package com.alnetor.ewaapp.splash.v2.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastLaunchFragment_MembersInjector implements MembersInjector<FastLaunchFragment> {
  private final Provider<FastLaunchBindings> bindingsProvider;

  public FastLaunchFragment_MembersInjector(Provider<FastLaunchBindings> bindingsProvider) {
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<FastLaunchFragment> create(
      Provider<FastLaunchBindings> bindingsProvider) {
    return new FastLaunchFragment_MembersInjector(bindingsProvider);
  }

  @Override
  public void injectMembers(FastLaunchFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
  }

  /**
   * Assigns the provider itself, not a resolved value, so the fragment controls when the bindings
   * are built. The field has to be reachable from this package, because this class writes it
   * directly.
   */
  public static void injectBindingsProvider(FastLaunchFragment instance,
      Provider<FastLaunchBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }
}

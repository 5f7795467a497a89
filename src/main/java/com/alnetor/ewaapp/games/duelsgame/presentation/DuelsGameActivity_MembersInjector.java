/*
 * Sets the defaultFragmentFactory field of DuelsGameActivity when the activity asks its component
 * to inject it. injectMembers resolves the provider at that moment and writes the instance
 * straight into the activity's lateinit field. The activity then installs that factory on its
 * fragment manager before super.onCreate.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation;

import com.alnetor.arch.base.DefaultFragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DuelsGameActivity_MembersInjector implements MembersInjector<DuelsGameActivity> {
  private final Provider<DefaultFragmentFactory> defaultFragmentFactoryProvider;

  public DuelsGameActivity_MembersInjector(
      Provider<DefaultFragmentFactory> defaultFragmentFactoryProvider) {
    this.defaultFragmentFactoryProvider = defaultFragmentFactoryProvider;
  }

  public static MembersInjector<DuelsGameActivity> create(
      Provider<DefaultFragmentFactory> defaultFragmentFactoryProvider) {
    return new DuelsGameActivity_MembersInjector(defaultFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(DuelsGameActivity instance) {
    // The provider is resolved here rather than stored, so the activity holds one fixed factory
    // instance from injection on.
    injectDefaultFragmentFactory(instance, defaultFragmentFactoryProvider.get());
  }

  public static void injectDefaultFragmentFactory(DuelsGameActivity instance,
      DefaultFragmentFactory defaultFragmentFactory) {
    // The write goes straight to the Kotlin lateinit field, so the field must stay non-private for
    // this assignment to compile.
    instance.defaultFragmentFactory = defaultFragmentFactory;
  }
}

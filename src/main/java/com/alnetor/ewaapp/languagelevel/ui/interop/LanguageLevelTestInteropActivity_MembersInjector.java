/*
 * Fills the bindings and fragmentFactory fields of a LanguageLevelTestInteropActivity from two
 * providers. injectMembers resolves each provider once per call and hands the values to the static
 * setters. Code that already holds the values can call those setters directly.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop;

import com.alnetor.arch.base.DefaultFragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageLevelTestInteropActivity_MembersInjector
    implements MembersInjector<LanguageLevelTestInteropActivity> {
  private final Provider<LanguageLevelTestInteropBindings> bindingsProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  public LanguageLevelTestInteropActivity_MembersInjector(
      Provider<LanguageLevelTestInteropBindings> bindingsProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider) {
    this.bindingsProvider = bindingsProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  public static MembersInjector<LanguageLevelTestInteropActivity> create(
      Provider<LanguageLevelTestInteropBindings> bindingsProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider) {
    return new LanguageLevelTestInteropActivity_MembersInjector(bindingsProvider, fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(LanguageLevelTestInteropActivity instance) {
    // Bindings are assigned before the fragment factory. Each call requests values from both
    // providers again, so whether activities share instances depends on how those providers cache.
    injectBindings(instance, bindingsProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  public static void injectBindings(LanguageLevelTestInteropActivity instance,
      LanguageLevelTestInteropBindings bindings) {
    // Writes straight into the activity's field, which therefore cannot be private.
    instance.bindings = bindings;
  }

  public static void injectFragmentFactory(LanguageLevelTestInteropActivity instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}

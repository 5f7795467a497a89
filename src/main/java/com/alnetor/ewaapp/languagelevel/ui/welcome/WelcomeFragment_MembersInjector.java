/*
 * Fills a WelcomeFragment's fields. The toolbar is resolved immediately, while the bindings stay
 * behind their provider, so the fragment decides when and how often to obtain a WelcomeBindings.
 * The static inject methods write the fragment's fields directly, so those fields must stay
 * visible from this package.
 */
package com.alnetor.ewaapp.languagelevel.ui.welcome;

import com.alnetor.ewaapp.languagelevel.ui.components.Toolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<Toolbar<?>> toolbarProvider;

  private final Provider<WelcomeBindings> bindingsProvider;

  public WelcomeFragment_MembersInjector(Provider<Toolbar<?>> toolbarProvider,
      Provider<WelcomeBindings> bindingsProvider) {
    this.toolbarProvider = toolbarProvider;
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<WelcomeFragment> create(Provider<Toolbar<?>> toolbarProvider,
      Provider<WelcomeBindings> bindingsProvider) {
    return new WelcomeFragment_MembersInjector(toolbarProvider, bindingsProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    injectToolbar(instance, toolbarProvider.get());
    // The provider itself is stored rather than its value, which defers creating WelcomeBindings
    // until the fragment calls get.
    injectBindingsProvider(instance, bindingsProvider);
  }

  public static void injectToolbar(WelcomeFragment instance, Toolbar<?> toolbar) {
    instance.toolbar = toolbar;
  }

  public static void injectBindingsProvider(WelcomeFragment instance,
      Provider<WelcomeBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }
}

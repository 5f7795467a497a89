/*
 * Fills the two injectable fields of UserLanguageLevelFragment. The toolbar is resolved at once
 * and stored as an instance. The bindings provider is stored unresolved, so the bindings are
 * created only when the fragment itself calls get().
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel;

import com.alnetor.ewaapp.languagelevel.ui.components.Toolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserLanguageLevelFragment_MembersInjector implements MembersInjector<UserLanguageLevelFragment> {
  private final Provider<Toolbar<?>> toolbarProvider;

  private final Provider<UserLanguageLevelBindings> bindingsProvider;

  public UserLanguageLevelFragment_MembersInjector(Provider<Toolbar<?>> toolbarProvider,
      Provider<UserLanguageLevelBindings> bindingsProvider) {
    this.toolbarProvider = toolbarProvider;
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<UserLanguageLevelFragment> create(
      Provider<Toolbar<?>> toolbarProvider, Provider<UserLanguageLevelBindings> bindingsProvider) {
    return new UserLanguageLevelFragment_MembersInjector(toolbarProvider, bindingsProvider);
  }

  @Override
  public void injectMembers(UserLanguageLevelFragment instance) {
    injectToolbar(instance, toolbarProvider.get());
    // Passes the provider rather than its value, which defers building the bindings until the
    // fragment asks for them.
    injectBindingsProvider(instance, bindingsProvider);
  }

  // Static helpers assign the fields directly, so those fields must stay non-private and visible
  // from this package; DaggerUserLanguageLevelComponent calls these helpers without an injector
  // instance.
  public static void injectToolbar(UserLanguageLevelFragment instance, Toolbar<?> toolbar) {
    instance.toolbar = toolbar;
  }

  public static void injectBindingsProvider(UserLanguageLevelFragment instance,
      Provider<UserLanguageLevelBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }
}

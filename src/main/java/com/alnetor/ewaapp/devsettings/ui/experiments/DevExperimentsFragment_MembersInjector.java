/*
 * Injects a DevExperimentsFragment by writing a Provider of DevExperimentsBindings into its
 * bindingsProvider field.
 */
package com.alnetor.ewaapp.devsettings.ui.experiments;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevExperimentsFragment_MembersInjector implements MembersInjector<DevExperimentsFragment> {
  private final Provider<DevExperimentsBindings> bindingsProvider;

  public DevExperimentsFragment_MembersInjector(
      Provider<DevExperimentsBindings> bindingsProvider) {
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<DevExperimentsFragment> create(
      Provider<DevExperimentsBindings> bindingsProvider) {
    return new DevExperimentsFragment_MembersInjector(bindingsProvider);
  }

  @Override
  public void injectMembers(DevExperimentsFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
  }

  public static void injectBindingsProvider(DevExperimentsFragment instance,
      Provider<DevExperimentsBindings> bindingsProvider) {
    // The Provider itself is stored, not a resolved object, so the fragment gets its bindings only
    // when it calls get(). The field must be visible from this package.
    instance.bindingsProvider = bindingsProvider;
  }
}

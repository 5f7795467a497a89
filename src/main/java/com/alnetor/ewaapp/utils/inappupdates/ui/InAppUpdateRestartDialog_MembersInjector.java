/*
 * Fills InAppUpdateRestartDialog's bindingsProvider field with a Provider of
 * InAppUpdateDialogBinding. injectMembers and the static injectBindingsProvider do the same
 * assignment, and the static form lets a component inject without creating this injector.
 */
package com.alnetor.ewaapp.utils.inappupdates.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppUpdateRestartDialog_MembersInjector implements MembersInjector<InAppUpdateRestartDialog> {
  private final Provider<InAppUpdateDialogBinding> bindingsProvider;

  public InAppUpdateRestartDialog_MembersInjector(
      Provider<InAppUpdateDialogBinding> bindingsProvider) {
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<InAppUpdateRestartDialog> create(
      Provider<InAppUpdateDialogBinding> bindingsProvider) {
    return new InAppUpdateRestartDialog_MembersInjector(bindingsProvider);
  }

  @Override
  public void injectMembers(InAppUpdateRestartDialog instance) {
    injectBindingsProvider(instance, bindingsProvider);
  }

  public static void injectBindingsProvider(InAppUpdateRestartDialog instance,
      Provider<InAppUpdateDialogBinding> bindingsProvider) {
    // Writes the field directly, so it must stay accessible from this package and be set before
    // the dialog reads it.
    instance.bindingsProvider = bindingsProvider;
  }
}

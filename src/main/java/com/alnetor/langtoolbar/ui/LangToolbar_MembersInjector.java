/*
 * Sets the bindings field on a LangToolbar instance that already exists. injectMembers pulls one
 * LangToolbarBindings from the provider and passes it to the static injectBindings, which writes
 * the field. Code that already holds a bindings object can call injectBindings directly.
 */
package com.alnetor.langtoolbar.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LangToolbar_MembersInjector implements MembersInjector<LangToolbar> {
  private final Provider<LangToolbarBindings> bindingsProvider;

  public LangToolbar_MembersInjector(Provider<LangToolbarBindings> bindingsProvider) {
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<LangToolbar> create(
      Provider<LangToolbarBindings> bindingsProvider) {
    return new LangToolbar_MembersInjector(bindingsProvider);
  }

  @Override
  public void injectMembers(LangToolbar instance) {
    injectBindings(instance, bindingsProvider.get());
  }

  public static void injectBindings(LangToolbar instance, LangToolbarBindings bindings) {
    // This plain field write replaces any earlier value and requires the field to be visible from
    // this package.
    instance.bindings = bindings;
  }
}

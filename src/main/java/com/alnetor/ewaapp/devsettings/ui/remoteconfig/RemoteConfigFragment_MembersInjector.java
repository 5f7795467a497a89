/*
 * Hands a remote config fragment the provider of its bindings rather than a bindings instance. The
 * fragment decides when to call get, and what it gets back is up to that provider.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteConfigFragment_MembersInjector implements MembersInjector<RemoteConfigFragment> {
  private final Provider<RemoteConfigBindings> bindingsProvider;

  public RemoteConfigFragment_MembersInjector(Provider<RemoteConfigBindings> bindingsProvider) {
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<RemoteConfigFragment> create(
      Provider<RemoteConfigBindings> bindingsProvider) {
    return new RemoteConfigFragment_MembersInjector(bindingsProvider);
  }

  @Override
  public void injectMembers(RemoteConfigFragment instance) {
    // No get call happens at injection time; the provider object itself is stored.
    injectBindingsProvider(instance, bindingsProvider);
  }

  public static void injectBindingsProvider(RemoteConfigFragment instance,
      Provider<RemoteConfigBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }
}

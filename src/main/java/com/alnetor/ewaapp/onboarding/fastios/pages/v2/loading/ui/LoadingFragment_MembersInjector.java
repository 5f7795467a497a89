/*
 * Fills LoadingFragment's bindingsProvider field by writing the Provider of LoadingBindings
 * straight into it, so the fragment receives a lazy source rather than a built LoadingBindings.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingFragment_MembersInjector implements MembersInjector<LoadingFragment> {
  private final Provider<LoadingBindings> bindingsProvider;

  public LoadingFragment_MembersInjector(Provider<LoadingBindings> bindingsProvider) {
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<LoadingFragment> create(
      Provider<LoadingBindings> bindingsProvider) {
    return new LoadingFragment_MembersInjector(bindingsProvider);
  }

  @Override
  public void injectMembers(LoadingFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
  }

  public static void injectBindingsProvider(LoadingFragment instance,
      Provider<LoadingBindings> bindingsProvider) {
    // This is a direct field write, so bindingsProvider must stay reachable from this package.
    instance.bindingsProvider = bindingsProvider;
  }
}

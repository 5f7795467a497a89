/*
 * Injects a LoadingFragment by writing the given Provider<LoadingBindings> into its
 * bindingsProvider field. The field is assigned directly, so it has to stay visible within this
 * package.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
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

  // This method is static so a component can inject without building an injector, as
  // DaggerLoadingComponent does. The provider is stored unchanged.
  public static void injectBindingsProvider(LoadingFragment instance,
      Provider<LoadingBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }
}

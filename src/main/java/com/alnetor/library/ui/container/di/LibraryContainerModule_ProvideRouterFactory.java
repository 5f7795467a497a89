/*
 * Supplies the FlowRouter that LibraryContainerModule.provideRouter takes from the Cicerone given
 * by ciceroneProvider. get() reads that provider on every call and delegates to the static
 * provideRouter, usable without a Factory.
 */
package com.alnetor.library.ui.container.di;

import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryContainerModule_ProvideRouterFactory implements Factory<FlowRouter> {
  private final Provider<Cicerone<FlowRouter>> ciceroneProvider;

  public LibraryContainerModule_ProvideRouterFactory(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FlowRouter get() {
    return provideRouter(ciceroneProvider.get());
  }

  public static LibraryContainerModule_ProvideRouterFactory create(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    return new LibraryContainerModule_ProvideRouterFactory(ciceroneProvider);
  }

  public static FlowRouter provideRouter(Cicerone<FlowRouter> cicerone) {
    // Throws if the module method returns null, so get() never yields a null router.
    return Preconditions.checkNotNullFromProvides(LibraryContainerModule.provideRouter(cicerone));
  }
}

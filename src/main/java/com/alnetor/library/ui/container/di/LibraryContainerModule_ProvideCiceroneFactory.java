/*
 * Supplies the Cicerone holding a FlowRouter, made by LibraryContainerModule.provideCicerone from
 * the EwaRouter that routerProvider gives. get() asks for a router on every call and passes it to
 * the static provideCicerone, which can also be called without a Factory instance.
 */
package com.alnetor.library.ui.container.di;

import com.alnetor.navigation.EwaRouter;
import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryContainerModule_ProvideCiceroneFactory implements Factory<Cicerone<FlowRouter>> {
  private final Provider<EwaRouter> routerProvider;

  public LibraryContainerModule_ProvideCiceroneFactory(Provider<EwaRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public Cicerone<FlowRouter> get() {
    return provideCicerone(routerProvider.get());
  }

  public static LibraryContainerModule_ProvideCiceroneFactory create(
      Provider<EwaRouter> routerProvider) {
    return new LibraryContainerModule_ProvideCiceroneFactory(routerProvider);
  }

  public static Cicerone<FlowRouter> provideCicerone(EwaRouter router) {
    // A null from the module method throws here rather than entering the object graph.
    return Preconditions.checkNotNullFromProvides(LibraryContainerModule.provideCicerone(router));
  }
}

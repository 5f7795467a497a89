/*
 * Supplies an L10nResourcesProvider that needs no inputs, because
 * AppModule.provideL10nResourcesProvider takes no arguments. One shared, stateless factory
 * instance is returned by create.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("nullness")
public final class AppModule_ProvideL10nResourcesProviderFactory
    implements Factory<L10nResourcesProvider> {
  @Override
  public L10nResourcesProvider get() {
    // The factory itself is shared, but the resource provider is not: each get calls the module
    // method anew.
    return provideL10nResourcesProvider();
  }

  public static AppModule_ProvideL10nResourcesProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static L10nResourcesProvider provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideL10nResourcesProvider());
  }

  /**
   * The JVM initialises this holder class on the first create call, so INSTANCE is built once and
   * lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideL10nResourcesProviderFactory INSTANCE = new AppModule_ProvideL10nResourcesProviderFactory();
  }
}

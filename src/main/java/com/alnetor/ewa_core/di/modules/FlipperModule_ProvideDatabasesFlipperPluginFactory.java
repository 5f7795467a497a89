/*
 * Supplies the Flipper databases plugin for injection by calling provideDatabasesFlipperPlugin on
 * the given FlipperModule instance with a Context. The module instance and the Context provider
 * are fixed at construction. The Context is fetched from its provider on every get(), and each
 * get() calls the module method again rather than keeping its result.
 */
package com.alnetor.ewa_core.di.modules;

import android.content.Context;

import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlipperModule_ProvideDatabasesFlipperPluginFactory implements Factory<DatabasesFlipperPlugin> {
  private final FlipperModule module;

  private final Provider<Context> contextProvider;

  public FlipperModule_ProvideDatabasesFlipperPluginFactory(FlipperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabasesFlipperPlugin get() {
    return provideDatabasesFlipperPlugin(module, contextProvider.get());
  }

  public static FlipperModule_ProvideDatabasesFlipperPluginFactory create(FlipperModule module,
      Provider<Context> contextProvider) {
    return new FlipperModule_ProvideDatabasesFlipperPluginFactory(module, contextProvider);
  }

  public static DatabasesFlipperPlugin provideDatabasesFlipperPlugin(FlipperModule instance,
      Context context) {
    // A null from the module method raises an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabasesFlipperPlugin(context));
  }
}

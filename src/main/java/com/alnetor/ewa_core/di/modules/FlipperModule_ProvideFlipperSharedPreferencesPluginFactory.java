/*
 * Supplies the Flipper shared-preferences plugin. The factory holds the FlipperModule instance,
 * whose provide method is not static, and a Context provider. get() resolves the Context first and
 * then asks the module for the plugin, repeating both steps on every call.
 */
package com.alnetor.ewa_core.di.modules;

import android.content.Context;

import com.facebook.flipper.plugins.sharedpreferences.SharedPreferencesFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlipperModule_ProvideFlipperSharedPreferencesPluginFactory implements Factory<SharedPreferencesFlipperPlugin> {
  private final FlipperModule module;

  private final Provider<Context> contextProvider;

  public FlipperModule_ProvideFlipperSharedPreferencesPluginFactory(FlipperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesFlipperPlugin get() {
    return provideFlipperSharedPreferencesPlugin(module, contextProvider.get());
  }

  /**
   * Makes a new factory on each call; unlike a stateless factory, it cannot share one instance,
   * because it carries the module and the provider.
   */
  public static FlipperModule_ProvideFlipperSharedPreferencesPluginFactory create(
      FlipperModule module, Provider<Context> contextProvider) {
    return new FlipperModule_ProvideFlipperSharedPreferencesPluginFactory(module, contextProvider);
  }

  public static SharedPreferencesFlipperPlugin provideFlipperSharedPreferencesPlugin(
      FlipperModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlipperSharedPreferencesPlugin(context));
  }
}

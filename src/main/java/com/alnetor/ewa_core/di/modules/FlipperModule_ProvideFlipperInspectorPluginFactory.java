/*
 * Supplies the Flipper inspector plugin. get() takes a Context from the stored provider and passes
 * it, with the stored FlipperModule, to the static provide method, which asks the module for the
 * plugin. Nothing is cached, so each get() calls the module again.
 */
package com.alnetor.ewa_core.di.modules;

import android.content.Context;

import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlipperModule_ProvideFlipperInspectorPluginFactory implements Factory<InspectorFlipperPlugin> {
  private final FlipperModule module;

  private final Provider<Context> contextProvider;

  public FlipperModule_ProvideFlipperInspectorPluginFactory(FlipperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InspectorFlipperPlugin get() {
    return provideFlipperInspectorPlugin(module, contextProvider.get());
  }

  public static FlipperModule_ProvideFlipperInspectorPluginFactory create(FlipperModule module,
      Provider<Context> contextProvider) {
    return new FlipperModule_ProvideFlipperInspectorPluginFactory(module, contextProvider);
  }

  /**
   * Callers can use this without a factory object when they already hold the module and a Context;
   * a null result throws.
   */
  public static InspectorFlipperPlugin provideFlipperInspectorPlugin(FlipperModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlipperInspectorPlugin(context));
  }
}

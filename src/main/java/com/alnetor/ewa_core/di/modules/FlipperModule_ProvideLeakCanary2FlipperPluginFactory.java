/*
 * Supplies the Flipper LeakCanary plugin. Its module method takes no arguments, so the factory
 * keeps only the FlipperModule instance, and each get() calls that method on it again.
 */
package com.alnetor.ewa_core.di.modules;

import com.facebook.flipper.plugins.leakcanary2.LeakCanary2FlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlipperModule_ProvideLeakCanary2FlipperPluginFactory implements Factory<LeakCanary2FlipperPlugin> {
  private final FlipperModule module;

  public FlipperModule_ProvideLeakCanary2FlipperPluginFactory(FlipperModule module) {
    this.module = module;
  }

  @Override
  public LeakCanary2FlipperPlugin get() {
    return provideLeakCanary2FlipperPlugin(module);
  }

  public static FlipperModule_ProvideLeakCanary2FlipperPluginFactory create(FlipperModule module) {
    return new FlipperModule_ProvideLeakCanary2FlipperPluginFactory(module);
  }

  /**
   * Throws rather than returning null when the module gives back null.
   */
  public static LeakCanary2FlipperPlugin provideLeakCanary2FlipperPlugin(FlipperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLeakCanary2FlipperPlugin());
  }
}

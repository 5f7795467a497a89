/*
 * Supplies the Flipper network plugin from the stored FlipperModule instance. No other dependency
 * is needed, and every get() asks the module again instead of keeping the result.
 */
package com.alnetor.ewa_core.di.modules;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlipperModule_ProvideNetworkFlipperPluginFactory implements Factory<NetworkFlipperPlugin> {
  private final FlipperModule module;

  public FlipperModule_ProvideNetworkFlipperPluginFactory(FlipperModule module) {
    this.module = module;
  }

  @Override
  public NetworkFlipperPlugin get() {
    return provideNetworkFlipperPlugin(module);
  }

  public static FlipperModule_ProvideNetworkFlipperPluginFactory create(FlipperModule module) {
    return new FlipperModule_ProvideNetworkFlipperPluginFactory(module);
  }

  /**
   * A null from the module is turned into an exception here.
   */
  public static NetworkFlipperPlugin provideNetworkFlipperPlugin(FlipperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkFlipperPlugin());
  }
}

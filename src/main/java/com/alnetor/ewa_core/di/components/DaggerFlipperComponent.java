/*
 * Builds a component exposing five Flipper plugins: inspector, shared preferences, network,
 * databases and LeakCanary2. Its factory checks the ContextProvider, creates a fresh
 * FlipperModule, and calls initialize. Initialize wires each plugin factory to that module, and
 * the inspector, shared-preferences and databases factories also receive a Context provider that
 * reads from the ContextProvider. Each plugin provider is wrapped in DoubleCheck, so each getter
 * builds its plugin on the first call and returns the same instance afterwards.
 */
package com.alnetor.ewa_core.di.components;

import android.content.Context;

import com.alnetor.ewa_core.di.modules.FlipperModule;
import com.alnetor.ewa_core.di.modules.FlipperModule_ProvideDatabasesFlipperPluginFactory;
import com.alnetor.ewa_core.di.modules.FlipperModule_ProvideFlipperInspectorPluginFactory;
import com.alnetor.ewa_core.di.modules.FlipperModule_ProvideFlipperSharedPreferencesPluginFactory;
import com.alnetor.ewa_core.di.modules.FlipperModule_ProvideLeakCanary2FlipperPluginFactory;
import com.alnetor.ewa_core.di.modules.FlipperModule_ProvideNetworkFlipperPluginFactory;
import com.alnetor.ewa_core.di.providers.ContextProvider;
import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin;
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin;
import com.facebook.flipper.plugins.leakcanary2.LeakCanary2FlipperPlugin;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.facebook.flipper.plugins.sharedpreferences.SharedPreferencesFlipperPlugin;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFlipperComponent implements FlipperComponent {
  /**
   * This adapter over ContextProvider is not wrapped in DoubleCheck, so it asks ContextProvider
   * for a Context each time a plugin factory needs one. Since the plugins are cached, that only
   * happens when a plugin is first created.
   */
  private Provider<Context> provideContextProvider;

  private Provider<InspectorFlipperPlugin> provideFlipperInspectorPluginProvider;

  private Provider<SharedPreferencesFlipperPlugin> provideFlipperSharedPreferencesPluginProvider;

  private Provider<NetworkFlipperPlugin> provideNetworkFlipperPluginProvider;

  private Provider<DatabasesFlipperPlugin> provideDatabasesFlipperPluginProvider;

  private Provider<LeakCanary2FlipperPlugin> provideLeakCanary2FlipperPluginProvider;

  private final DaggerFlipperComponent flipperComponent = this;

  private DaggerFlipperComponent(FlipperModule flipperModule, ContextProvider contextProvider) {

    initialize(flipperModule, contextProvider);

  }

  public static FlipperComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FlipperComponent.Factory {
    @Override
    public FlipperComponent create(ContextProvider contextProvider) {
      Preconditions.checkNotNull(contextProvider);
      // A new FlipperModule is made for each component, so two components share neither module
      // state nor plugin instances.
      return new DaggerFlipperComponent(new FlipperModule(), contextProvider);
    }
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FlipperModule flipperModule, final ContextProvider contextProvider){
    // This must be set before the three plugin factories below that take it, because each factory
    // captures the value when it is created. Assigning it later would hand them null.
    this.provideContextProvider = new com.alnetor.ewa_core.di.components.DaggerFlipperComponent.ContextProvideContextProvider(contextProvider);

    this.provideFlipperInspectorPluginProvider = DoubleCheck.provider(FlipperModule_ProvideFlipperInspectorPluginFactory.create(flipperModule, provideContextProvider));

    this.provideFlipperSharedPreferencesPluginProvider = DoubleCheck.provider(FlipperModule_ProvideFlipperSharedPreferencesPluginFactory.create(flipperModule, provideContextProvider));

    // The network and LeakCanary2 factories take only the module, so building those plugins never
    // touches ContextProvider.
    this.provideNetworkFlipperPluginProvider = DoubleCheck.provider(FlipperModule_ProvideNetworkFlipperPluginFactory.create(flipperModule));

    this.provideDatabasesFlipperPluginProvider = DoubleCheck.provider(FlipperModule_ProvideDatabasesFlipperPluginFactory.create(flipperModule, provideContextProvider));

    this.provideLeakCanary2FlipperPluginProvider = DoubleCheck.provider(FlipperModule_ProvideLeakCanary2FlipperPluginFactory.create(flipperModule));
  }

  @Override
  public InspectorFlipperPlugin provideFlipperInspectorPlugin() {
    return provideFlipperInspectorPluginProvider.get();
  }

  @Override
  public SharedPreferencesFlipperPlugin provideFlipperSharedPreferencesPlugin() {
    return provideFlipperSharedPreferencesPluginProvider.get();
  }

  @Override
  public NetworkFlipperPlugin provideNetworkFlipperPlugin() {
    return provideNetworkFlipperPluginProvider.get();
  }

  @Override
  public DatabasesFlipperPlugin provideDatabasesFlipperPlugin() {
    return provideDatabasesFlipperPluginProvider.get();
  }

  @Override
  public LeakCanary2FlipperPlugin provideLeakCanary2FlipperPlugin() {
    return provideLeakCanary2FlipperPluginProvider.get();
  }

  private static final class ContextProvideContextProvider implements javax.inject.Provider<Context> {
    private final ContextProvider contextProvider;

    ContextProvideContextProvider(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      // Throws if ContextProvider returns null, so a plugin factory never receives a null Context.
      return Preconditions.checkNotNullFromComponent(contextProvider.provideContext());
    }
  }
}

/*
 * Wires the app-state objects from a single ContextProvider dependency and exposes them as an
 * AppStateManager. The static factory() returns a Factory whose create rejects a null
 * ContextProvider and builds the component. The constructor runs initialize, which chains a
 * Context adapter into the storage factory and then into a cached feature provider.
 * provideAppStateManager returns the AppStateFeature held by that cached provider.
 */
package com.alnetor.ewaapp.utils.appstate.di;

import android.content.Context;

import com.alnetor.ewa_core.di.providers.ContextProvider;
import com.alnetor.ewaapp.utils.appstate.AppStateFeature;
import com.alnetor.ewaapp.utils.appstate.AppStateFeature_Factory;
import com.alnetor.ewaapp.utils.appstate.AppStateManager;
import com.alnetor.ewaapp.utils.appstate.AppStateStorage;
import com.alnetor.ewaapp.utils.appstate.AppStateStorage_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppStateComponent implements AppStateComponent {
  private final DaggerAppStateComponent appStateComponent = this;

  private Provider<Context> provideContextProvider;

  private Provider<AppStateStorage> appStateStorageProvider;

  private Provider<AppStateFeature> appStateFeatureProvider;

  private DaggerAppStateComponent(ContextProvider contextProviderParam) {

    initialize(contextProviderParam);
  }

  public static AppStateComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final ContextProvider contextProviderParam) {
    this.provideContextProvider = new ProvideContextProvider(contextProviderParam);
    this.appStateStorageProvider = AppStateStorage_Factory.create(provideContextProvider);
    // DoubleCheck makes the feature a per-component singleton: the first get builds it and later
    // calls return the same instance. Because the storage provider is only used here, storage is
    // created at most once through this component.
    this.appStateFeatureProvider = DoubleCheck.provider(AppStateFeature_Factory.create(appStateStorageProvider));
  }

  @Override
  public AppStateManager provideAppStateManager() {
    // AppStateFeature is returned where an AppStateManager is declared, so the feature has to stay
    // a subtype of that interface for this to compile.
    return appStateFeatureProvider.get();
  }

  private static final class Factory implements AppStateComponent.Factory {
    @Override
    public AppStateComponent create(ContextProvider contextProviderParam) {
      Preconditions.checkNotNull(contextProviderParam);
      return new DaggerAppStateComponent(contextProviderParam);
    }
  }

  private static final class ProvideContextProvider implements Provider<Context> {
    private final ContextProvider contextProvider;

    ProvideContextProvider(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      // Throws a NullPointerException as soon as the dependency returns a null Context, instead of
      // letting the null reach AppStateStorage.
      return Preconditions.checkNotNullFromComponent(contextProvider.provideContext());
    }
  }
}

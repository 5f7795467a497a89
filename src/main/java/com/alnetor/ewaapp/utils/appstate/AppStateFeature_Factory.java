/*
 * Builds AppStateFeature instances from an AppStateStorage supplied through a provider. get()
 * pulls a fresh storage on every call and passes it to newInstance, while the static create and
 * newInstance let callers wire the factory or construct the feature directly.
 */
package com.alnetor.ewaapp.utils.appstate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStateFeature_Factory implements Factory<AppStateFeature> {
  private final Provider<AppStateStorage> appStateStorageProvider;

  public AppStateFeature_Factory(Provider<AppStateStorage> appStateStorageProvider) {
    this.appStateStorageProvider = appStateStorageProvider;
  }

  @Override
  public AppStateFeature get() {
    return newInstance(appStateStorageProvider.get());
  }

  public static AppStateFeature_Factory create(
      Provider<AppStateStorage> appStateStorageProvider) {
    return new AppStateFeature_Factory(appStateStorageProvider);
  }

  public static AppStateFeature newInstance(AppStateStorage appStateStorage) {
    return new AppStateFeature(appStateStorage);
  }
}

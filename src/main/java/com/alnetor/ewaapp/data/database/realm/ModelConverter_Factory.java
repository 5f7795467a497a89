/*
 * Creates ModelConverter objects for Dagger. It holds one provider of the preferences manager and
 * asks that provider for a value on every get call before calling the ModelConverter constructor.
 */
package com.alnetor.ewaapp.data.database.realm;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelConverter_Factory implements Factory<ModelConverter> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  public ModelConverter_Factory(Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  @Override
  public ModelConverter get() {
    return newInstance(mPreferencesManagerProvider.get());
  }

  public static ModelConverter_Factory create(
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    return new ModelConverter_Factory(mPreferencesManagerProvider);
  }

  /**
   * Builds a converter directly from an existing preferences manager, without going through the
   * provider.
   */
  public static ModelConverter newInstance(PreferencesManager mPreferencesManager) {
    return new ModelConverter(mPreferencesManager);
  }
}

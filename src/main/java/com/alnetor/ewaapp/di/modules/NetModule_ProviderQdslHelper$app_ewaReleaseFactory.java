/*
 * Supplies a QdslHelper built by NetModule from a PreferencesManager. get fetches the
 * PreferencesManager from its provider on every call and then passes it to the module method.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProviderQdslHelper$app_ewaReleaseFactory implements Factory<QdslHelper> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public NetModule_ProviderQdslHelper$app_ewaReleaseFactory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public QdslHelper get() {
    // Each call fetches the preferences manager again, because this class stores no result.
    return providerQdslHelper$app_ewaRelease(preferencesManagerProvider.get());
  }

  public static NetModule_ProviderQdslHelper$app_ewaReleaseFactory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new NetModule_ProviderQdslHelper$app_ewaReleaseFactory(preferencesManagerProvider);
  }

  public static QdslHelper providerQdslHelper$app_ewaRelease(
      PreferencesManager preferencesManager) {
    // Throws a NullPointerException when the module method returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(NetModule.providerQdslHelper$app_ewaRelease(preferencesManager));
  }
}

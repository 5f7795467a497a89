/*
 * Supplies an AppInfoProvider built by AppModule.provideAppInfoProvider from an
 * InstallDateStorageHelper. The helper is taken from its provider on each get. The module's result
 * is checked for null before it is returned.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class AppModule_ProvideAppInfoProviderFactory implements Factory<AppInfoProvider> {
  /**
   * This is the only dependency. It is read once per get call, so a new provider call happens
   * every time an AppInfoProvider is requested.
   */
  private final Provider<InstallDateStorageHelper> installDateStorageHelperProvider;

  public AppModule_ProvideAppInfoProviderFactory(
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider) {
    this.installDateStorageHelperProvider = installDateStorageHelperProvider;
  }

  @Override
  public AppInfoProvider get() {
    return provideAppInfoProvider(installDateStorageHelperProvider.get());
  }

  public static AppModule_ProvideAppInfoProviderFactory create(
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider) {
    return new AppModule_ProvideAppInfoProviderFactory(installDateStorageHelperProvider);
  }

  public static AppInfoProvider provideAppInfoProvider(
      InstallDateStorageHelper installDateStorageHelper) {
    // Throws a NullPointerException if the module returns null. A bad provides method therefore
    // fails at injection time instead of leaving a null field in the consumer.
    return Preconditions.checkNotNullFromProvides(
        AppModule.provideAppInfoProvider(installDateStorageHelper));
  }
}

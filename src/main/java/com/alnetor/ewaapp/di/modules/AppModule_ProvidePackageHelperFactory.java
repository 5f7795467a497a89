/*
 * Supplies a PackageAnalyser for Dagger. The module method is named providePackageHelper and is
 * fed the Context from contextProvider. Its result is null-checked before it is returned.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class AppModule_ProvidePackageHelperFactory implements Factory<PackageAnalyser> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePackageHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageAnalyser get() {
    return providePackageHelper(contextProvider.get());
  }

  public static AppModule_ProvidePackageHelperFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePackageHelperFactory(contextProvider);
  }

  /**
   * The method name and the returned type differ. Bindings are matched on PackageAnalyser, the
   * return type, not on this method name.
   */
  public static PackageAnalyser providePackageHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.providePackageHelper(context));
  }
}

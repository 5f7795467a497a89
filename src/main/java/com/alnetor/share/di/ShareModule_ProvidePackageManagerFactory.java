/*
 * Produces a PackageCheckerExist from a Context. get() passes the Context from its Provider to
 * ShareModule.providePackageManager and rejects a null result with a NullPointerException. The
 * factory keeps nothing; DaggerShareComponent wraps it in DoubleCheck, so one checker is shared
 * per component.
 */
package com.alnetor.share.di;

import android.content.Context;

import com.alnetor.share.PackageCheckerExist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvidePackageManagerFactory implements Factory<PackageCheckerExist> {
  private final javax.inject.Provider<Context> contextProvider;

  public ShareModule_ProvidePackageManagerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageCheckerExist get() {
    // Each call reads the Context again and asks the module for a new checker.
    return providePackageManager(contextProvider.get());
  }

  public static ShareModule_ProvidePackageManagerFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new ShareModule_ProvidePackageManagerFactory(contextProvider);
  }

  public static PackageCheckerExist providePackageManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ShareModule.providePackageManager(context));
  }
}

/*
 * Supplies Dagger with ShareContentTransformer instances. newInstance builds each one around the
 * PackageCheckerExist that get() reads from its provider at call time.
 */
package com.alnetor.share.ui.transformer;

import com.alnetor.share.PackageCheckerExist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareContentTransformer_Factory implements Factory<ShareContentTransformer> {
  private final Provider<PackageCheckerExist> packageCheckerExistProvider;

  public ShareContentTransformer_Factory(
      Provider<PackageCheckerExist> packageCheckerExistProvider) {
    this.packageCheckerExistProvider = packageCheckerExistProvider;
  }

  @Override
  public ShareContentTransformer get() {
    return newInstance(packageCheckerExistProvider.get());
  }

  public static ShareContentTransformer_Factory create(
      Provider<PackageCheckerExist> packageCheckerExistProvider) {
    return new ShareContentTransformer_Factory(packageCheckerExistProvider);
  }

  public static ShareContentTransformer newInstance(PackageCheckerExist packageCheckerExist) {
    // Nothing is cached, so every get() constructs a fresh transformer around whatever checker the
    // provider returned.
    return new ShareContentTransformer(packageCheckerExist);
  }
}

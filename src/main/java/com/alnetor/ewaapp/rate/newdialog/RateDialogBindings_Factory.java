/*
 * Builds RateDialogBindings for injection: each call to get takes a RateFeature from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.alnetor.ewaapp.rate.newdialog;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateDialogBindings_Factory implements Factory<RateDialogBindings> {
  private final Provider<RateFeature> featureProvider;

  public RateDialogBindings_Factory(Provider<RateFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public RateDialogBindings get() {
    // The provider's get runs on every call, so whether the feature is shared depends on the
    // provider passed to create.
    return newInstance(featureProvider.get());
  }

  public static RateDialogBindings_Factory create(Provider<RateFeature> featureProvider) {
    return new RateDialogBindings_Factory(featureProvider);
  }

  public static RateDialogBindings newInstance(RateFeature feature) {
    return new RateDialogBindings(feature);
  }
}

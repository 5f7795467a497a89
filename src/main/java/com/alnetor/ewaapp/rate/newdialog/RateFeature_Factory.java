/*
 * Builds RateFeature from four providers: a RateAppController, a RateVariant, a RateReviewScript
 * and a Boolean flag. Each call to get asks every provider for a value and hands the values to
 * newInstance, which calls the RateFeature constructor with them in that fixed order. The static
 * create mirrors the constructor, so a component can wire the factory from its own providers.
 */
package com.alnetor.ewaapp.rate.newdialog;

import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.rate.RateVariant;
import com.alnetor.remoteconfig.RateReviewScript;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateFeature_Factory implements Factory<RateFeature> {
  private final Provider<RateAppController> rateAppControllerProvider;

  private final Provider<RateVariant> rateVariantProvider;

  private final Provider<RateReviewScript> rateReviewScriptProvider;

  // Boxed Boolean provider; get unboxes its value into newInstance's boolean parameter, so a null
  // from this provider would throw NullPointerException there.
  private final Provider<Boolean> googleReviewPopupProvider;

  public RateFeature_Factory(Provider<RateAppController> rateAppControllerProvider,
      Provider<RateVariant> rateVariantProvider,
      Provider<RateReviewScript> rateReviewScriptProvider,
      Provider<Boolean> googleReviewPopupProvider) {
    this.rateAppControllerProvider = rateAppControllerProvider;
    this.rateVariantProvider = rateVariantProvider;
    this.rateReviewScriptProvider = rateReviewScriptProvider;
    this.googleReviewPopupProvider = googleReviewPopupProvider;
  }

  @Override
  public RateFeature get() {
    // The argument order must match newInstance's parameters. Each provider's get runs once per
    // call, so a fresh RateFeature results unless the caller caches this factory.
    return newInstance(rateAppControllerProvider.get(), rateVariantProvider.get(), rateReviewScriptProvider.get(), googleReviewPopupProvider.get());
  }

  public static RateFeature_Factory create(Provider<RateAppController> rateAppControllerProvider,
      Provider<RateVariant> rateVariantProvider,
      Provider<RateReviewScript> rateReviewScriptProvider,
      Provider<Boolean> googleReviewPopupProvider) {
    return new RateFeature_Factory(rateAppControllerProvider, rateVariantProvider, rateReviewScriptProvider, googleReviewPopupProvider);
  }

  public static RateFeature newInstance(RateAppController rateAppController, RateVariant rateVariant,
      RateReviewScript rateReviewScript, boolean googleReviewPopup) {
    return new RateFeature(rateAppController, rateVariant, rateReviewScript, googleReviewPopup);
  }
}

/*
 * Wires the rate dialog's objects from four inputs given once at creation: a
 * RateDialogDependencies source, a RateVariant, a Boolean flag and a RateReviewScript.
 * Factory.create checks them and builds the component, whose constructor runs initialize to chain
 * providers. The variant, script and flag become constant providers, and the RateAppController is
 * fetched from the dependencies; together they feed a memoized RateFeature provider, which feeds a
 * memoized RateDialogBindings provider. inject hands that bindings provider to a
 * RateDialogFragment, so every fragment injected through one component shares the same RateFeature
 * and bindings.
 */
package com.alnetor.ewaapp.rate.newdialog.di;

import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.rate.RateVariant;
import com.alnetor.ewaapp.rate.newdialog.RateDialogBindings;
import com.alnetor.ewaapp.rate.newdialog.RateDialogBindings_Factory;
import com.alnetor.ewaapp.rate.newdialog.RateDialogFragment;
import com.alnetor.ewaapp.rate.newdialog.RateDialogFragment_MembersInjector;
import com.alnetor.ewaapp.rate.newdialog.RateFeature;
import com.alnetor.ewaapp.rate.newdialog.RateFeature_Factory;
import com.alnetor.remoteconfig.RateReviewScript;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRateDialogComponent implements RateDialogComponent {
  // Self-reference field; nothing in this class reads it.
  private final DaggerRateDialogComponent rateDialogComponent = this;

  private Provider<RateAppController> provideRateVersionRouterProvider;

  private Provider<RateVariant> rateVariantsProvider;

  private Provider<RateReviewScript> rateReviewScriptProvider;

  private Provider<Boolean> googleReviewPopupProvider;

  private Provider<RateFeature> rateFeatureProvider;

  private Provider<RateDialogBindings> rateDialogBindingsProvider;

  private DaggerRateDialogComponent(RateDialogDependencies rateDialogDependenciesParam,
      RateVariant rateVariantsParam, Boolean googleReviewPopupParam,
      RateReviewScript rateReviewScriptParam) {

    initialize(rateDialogDependenciesParam, rateVariantsParam, googleReviewPopupParam, rateReviewScriptParam);

  }

  public static RateDialogComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RateDialogDependencies rateDialogDependenciesParam,
      final RateVariant rateVariantsParam, final Boolean googleReviewPopupParam,
      final RateReviewScript rateReviewScriptParam) {
    // Each field must be assigned before the factories below are built from it, because create
    // captures the field's current value; a later assignment would leave those factories holding
    // null.
    this.provideRateVersionRouterProvider =new com_alnetor_ewaapp_rate_newdialog_di_RateDialogDependencies_provideRateVersionRouter(rateDialogDependenciesParam);
    this.rateVariantsProvider = InstanceFactory.create(rateVariantsParam);
    this.rateReviewScriptProvider = InstanceFactory.create(rateReviewScriptParam);
    this.googleReviewPopupProvider = InstanceFactory.create(googleReviewPopupParam);
    // DoubleCheck keeps the first RateFeature, so the controller provider is asked at most once
    // per component, even though its get calls provideRateVersionRouter every time.
    this.rateFeatureProvider = DoubleCheck.provider(RateFeature_Factory.create(provideRateVersionRouterProvider, rateVariantsProvider, rateReviewScriptProvider, googleReviewPopupProvider));
    // Also memoized, so every get on this provider returns the same RateDialogBindings, which
    // wraps the single RateFeature above.
    this.rateDialogBindingsProvider = DoubleCheck.provider(RateDialogBindings_Factory.create(rateFeatureProvider));
  }

  @Override
  public void inject(RateDialogFragment rateDialogFragment) {
    injectRateDialogFragment(rateDialogFragment);
  }

  private RateDialogFragment injectRateDialogFragment(RateDialogFragment instance) {
    // The fragment receives the provider rather than an instance, so RateFeature and the bindings
    // are created only when the fragment first calls get.
    RateDialogFragment_MembersInjector.injectBindingsProvider(instance, rateDialogBindingsProvider);
    return instance;
  }

  private static final class Factory implements RateDialogComponent.Factory {
    @Override
    public RateDialogComponent create(RateDialogDependencies dependencies, RateVariant rateVariants,
        boolean googleReviewPopup, RateReviewScript rateReviewScript) {
      // A null input fails here, at creation, rather than later inside a provider.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(rateVariants);
      Preconditions.checkNotNull(googleReviewPopup);
      Preconditions.checkNotNull(rateReviewScript);
      return new DaggerRateDialogComponent(dependencies, rateVariants, googleReviewPopup, rateReviewScript);
    }
  }

  private static final class com_alnetor_ewaapp_rate_newdialog_di_RateDialogDependencies_provideRateVersionRouter implements Provider<RateAppController> {
    private final RateDialogDependencies rateDialogDependencies;

    com_alnetor_ewaapp_rate_newdialog_di_RateDialogDependencies_provideRateVersionRouter(RateDialogDependencies rateDialogDependencies) {
      this.rateDialogDependencies = rateDialogDependencies;
    }

    @Override
    public RateAppController get() {
      // Runs on each get of this provider; checkNotNullFromComponent throws if the dependencies
      // return null, so a null controller fails when RateFeature is created.
      return Preconditions.checkNotNullFromComponent(rateDialogDependencies.provideRateVersionRouter());
    }
  }
}

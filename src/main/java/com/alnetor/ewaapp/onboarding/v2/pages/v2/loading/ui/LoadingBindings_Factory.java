/*
 * Builds LoadingBindings from four providers, resolving the transformer, onboarding feature,
 * onboarding interactor and RxBus in that order on each get() and passing them to the constructor.
 * create and newInstance let a component either keep this factory as a provider or construct
 * bindings directly from values it already holds.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.ui;

import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.domain.feature.OnboardingFeature;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.transformer.LoadingTransformer;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class LoadingBindings_Factory implements Factory<LoadingBindings> {
  private final Provider<LoadingTransformer> transformerProvider;

  private final Provider<OnboardingFeature> onboardingFeatureProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  public LoadingBindings_Factory(Provider<LoadingTransformer> transformerProvider,
      Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider, Provider<RxBus> rxBusProvider) {
    this.transformerProvider = transformerProvider;
    this.onboardingFeatureProvider = onboardingFeatureProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.rxBusProvider = rxBusProvider;
  }

  // Produces a new LoadingBindings on every call. Whether the arguments are shared depends on what
  // each provider returns; for example, the DoubleCheck-wrapped transformer in
  // DaggerLoadingComponent yields the same object each time.
  @Override
  public LoadingBindings get() {
    return newInstance(transformerProvider.get(), onboardingFeatureProvider.get(), onboardingInteractorProvider.get(), rxBusProvider.get());
  }

  public static LoadingBindings_Factory create(Provider<LoadingTransformer> transformerProvider,
      Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider, Provider<RxBus> rxBusProvider) {
    return new LoadingBindings_Factory(transformerProvider, onboardingFeatureProvider, onboardingInteractorProvider, rxBusProvider);
  }

  // The argument order matches the LoadingBindings constructor, and no null checks are made here.
  public static LoadingBindings newInstance(LoadingTransformer transformer,
      OnboardingFeature onboardingFeature, OnboardingInteractor onboardingInteractor,
      RxBus rxBus) {
    return new LoadingBindings(transformer, onboardingFeature, onboardingInteractor, rxBus);
  }
}

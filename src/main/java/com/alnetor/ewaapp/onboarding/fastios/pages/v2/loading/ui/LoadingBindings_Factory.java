/*
 * Builds LoadingBindings for Dagger from four providers: a LoadingTransformer, an
 * OnboardingFeature, an OnboardingInteractor and an RxBus. create and the constructor only store
 * the providers. get resolves all four and passes them to newInstance, which calls the
 * LoadingBindings constructor directly and can also be used with plain objects.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.ui;

import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.fastios.domain.feature.OnboardingFeature;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.transformer.LoadingTransformer;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingBindings_Factory implements Factory<LoadingBindings> {
  private final Provider<LoadingTransformer> transformerProvider;

  private final Provider<OnboardingFeature> onboardingFeatureProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  public LoadingBindings_Factory(Provider<LoadingTransformer> transformerProvider,
      Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<RxBus> rxBusProvider) {
    this.transformerProvider = transformerProvider;
    this.onboardingFeatureProvider = onboardingFeatureProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public LoadingBindings get() {
    // Each get calls all four providers in argument order and builds a new LoadingBindings.
    // Whether the transformer or feature is reused across calls depends on how those providers
    // cache, for example the DoubleCheck wrapping in the loading component.
    return newInstance(transformerProvider.get(), onboardingFeatureProvider.get(), onboardingInteractorProvider.get(), rxBusProvider.get());
  }

  public static LoadingBindings_Factory create(Provider<LoadingTransformer> transformerProvider,
      Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<RxBus> rxBusProvider) {
    return new LoadingBindings_Factory(transformerProvider, onboardingFeatureProvider, onboardingInteractorProvider, rxBusProvider);
  }

  public static LoadingBindings newInstance(LoadingTransformer transformer,
      OnboardingFeature onboardingFeature, OnboardingInteractor onboardingInteractor,
      RxBus rxBus) {
    return new LoadingBindings(transformer, onboardingFeature, onboardingInteractor, rxBus);
  }
}

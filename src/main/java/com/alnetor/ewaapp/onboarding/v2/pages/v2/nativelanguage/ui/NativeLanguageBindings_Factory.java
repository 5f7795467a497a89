/*
 * Assembles NativeLanguageBindings from four dependencies. One is the transformer that maps the
 * native-language feature's state to the fragment's view state. The others are the onboarding
 * interactor, the feature itself and the RxBus. The constructor and create only keep the
 * providers. get() resolves all four at call time and hands them to newInstance, which calls the
 * bindings constructor, so each get() yields a fresh bindings object.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui;

import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.domain.NativeLanguageFeature;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui.transformer.NativeLanguageTransformer;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeLanguageBindings_Factory implements Factory<NativeLanguageBindings> {
  private final Provider<NativeLanguageTransformer> transformerProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<NativeLanguageFeature> nativeLanguageFeatureProvider;

  private final Provider<RxBus> rxBusProvider;

  public NativeLanguageBindings_Factory(Provider<NativeLanguageTransformer> transformerProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<NativeLanguageFeature> nativeLanguageFeatureProvider,
      Provider<RxBus> rxBusProvider) {
    this.transformerProvider = transformerProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.nativeLanguageFeatureProvider = nativeLanguageFeatureProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public NativeLanguageBindings get() {
    // This is the only place the four providers are resolved, in constructor order. Building or
    // creating the factory therefore touches none of them, and a failing dependency surfaces only
    // when bindings are requested.
    return newInstance(transformerProvider.get(), onboardingInteractorProvider.get(), nativeLanguageFeatureProvider.get(), rxBusProvider.get());
  }

  public static NativeLanguageBindings_Factory create(
      Provider<NativeLanguageTransformer> transformerProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<NativeLanguageFeature> nativeLanguageFeatureProvider,
      Provider<RxBus> rxBusProvider) {
    return new NativeLanguageBindings_Factory(transformerProvider, onboardingInteractorProvider, nativeLanguageFeatureProvider, rxBusProvider);
  }

  public static NativeLanguageBindings newInstance(NativeLanguageTransformer transformer,
      OnboardingInteractor onboardingInteractor, NativeLanguageFeature nativeLanguageFeature,
      RxBus rxBus) {
    return new NativeLanguageBindings(transformer, onboardingInteractor, nativeLanguageFeature, rxBus);
  }
}

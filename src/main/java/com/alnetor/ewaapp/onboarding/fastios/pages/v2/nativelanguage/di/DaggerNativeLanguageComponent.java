/*
 * Wires the native-language page's objects from two inputs, a NativeLanguageDependencies object
 * and an AndroidTimeCapsule. factory().create null-checks both and builds a component whose
 * constructor sets every provider at once. Four providers forward to the dependencies object, and
 * the time capsule is served as a constant. The transformer, system language provider,
 * NativeLanguageFeature and NativeLanguageBindings are held in DoubleCheck, so each component
 * builds them at most once. inject stores the bindings provider in the fragment, so the graph is
 * built only when that provider is first asked.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.domain.NativeLanguageFeature;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.domain.NativeLanguageFeature_Factory;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui.NativeLanguageBindings;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui.NativeLanguageBindings_Factory;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui.NativeLanguageFragment;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui.NativeLanguageFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui.transformer.NativeLanguageTransformer;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui.transformer.NativeLanguageTransformer_Factory;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider;
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProviderImpl_Factory;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNativeLanguageComponent implements NativeLanguageComponent {
  private final DaggerNativeLanguageComponent nativeLanguageComponent = this;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<NativeLanguageTransformer> nativeLanguageTransformerProvider;

  private Provider<OnboardingInteractor> provideOnboardingInteractorProvider;

  private Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  private Provider<SystemLanguageProvider> bindSystemLanguageProvider;

  private Provider<NativeLanguageFeature> nativeLanguageFeatureProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<NativeLanguageBindings> nativeLanguageBindingsProvider;

  // The parameter order is dependencies first, which is the reverse of Factory.create, where the
  // time capsule comes first.
  private DaggerNativeLanguageComponent(NativeLanguageDependencies nativeLanguageDependenciesParam,
      AndroidTimeCapsule timeCapsuleParam) {

    initialize(nativeLanguageDependenciesParam, timeCapsuleParam);
  }

  public static NativeLanguageComponent.Factory factory() {
    return new Factory();
  }

  // Assignments follow dependency order. Each factory stores the field values it receives at this
  // moment, so assigning a provider before the fields it captures would leave it holding null.
  private void initialize(final NativeLanguageDependencies nativeLanguageDependenciesParam,
      final AndroidTimeCapsule timeCapsuleParam) {
    this.provideL10nResourcesProvider = new ProvideL10nResourcesProvider(nativeLanguageDependenciesParam);
    // The transformer needs only localized resources. With DoubleCheck, the first transformer
    // built is returned by every later get on this component.
    this.nativeLanguageTransformerProvider = DoubleCheck.provider(NativeLanguageTransformer_Factory.create(provideL10nResourcesProvider));
    this.provideOnboardingInteractorProvider = new ProvideOnboardingInteractorProvider(nativeLanguageDependenciesParam);
    // InstanceFactory returns the AndroidTimeCapsule given to create on every get.
    this.timeCapsuleProvider = InstanceFactory.create(timeCapsuleParam);
    this.provideLanguageUseCaseProvider = new ProvideLanguageUseCaseProvider(nativeLanguageDependenciesParam);
    // The raw Provider cast lets the SystemLanguageProviderImpl factory be used as a Provider of
    // SystemLanguageProvider. The class-level rawtypes and unchecked suppression covers this cast.
    this.bindSystemLanguageProvider = DoubleCheck.provider((Provider) SystemLanguageProviderImpl_Factory.create());
    // The feature combines the time capsule, the language use case and the system language
    // provider. DoubleCheck creates it once per component, so everything here that reads this
    // provider shares one feature.
    this.nativeLanguageFeatureProvider = DoubleCheck.provider(NativeLanguageFeature_Factory.create(timeCapsuleProvider, provideLanguageUseCaseProvider, bindSystemLanguageProvider));
    this.provideRxBusProvider = new ProvideRxBusProvider(nativeLanguageDependenciesParam);
    // Built last because it captures four earlier fields: the transformer, the onboarding
    // interactor, the feature and the RxBus.
    this.nativeLanguageBindingsProvider = DoubleCheck.provider(NativeLanguageBindings_Factory.create(nativeLanguageTransformerProvider, provideOnboardingInteractorProvider, nativeLanguageFeatureProvider, provideRxBusProvider));
  }

  @Override
  public void inject(NativeLanguageFragment fragment) {
    injectNativeLanguageFragment(fragment);
  }

  // Passes the caching bindings provider rather than an instance, so the feature and transformer
  // are not built until its first get.
  private NativeLanguageFragment injectNativeLanguageFragment(NativeLanguageFragment instance) {
    NativeLanguageFragment_MembersInjector.injectBindingsProvider(instance, nativeLanguageBindingsProvider);
    return instance;
  }

  private static final class Factory implements NativeLanguageComponent.Factory {
    @Override
    public NativeLanguageComponent create(AndroidTimeCapsule timeCapsule,
        NativeLanguageDependencies dependencies) {
      // Each input throws a NullPointerException here if null. Because the constructor is private
      // and reached only through this path, the providers never receive a null time capsule or
      // dependencies object.
      Preconditions.checkNotNull(timeCapsule);
      Preconditions.checkNotNull(dependencies);
      return new DaggerNativeLanguageComponent(dependencies, timeCapsule);
    }
  }

  private static final class ProvideL10nResourcesProvider implements Provider<L10nResourcesProvider> {
    private final NativeLanguageDependencies nativeLanguageDependencies;

    ProvideL10nResourcesProvider(NativeLanguageDependencies nativeLanguageDependencies) {
      this.nativeLanguageDependencies = nativeLanguageDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
      // Goes back to NativeLanguageDependencies on each call, and checkNotNullFromComponent throws
      // if that returns null. The three adapter classes below do the same for the interactor, the
      // language use case and the RxBus.
      return Preconditions.checkNotNullFromComponent(nativeLanguageDependencies.provideL10nResourcesProvider());
    }
  }

  private static final class ProvideOnboardingInteractorProvider implements Provider<OnboardingInteractor> {
    private final NativeLanguageDependencies nativeLanguageDependencies;

    ProvideOnboardingInteractorProvider(NativeLanguageDependencies nativeLanguageDependencies) {
      this.nativeLanguageDependencies = nativeLanguageDependencies;
    }

    @Override
    public OnboardingInteractor get() {
      return Preconditions.checkNotNullFromComponent(nativeLanguageDependencies.provideOnboardingInteractor());
    }
  }

  private static final class ProvideLanguageUseCaseProvider implements Provider<LanguageUseCase> {
    private final NativeLanguageDependencies nativeLanguageDependencies;

    ProvideLanguageUseCaseProvider(NativeLanguageDependencies nativeLanguageDependencies) {
      this.nativeLanguageDependencies = nativeLanguageDependencies;
    }

    @Override
    public LanguageUseCase get() {
      return Preconditions.checkNotNullFromComponent(nativeLanguageDependencies.provideLanguageUseCase());
    }
  }

  private static final class ProvideRxBusProvider implements Provider<RxBus> {
    private final NativeLanguageDependencies nativeLanguageDependencies;

    ProvideRxBusProvider(NativeLanguageDependencies nativeLanguageDependencies) {
      this.nativeLanguageDependencies = nativeLanguageDependencies;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNullFromComponent(nativeLanguageDependencies.provideRxBus());
    }
  }
}

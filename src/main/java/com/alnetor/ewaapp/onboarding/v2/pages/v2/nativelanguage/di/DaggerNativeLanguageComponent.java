/*
 * Wires the native language screen with Dagger from a NativeLanguageDependencies object and an
 * AndroidTimeCapsule given at creation. factory().create null-checks both inputs, and the
 * constructor runs initialize once to build every provider; inject then gives a
 * NativeLanguageFragment the bindings provider. The transformer, system language provider,
 * NativeLanguageFeature and bindings are each built at most once per component through
 * DoubleCheck. The localisation resources, onboarding interactor, language use case and RxBus are
 * fetched from the dependencies object each time they are requested. The time capsule is passed to
 * the feature as a fixed instance.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.domain.NativeLanguageFeature;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.domain.NativeLanguageFeature_Factory;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui.NativeLanguageBindings;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui.NativeLanguageBindings_Factory;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui.NativeLanguageFragment;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui.NativeLanguageFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui.transformer.NativeLanguageTransformer;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui.transformer.NativeLanguageTransformer_Factory;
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
    "rawtypes",
    "cast"
})
public final class DaggerNativeLanguageComponent implements NativeLanguageComponent {
  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<NativeLanguageTransformer> nativeLanguageTransformerProvider;

  private Provider<OnboardingInteractor> provideOnboardingInteractorProvider;

  private Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  private Provider<SystemLanguageProvider> bindSystemLanguageProvider;

  private Provider<NativeLanguageFeature> nativeLanguageFeatureProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<NativeLanguageBindings> nativeLanguageBindingsProvider;

  private final DaggerNativeLanguageComponent nativeLanguageComponent = this;

  private DaggerNativeLanguageComponent(NativeLanguageDependencies nativeLanguageDependenciesParam,
      AndroidTimeCapsule timeCapsuleParam) {

    initialize(nativeLanguageDependenciesParam, timeCapsuleParam);

  }

  public static NativeLanguageComponent.Factory factory() {
    return new Factory();
  }

  // Providers are assigned in dependency order, because each create call captures the provider
  // objects as they stand. The L10n provider comes before the transformer. The time capsule,
  // language use case and system language provider come before the feature. The transformer,
  // interactor, feature and bus come before the bindings.
  @SuppressWarnings("unchecked")
  private void initialize(final NativeLanguageDependencies nativeLanguageDependenciesParam,
      final AndroidTimeCapsule timeCapsuleParam) {
    // The provider is kept in a local as well as in the field so the transformer factory can take
    // it straight away.
    Provider<L10nResourcesProvider> provideL10nResourcesProvider = new ProvideL10nResourcesProvider(nativeLanguageDependenciesParam);
    this.provideL10nResourcesProvider = provideL10nResourcesProvider;
    this.nativeLanguageTransformerProvider = DoubleCheck.provider(NativeLanguageTransformer_Factory.create(provideL10nResourcesProvider));
    this.provideOnboardingInteractorProvider = new ProvideOnboardingInteractorProvider(nativeLanguageDependenciesParam);
    // InstanceFactory returns the same AndroidTimeCapsule on every get(), so the feature always
    // sees the object handed to create.
    this.timeCapsuleProvider = InstanceFactory.create(timeCapsuleParam);
    this.provideLanguageUseCaseProvider = new ProvideLanguageUseCaseProvider(nativeLanguageDependenciesParam);
    // The raw Provider cast lets the factory for the Impl type be stored as a
    // Provider<SystemLanguageProvider>; DoubleCheck keeps one instance per component.
    this.bindSystemLanguageProvider = DoubleCheck.provider((Provider) SystemLanguageProviderImpl_Factory.create());
    // The feature is built on first request and then reused, so every use of the bindings within
    // this component shares one feature and its state.
    this.nativeLanguageFeatureProvider = DoubleCheck.provider(NativeLanguageFeature_Factory.create(timeCapsuleProvider, provideLanguageUseCaseProvider, bindSystemLanguageProvider));
    this.provideRxBusProvider = new ProvideRxBusProvider(nativeLanguageDependenciesParam);
    this.nativeLanguageBindingsProvider = DoubleCheck.provider(NativeLanguageBindings_Factory.create(nativeLanguageTransformerProvider, provideOnboardingInteractorProvider, nativeLanguageFeatureProvider, provideRxBusProvider));
  }

  // This only sets the fragment's bindings provider; the bindings, feature and transformer are not
  // built until the fragment calls get() on it.
  @Override
  public void inject(NativeLanguageFragment fragment) {
    injectNativeLanguageFragment(fragment);
  }

  private NativeLanguageFragment injectNativeLanguageFragment(NativeLanguageFragment instance) {
    NativeLanguageFragment_MembersInjector.injectBindingsProvider(instance, nativeLanguageBindingsProvider);
    return instance;
  }

  private static final class Factory implements NativeLanguageComponent.Factory {
    /**
     * The time capsule is taken first here but passed to the constructor second. A null for either
     * argument throws NullPointerException before any provider exists.
     */
    @Override
    public NativeLanguageComponent create(AndroidTimeCapsule timeCapsule,
        NativeLanguageDependencies nativeLanguageDependencies) {
      Preconditions.checkNotNull(timeCapsule);
      Preconditions.checkNotNull(nativeLanguageDependencies);
      return new DaggerNativeLanguageComponent(nativeLanguageDependencies, timeCapsule);
    }
  }

  // Each get() calls the dependencies method without caching, and a null return throws
  // NullPointerException here. The L10n, interactor and RxBus providers below follow the same
  // pattern.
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

  private static final class ProvideL10nResourcesProvider implements Provider<L10nResourcesProvider> {
    private final NativeLanguageDependencies nativeLanguageDependencies;

    ProvideL10nResourcesProvider(NativeLanguageDependencies nativeLanguageDependencies) {
      this.nativeLanguageDependencies = nativeLanguageDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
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

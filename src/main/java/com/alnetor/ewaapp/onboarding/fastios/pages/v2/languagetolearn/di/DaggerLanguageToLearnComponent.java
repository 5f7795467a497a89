/*
 * Assembles the language-to-learn page's objects from an outside dependencies object and a time
 * capsule, then hands them to LanguageToLearnFragment. The static factory() returns a Factory
 * whose create null-checks both inputs and builds the component, and the constructor runs
 * initialize once to wire every provider. Four providers forward to the dependencies object on
 * each call, and the time capsule is wrapped as a fixed instance. The transformer, feature and
 * bindings are each cached, so one component yields one of each. inject gives the fragment the
 * cached bindings provider, so nothing past the wiring is built until the fragment calls get.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.domain.LanguageToLearnFeature;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.LanguageToLearnBindings;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.LanguageToLearnBindings_Factory;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.LanguageToLearnFragment;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.LanguageToLearnFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.transformer.LanguageToLearnTransformer;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.transformer.LanguageToLearnTransformer_Factory;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLanguageToLearnComponent implements LanguageToLearnComponent {
  private final DaggerLanguageToLearnComponent languageToLearnComponent = this;

  // Not cached: each get on this provider and the other three dependency-backed ones calls the
  // dependencies object again, so whether callers share one object depends on what that object
  // returns.
  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<OnboardingInteractor> provideOnboardingInteractorProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  // Holds the time capsule passed to create; each get returns that same instance.
  private Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  // DoubleCheck-wrapped, so the first get builds the transformer and later gets, from any thread,
  // return that one object for the life of this component.
  private Provider<LanguageToLearnTransformer> languageToLearnTransformerProvider;

  private Provider<LanguageToLearnFeature> provideLanguageToLearnFeatureProvider;

  // Cached like the transformer and feature; this is the provider placed on the fragment, so every
  // fragment injected by the same component shares one LanguageToLearnBindings.
  private Provider<LanguageToLearnBindings> languageToLearnBindingsProvider;

  private DaggerLanguageToLearnComponent(
      LanguageToLearnDependencies languageToLearnDependencies,
      AndroidTimeCapsule timeCapsuleParam) {

    // initialize must finish before inject is called, since inject reads
    // languageToLearnBindingsProvider, which stays null until initialize assigns it.
    initialize(languageToLearnDependencies, timeCapsuleParam);

  }

  public static LanguageToLearnComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements LanguageToLearnComponent.Factory {
    @Override
    public LanguageToLearnComponent create(AndroidTimeCapsule timeCapsule,
        LanguageToLearnDependencies languageToLearnDependencies) {
      // Both inputs are checked here, so a null fails at creation with NullPointerException rather
      // than on a later get; the constructor takes the two arguments in the reverse order of
      // create's parameters.
      Preconditions.checkNotNull(timeCapsule);
      Preconditions.checkNotNull(languageToLearnDependencies);
      return new DaggerLanguageToLearnComponent(languageToLearnDependencies, timeCapsule);
    }
  }

  private void initialize(final LanguageToLearnDependencies languageToLearnDependencies,
      final AndroidTimeCapsule timeCapsuleParam) {
    // Order matters: each create call below captures the current value of the provider fields it
    // takes, so a field must be assigned before any create that reads it. Moving the transformer
    // line above this one would hand its factory a null provider that fails on first get.
    this.provideL10nResourcesProvider = new L10nResourcesProviderProvider(languageToLearnDependencies);
    this.languageToLearnTransformerProvider = DoubleCheck.provider(LanguageToLearnTransformer_Factory.create(provideL10nResourcesProvider));
    this.provideOnboardingInteractorProvider = new OnboardingInteractorProvider(languageToLearnDependencies);
    this.provideLanguageUseCaseProvider = new LanguageUseCaseProvider(languageToLearnDependencies);
    this.timeCapsuleProvider = InstanceFactory.create(timeCapsuleParam);
    this.providePreferencesManagerProvider = new PreferencesManagerProvider(languageToLearnDependencies);
    // Wrapping in DoubleCheck means LanguageToLearnModule.provideLanguageToLearnFeature runs once
    // per component, on the first get of the feature or of the bindings.
    this.provideLanguageToLearnFeatureProvider = DoubleCheck.provider(LanguageToLearnModule_ProvideLanguageToLearnFeatureFactory.create(provideOnboardingInteractorProvider, provideLanguageUseCaseProvider, timeCapsuleProvider, providePreferencesManagerProvider));
    // The bindings receive the onboarding interactor provider directly as well as through the
    // feature; since that provider is not cached, bindings and feature each get whatever the
    // dependencies object returns on their own call.
    this.languageToLearnBindingsProvider = DoubleCheck.provider(LanguageToLearnBindings_Factory.create(languageToLearnTransformerProvider, provideLanguageToLearnFeatureProvider, provideOnboardingInteractorProvider));
  }

  @Override
  public void inject(LanguageToLearnFragment languageToLearnFragment) {
    injectLanguageToLearnFragment(languageToLearnFragment);
  }

  private LanguageToLearnFragment injectLanguageToLearnFragment(
      LanguageToLearnFragment instance) {
    // Stores the provider, not a built bindings object, so the fragment decides when the bindings
    // are created; injecting again just reassigns the same cached provider.
    LanguageToLearnFragment_MembersInjector.injectBindingsProvider(instance, languageToLearnBindingsProvider);
    return instance;
  }

  private static final class L10nResourcesProviderProvider implements Provider<L10nResourcesProvider> {
    private final LanguageToLearnDependencies languageToLearnDependencies;

    L10nResourcesProviderProvider(LanguageToLearnDependencies languageToLearnDependencies) {
      this.languageToLearnDependencies = languageToLearnDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
      // checkNotNullFromComponent throws NullPointerException if the dependencies object returns
      // null, so a missing dependency fails here on get rather than later inside the transformer.
      return Preconditions.checkNotNullFromComponent(languageToLearnDependencies.provideL10nResourcesProvider());
    }
  }

  private static final class OnboardingInteractorProvider implements Provider<OnboardingInteractor> {
    private final LanguageToLearnDependencies languageToLearnDependencies;

    OnboardingInteractorProvider(LanguageToLearnDependencies languageToLearnDependencies) {
      this.languageToLearnDependencies = languageToLearnDependencies;
    }

    @Override
    public OnboardingInteractor get() {
      // Same null rule as the L10n provider: a null from the dependencies object throws here on
      // each get.
      return Preconditions.checkNotNullFromComponent(languageToLearnDependencies.provideOnboardingInteractor());
    }
  }

  private static final class LanguageUseCaseProvider implements Provider<LanguageUseCase> {
    private final LanguageToLearnDependencies languageToLearnDependencies;

    LanguageUseCaseProvider(LanguageToLearnDependencies languageToLearnDependencies) {
      this.languageToLearnDependencies = languageToLearnDependencies;
    }

    @Override
    public LanguageUseCase get() {
      // A null use case throws here, before the feature's module method is reached.
      return Preconditions.checkNotNullFromComponent(languageToLearnDependencies.provideLanguageUseCase());
    }
  }

  private static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
    private final LanguageToLearnDependencies languageToLearnDependencies;

    PreferencesManagerProvider(LanguageToLearnDependencies languageToLearnDependencies) {
      this.languageToLearnDependencies = languageToLearnDependencies;
    }

    @Override
    public PreferencesManager get() {
      // A null preferences manager throws here, before the feature's module method is reached.
      return Preconditions.checkNotNullFromComponent(languageToLearnDependencies.providePreferencesManager());
    }
  }
}

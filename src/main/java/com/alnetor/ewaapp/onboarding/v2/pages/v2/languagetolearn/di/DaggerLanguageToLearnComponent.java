/*
 * Builds and holds the object graph for the language-to-learn onboarding screen and hands it to
 * the fragment. Creation runs from factory() to Factory.create, which rejects null inputs, then to
 * initialize, which builds every provider once, so inject may be called any number of times
 * afterwards. The onboarding interactor, language use case, preferences manager and localized
 * resources are read lazily from the dependencies object through small adapters that reject null.
 * The transformer, the feature and the bindings are wrapped in DoubleCheck, so each is built at
 * most once per component and then shared. The feature and the bindings both draw on the same
 * onboarding interactor provider.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.domain.LanguageToLearnFeature;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.LanguageToLearnBindings;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.LanguageToLearnBindings_Factory;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.LanguageToLearnFragment;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.LanguageToLearnFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.transformer.LanguageToLearnTransformer;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.transformer.LanguageToLearnTransformer_Factory;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLanguageToLearnComponent implements LanguageToLearnComponent {
  private final DaggerLanguageToLearnComponent languageToLearnComponent = this;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<LanguageToLearnTransformer> languageToLearnTransformerProvider;

  private Provider<OnboardingInteractor> provideOnboardingInteractorProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  private Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<LanguageToLearnFeature> provideLanguageToLearnFeatureProvider;

  private Provider<LanguageToLearnBindings> languageToLearnBindingsProvider;

  /**
   * The parameters are dependencies first and time capsule second, the reverse of Factory.create,
   * which swaps them when it calls this constructor.
   */
  private DaggerLanguageToLearnComponent(LanguageToLearnDependencies languageToLearnDependenciesParam,
      AndroidTimeCapsule timeCapsuleParam) {
    initialize(languageToLearnDependenciesParam, timeCapsuleParam);
  }

  public static LanguageToLearnComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final LanguageToLearnDependencies languageToLearnDependenciesParam,
      final AndroidTimeCapsule timeCapsuleParam) {
    this.provideL10nResourcesProvider = new ProvideL10nResourcesProvider(languageToLearnDependenciesParam);
    // DoubleCheck memoizes: the first get builds the transformer from the resources provider, and
    // every later get returns that same instance, even across threads.
    this.languageToLearnTransformerProvider = DoubleCheck.provider(LanguageToLearnTransformer_Factory.create(provideL10nResourcesProvider));
    this.provideOnboardingInteractorProvider = new ProvideOnboardingInteractor(languageToLearnDependenciesParam);
    this.provideLanguageUseCaseProvider = new ProvideLanguageUseCase(languageToLearnDependenciesParam);
    // The time capsule is already known when the component is created, so it is wrapped as a
    // Provider that returns this one object, to fit the provider-based feature factory.
    this.timeCapsuleProvider = InstanceFactory.create(timeCapsuleParam);
    this.providePreferencesManagerProvider = new ProvidePreferencesManager(languageToLearnDependenciesParam);
    // Without DoubleCheck the feature factory would fetch all four inputs and build a new feature
    // on every request; here only the first request does this.
    this.provideLanguageToLearnFeatureProvider = DoubleCheck.provider(LanguageToLearnModule_ProvideLanguageToLearnFeatureFactory.create(provideOnboardingInteractorProvider, provideLanguageUseCaseProvider, timeCapsuleProvider, providePreferencesManagerProvider));
    // The transformer and feature are memoized, but the interactor comes straight from the
    // adapter, so the dependencies object is asked for it again whenever bindings are first built.
    this.languageToLearnBindingsProvider = DoubleCheck.provider(LanguageToLearnBindings_Factory.create(languageToLearnTransformerProvider, provideLanguageToLearnFeatureProvider, provideOnboardingInteractorProvider));
  }

  @Override
  public void inject(LanguageToLearnFragment fragment) {
    injectLanguageToLearnFragment(fragment);
  }

  /**
   * Only the provider is stored, not a bindings object, so nothing is constructed until the
   * fragment calls get on it; the same instance is returned.
   */
  private LanguageToLearnFragment injectLanguageToLearnFragment(LanguageToLearnFragment instance) {
    LanguageToLearnFragment_MembersInjector.injectBindingsProvider(instance, languageToLearnBindingsProvider);
    return instance;
  }

  /**
   * Both arguments are checked before any provider is built, so a null input fails with
   * NullPointerException at creation and not later during injection.
   */
  private static final class Factory implements LanguageToLearnComponent.Factory {
    @Override
    public LanguageToLearnComponent create(AndroidTimeCapsule timeCapsule,
        LanguageToLearnDependencies languageToLearnDependencies) {
      Preconditions.checkNotNull(timeCapsule);
      Preconditions.checkNotNull(languageToLearnDependencies);
      return new DaggerLanguageToLearnComponent(languageToLearnDependencies, timeCapsule);
    }
  }

  /**
   * Each get asks the dependencies object again, with no caching; if it returns null,
   * checkNotNullFromComponent throws NullPointerException instead of passing null on.
   */
  private static final class ProvideL10nResourcesProvider implements Provider<L10nResourcesProvider> {
    private final LanguageToLearnDependencies languageToLearnDependencies;

    ProvideL10nResourcesProvider(LanguageToLearnDependencies languageToLearnDependencies) {
      this.languageToLearnDependencies = languageToLearnDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
      return Preconditions.checkNotNullFromComponent(languageToLearnDependencies.provideL10nResourcesProvider());
    }
  }

  /**
   * Same pattern as the resources adapter: a fresh request per get, and null becomes
   * NullPointerException.
   */
  private static final class ProvideOnboardingInteractor implements Provider<OnboardingInteractor> {
    private final LanguageToLearnDependencies languageToLearnDependencies;

    ProvideOnboardingInteractor(LanguageToLearnDependencies languageToLearnDependencies) {
      this.languageToLearnDependencies = languageToLearnDependencies;
    }

    @Override
    public OnboardingInteractor get() {
      return Preconditions.checkNotNullFromComponent(languageToLearnDependencies.provideOnboardingInteractor());
    }
  }

  /**
   * Fetches the language use case per get and rejects a null result.
   */
  private static final class ProvideLanguageUseCase implements Provider<LanguageUseCase> {
    private final LanguageToLearnDependencies languageToLearnDependencies;

    ProvideLanguageUseCase(LanguageToLearnDependencies languageToLearnDependencies) {
      this.languageToLearnDependencies = languageToLearnDependencies;
    }

    @Override
    public LanguageUseCase get() {
      return Preconditions.checkNotNullFromComponent(languageToLearnDependencies.provideLanguageUseCase());
    }
  }

  /**
   * Fetches the preferences manager per get and rejects a null result.
   */
  private static final class ProvidePreferencesManager implements Provider<PreferencesManager> {
    private final LanguageToLearnDependencies languageToLearnDependencies;

    ProvidePreferencesManager(LanguageToLearnDependencies languageToLearnDependencies) {
      this.languageToLearnDependencies = languageToLearnDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(languageToLearnDependencies.providePreferencesManager());
    }
  }
}

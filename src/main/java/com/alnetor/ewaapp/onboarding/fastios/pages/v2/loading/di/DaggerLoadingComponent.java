/*
 * Wires the loading page's objects from one LoadingDependencies input. factory() returns a Factory
 * whose create rejects a null input and builds a component, and that component's constructor sets
 * up every provider at once. Three providers forward to LoadingDependencies. The transformer and
 * LoadingBindings providers are wrapped in DoubleCheck, so each component builds them at most
 * once. inject hands the fragment the LoadingBindings provider itself, so nothing in that graph is
 * built until that provider's get is first called.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.di;

import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.fastios.domain.feature.OnboardingFeature;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.transformer.LoadingTransformer;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.transformer.LoadingTransformer_Factory;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.ui.LoadingBindings;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.ui.LoadingBindings_Factory;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.ui.LoadingFragment;
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.ui.LoadingFragment_MembersInjector;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLoadingComponent implements LoadingComponent {
  private final DaggerLoadingComponent loadingComponent = this;

  private Provider<OnboardingFeature> provideOnboardingFeatureProvider;

  private Provider<LoadingTransformer> loadingTransformerProvider;

  private Provider<OnboardingInteractor> provideOnboardingInteractorProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<LoadingBindings> loadingBindingsProvider;

  private DaggerLoadingComponent(LoadingDependencies loadingDependenciesParam) {

    initialize(loadingDependenciesParam);
  }

  public static LoadingComponent.Factory factory() {
    return new Factory();
  }

  // Order matters here. loadingBindingsProvider is assigned last because its factory captures the
  // four other provider fields at this moment, and they would still be null if they were assigned
  // after it.
  private void initialize(final LoadingDependencies loadingDependenciesParam) {
    this.loadingTransformerProvider = DoubleCheck.provider(LoadingTransformer_Factory.create());
    this.provideOnboardingFeatureProvider = new ProvideOnboardingFeatureProvider(loadingDependenciesParam);
    this.provideOnboardingInteractorProvider = new ProvideOnboardingInteractorProvider(loadingDependenciesParam);
    this.provideRxBusProvider = new ProvideRxBusProvider(loadingDependenciesParam);
    // Because of DoubleCheck, repeated get calls within one component return the same
    // LoadingBindings, while a new component yields a new one.
    this.loadingBindingsProvider = DoubleCheck.provider(LoadingBindings_Factory.create(loadingTransformerProvider, provideOnboardingFeatureProvider, provideOnboardingInteractorProvider, provideRxBusProvider));
  }

  @Override
  public void inject(LoadingFragment fragment) {
    injectLoadingFragment(fragment);
  }

  // Stores a provider, not a built LoadingBindings, in the fragment.
  private LoadingFragment injectLoadingFragment(LoadingFragment instance) {
    LoadingFragment_MembersInjector.injectBindingsProvider(instance, loadingBindingsProvider);
    return instance;
  }

  private static final class Factory implements LoadingComponent.Factory {
    @Override
    public LoadingComponent create(LoadingDependencies dependencies) {
      // A null dependencies object fails here with a NullPointerException, instead of later inside
      // a provider's get.
      Preconditions.checkNotNull(dependencies);
      return new DaggerLoadingComponent(dependencies);
    }
  }

  private static final class ProvideOnboardingFeatureProvider implements Provider<OnboardingFeature> {
    private final LoadingDependencies loadingDependencies;

    ProvideOnboardingFeatureProvider(LoadingDependencies loadingDependencies) {
      this.loadingDependencies = loadingDependencies;
    }

    @Override
    public OnboardingFeature get() {
      // Asks LoadingDependencies on every get with no caching, and checkNotNullFromComponent
      // throws if it returns null. The other two adapter classes below follow the same pattern.
      return Preconditions.checkNotNullFromComponent(loadingDependencies.provideOnboardingFeature());
    }
  }

  private static final class ProvideOnboardingInteractorProvider implements Provider<OnboardingInteractor> {
    private final LoadingDependencies loadingDependencies;

    ProvideOnboardingInteractorProvider(LoadingDependencies loadingDependencies) {
      this.loadingDependencies = loadingDependencies;
    }

    @Override
    public OnboardingInteractor get() {
      return Preconditions.checkNotNullFromComponent(loadingDependencies.provideOnboardingInteractor());
    }
  }

  private static final class ProvideRxBusProvider implements Provider<RxBus> {
    private final LoadingDependencies loadingDependencies;

    ProvideRxBusProvider(LoadingDependencies loadingDependencies) {
      this.loadingDependencies = loadingDependencies;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNullFromComponent(loadingDependencies.provideRxBus());
    }
  }
}

/*
 * Wires the loading screen's object graph with Dagger. factory() returns a Factory whose create
 * null-checks the LoadingDependencies and builds the component, and the constructor runs
 * initialize once to set up every provider. The transformer and bindings are each held once per
 * component through DoubleCheck, while the onboarding feature, interactor and RxBus are fetched
 * from LoadingDependencies on demand. inject then hands a LoadingFragment the bindings provider
 * rather than a built instance, so LoadingBindings is created only when the fragment first asks
 * for it.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.di;

import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.domain.feature.OnboardingFeature;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.transformer.LoadingTransformer;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.transformer.LoadingTransformer_Factory;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.ui.LoadingBindings;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.ui.LoadingBindings_Factory;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.ui.LoadingFragment;
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.ui.LoadingFragment_MembersInjector;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class DaggerLoadingComponent implements LoadingComponent {
  private Provider<LoadingTransformer> loadingTransformerProvider;

  private Provider<OnboardingFeature> provideOnboardingFeatureProvider;

  private Provider<OnboardingInteractor> provideOnboardingInteractorProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<LoadingBindings> loadingBindingsProvider;

  private final DaggerLoadingComponent loadingComponent = this;

  private DaggerLoadingComponent(LoadingDependencies loadingDependenciesParam) {

    initialize(loadingDependenciesParam);

  }

  public static LoadingComponent.Factory factory() {
    return new Factory();
  }

  // Order matters here: the four providers passed to LoadingBindings_Factory.create must be
  // assigned first, or null providers would be captured and get() would fail later. Nothing is
  // built yet; each provider only records how to build its object.
  @SuppressWarnings("unchecked")
  private void initialize(final LoadingDependencies loadingDependenciesParam) {
    this.loadingTransformerProvider = DoubleCheck.provider(LoadingTransformer_Factory.create());
    this.provideOnboardingFeatureProvider = new ProvideOnboardingFeatureProvider(loadingDependenciesParam);
    this.provideOnboardingInteractorProvider = new ProvideOnboardingInteractorProvider(loadingDependenciesParam);
    this.provideRxBusProvider = new ProvideRxBusProvider(loadingDependenciesParam);
    // DoubleCheck caches the first LoadingBindings, so repeated get() calls, including those from
    // several fragments injected by this component, share one instance.
    this.loadingBindingsProvider = DoubleCheck.provider(LoadingBindings_Factory.create(loadingTransformerProvider, provideOnboardingFeatureProvider, provideOnboardingInteractorProvider, provideRxBusProvider));
  }

  @Override
  public void inject(LoadingFragment fragment) {
    injectLoadingFragment(fragment);
  }

  private LoadingFragment injectLoadingFragment(LoadingFragment instance) {
    LoadingFragment_MembersInjector.injectBindingsProvider(instance, loadingBindingsProvider);
    return instance;
  }

  private static final class Factory implements LoadingComponent.Factory {
    @Override
    public LoadingComponent create(LoadingDependencies loadingDependencies) {
      // A null dependencies object fails here with NullPointerException, before any provider is
      // created.
      Preconditions.checkNotNull(loadingDependencies);
      return new DaggerLoadingComponent(loadingDependencies);
    }
  }

  // Each get() asks LoadingDependencies again, so nothing is cached here, and a null result throws
  // NullPointerException instead of reaching LoadingBindings. The two classes below follow the
  // same rule for the interactor and the RxBus.
  private static final class ProvideOnboardingFeatureProvider implements Provider<OnboardingFeature> {
    private final LoadingDependencies loadingDependencies;

    ProvideOnboardingFeatureProvider(LoadingDependencies loadingDependencies) {
      this.loadingDependencies = loadingDependencies;
    }

    @Override
    public OnboardingFeature get() {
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

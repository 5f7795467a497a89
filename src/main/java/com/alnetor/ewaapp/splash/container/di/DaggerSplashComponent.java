/*
 * Implements SplashComponent around one SplashDependencies object, which is passed in through the
 * Factory returned by factory(). Construction stores the dependencies and builds the provider
 * chain for AppLauncherBindings, whose result DoubleCheck caches per component. The provide
 * methods forward straight to the dependencies object and reject null results. inject() fills a
 * SplashFragment with three things: the cached bindings, a newly built DefaultFragmentFactory
 * holding one fragment builder, and the events logger from the dependencies.
 */
package com.alnetor.ewaapp.splash.container.di;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider;
import com.alnetor.ewaapp.splash.container.AppLauncherBindings;
import com.alnetor.ewaapp.splash.container.AppLauncherBindings_Factory;
import com.alnetor.ewaapp.splash.container.SplashFragment;
import com.alnetor.ewaapp.splash.container.SplashFragment_MembersInjector;
import com.alnetor.ewaapp.splash.v2.FastSplashCoordinator;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<ExperimentManager> provideExperimentManagerProvider;

  private Provider<OnboardingVersionProvider> provideOnboardingVersionProvider;

  private Provider<AppLauncherBindings> appLauncherBindingsProvider;

  private final DaggerSplashComponent splashComponent = this;

  /**
   * This is the source of every externally supplied object. The provide methods and both nested
   * provider classes read from it on each call and keep no copy of what it returns.
   */
  private final SplashDependencies splashDependencies;

  private DaggerSplashComponent(SplashDependencies splashDependenciesParam) {
    this.splashDependencies = splashDependenciesParam;
    // initialize must run here so that appLauncherBindingsProvider is set before inject() calls
    // get() on it. Without it, injection would fail with a NullPointerException.
    initialize(splashDependenciesParam);
  }

  public static SplashComponent.Factory factory() {
    return new Factory();
  }

  /**
   * This passes the component itself to the module method, which builds the fast-launch builder
   * from it. A new builder is made on every call.
   */
  private FragmentBuilder<?> provideFastLaunchFragmentBuilder() {
    return SplashModule_ProvideFastLaunchFragmentBuilderFactory.provideFastLaunchFragmentBuilder(this);
  }

  /**
   * The set always holds exactly one element, the fast-launch builder, so the
   * DefaultFragmentFactory built from it knows only that builder.
   */
  private Set<FragmentBuilder<?>> setOfFragmentBuilderOf() {
    return ImmutableSet.<FragmentBuilder<?>>of(provideFastLaunchFragmentBuilder());
  }

  /**
   * This is not cached: every injection gets a new DefaultFragmentFactory and a new builder set.
   */
  private DefaultFragmentFactory defaultFragmentFactory() {
    return new DefaultFragmentFactory(setOfFragmentBuilderOf());
  }

  private void initialize(final SplashDependencies splashDependenciesParam) {
    this.provideExperimentManagerProvider = new SplashDependenciesExperimentManagerProvider(splashDependenciesParam);
    this.provideOnboardingVersionProvider = new SplashDependenciesOnboardingVersionProvider(splashDependenciesParam);
    // DoubleCheck.provider makes the wrapped factory run at most once, so every SplashFragment
    // injected by this component shares one AppLauncherBindings. The experiment manager and
    // onboarding version provider are read only during that first get().
    this.appLauncherBindingsProvider = DoubleCheck.provider(AppLauncherBindings_Factory.create(provideExperimentManagerProvider, provideOnboardingVersionProvider));
  }

  @Override
  public UserInteractor provideUserInteractor() {
    // checkNotNullFromComponent throws a NullPointerException when the dependencies return null,
    // so no null result leaves the component.
    return Preconditions.checkNotNullFromComponent(splashDependencies.provideUserInteractor());
  }

  @Override
  public PreferencesManager providePreferencesManager() {
    return Preconditions.checkNotNullFromComponent(splashDependencies.providePreferencesManager());
  }

  @Override
  public EventsLogger provideEventsLogger() {
    return Preconditions.checkNotNullFromComponent(splashDependencies.provideEventsLogger());
  }

  @Override
  public RemoteConfigUseCase providerRemoteConfigUserCase() {
    return Preconditions.checkNotNullFromComponent(splashDependencies.provideRemoteConfigUseCase());
  }

  @Override
  public FastSplashCoordinator provideFastSplashCoordinator() {
    return Preconditions.checkNotNullFromComponent(splashDependencies.provideFastSplashCoordinator());
  }

  @Override
  public void inject(SplashFragment activity) {
    injectSplashFragment(activity);
  }

  private SplashFragment injectSplashFragment(SplashFragment instance) {
    SplashFragment_MembersInjector.injectBindings(instance, appLauncherBindingsProvider.get());
    SplashFragment_MembersInjector.injectFragmentFactory(instance, defaultFragmentFactory());
    // The events logger is fetched from the dependencies at injection time and checked for null;
    // it does not come from a stored provider.
    SplashFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(splashDependencies.provideEventsLogger()));
    return instance;
  }

  private static final class Factory implements SplashComponent.Factory {
    @Override
    public SplashComponent create(SplashDependencies dependencies) {
      // A null dependencies argument fails here with a NullPointerException, before any component
      // state is created.
      Preconditions.checkNotNull(dependencies);
      return new DaggerSplashComponent(dependencies);
    }
  }

  /**
   * Adapts SplashDependencies.provideExperimentManager to a Provider so that the
   * AppLauncherBindings factory can read it lazily, with a null check on each get().
   */
  private static final class SplashDependenciesExperimentManagerProvider implements Provider<ExperimentManager> {
    private final SplashDependencies splashDependencies;

    SplashDependenciesExperimentManagerProvider(SplashDependencies splashDependencies) {
      this.splashDependencies = splashDependencies;
    }

    @Override
    public ExperimentManager get() {
      return Preconditions.checkNotNullFromComponent(splashDependencies.provideExperimentManager());
    }
  }

  /**
   * This works the same way as the experiment manager adapter, for
   * provideOnboardingVersionProvider.
   */
  private static final class SplashDependenciesOnboardingVersionProvider implements Provider<OnboardingVersionProvider> {
    private final SplashDependencies splashDependencies;

    SplashDependenciesOnboardingVersionProvider(SplashDependencies splashDependencies) {
      this.splashDependencies = splashDependencies;
    }

    @Override
    public OnboardingVersionProvider get() {
      return Preconditions.checkNotNullFromComponent(splashDependencies.provideOnboardingVersionProvider());
    }
  }
}

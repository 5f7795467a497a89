/*
 * Builds AppLauncherBindings from an ExperimentManager and an OnboardingVersionProvider. get()
 * resolves both providers and passes the results to newInstance, which calls the
 * AppLauncherBindings constructor. DaggerSplashComponent wraps this factory with
 * DoubleCheck.provider, so within one splash component it runs at most once and the same bindings
 * object is reused.
 */
package com.alnetor.ewaapp.splash.container;

import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager;
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLauncherBindings_Factory implements Factory<AppLauncherBindings> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  /**
   * This holds a Provider of the OnboardingVersionProvider type, so its get() returns that
   * provider object itself rather than a version value.
   */
  private final Provider<OnboardingVersionProvider> onboardingVersionProvider;

  public AppLauncherBindings_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<OnboardingVersionProvider> onboardingVersionProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.onboardingVersionProvider = onboardingVersionProvider;
  }

  @Override
  public AppLauncherBindings get() {
    return newInstance(experimentManagerProvider.get(), onboardingVersionProvider.get());
  }

  public static AppLauncherBindings_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<OnboardingVersionProvider> onboardingVersionProvider) {
    return new AppLauncherBindings_Factory(experimentManagerProvider, onboardingVersionProvider);
  }

  public static AppLauncherBindings newInstance(ExperimentManager experimentManager,
      OnboardingVersionProvider onboardingVersionProvider) {
    return new AppLauncherBindings(experimentManager, onboardingVersionProvider);
  }
}

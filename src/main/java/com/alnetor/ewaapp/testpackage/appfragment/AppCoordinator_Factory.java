/*
 * Builds AppCoordinator objects for Dagger by reading each of the four providers handed to the
 * constructor and passing the values to the AppCoordinator constructor. create() and the public
 * constructor wire the factory the same way. newInstance() lets a caller that already holds the
 * four dependencies skip the providers. The factory keeps no reference to any coordinator it has
 * built, so each get() yields a new one unless a wrapping provider reuses it.
 */
package com.alnetor.ewaapp.testpackage.appfragment;

import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider;
import com.alnetor.ewaapp.session.subsession.SubSessionFeature;
import com.alnetor.ewaapp.utils.appstate.AppStateManager;
import com.alnetor.navigation.EwaRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AppCoordinator_Factory implements Factory<AppCoordinator> {
  private final Provider<EwaRouter> routerProvider;

  private final Provider<OnboardingVersionProvider> onboardingVersionProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SubSessionFeature> subSessionFeatureProvider;

  public AppCoordinator_Factory(Provider<EwaRouter> routerProvider,
      Provider<OnboardingVersionProvider> onboardingVersionProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SubSessionFeature> subSessionFeatureProvider) {
    this.routerProvider = routerProvider;
    this.onboardingVersionProvider = onboardingVersionProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.subSessionFeatureProvider = subSessionFeatureProvider;
  }

  @Override
  public AppCoordinator get() {
    // The providers are read in constructor-parameter order. A provider that throws aborts the
    // build before AppCoordinator is constructed.
    return newInstance(routerProvider.get(), onboardingVersionProvider.get(), appStateManagerProvider.get(), subSessionFeatureProvider.get());
  }

  public static AppCoordinator_Factory create(Provider<EwaRouter> routerProvider,
      Provider<OnboardingVersionProvider> onboardingVersionProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SubSessionFeature> subSessionFeatureProvider) {
    return new AppCoordinator_Factory(routerProvider, onboardingVersionProvider, appStateManagerProvider, subSessionFeatureProvider);
  }

  /**
   * Static entry point that needs no Provider objects, so component code or tests can build a
   * coordinator from ready values. It adds no null checks of its own.
   */
  public static AppCoordinator newInstance(EwaRouter router,
      OnboardingVersionProvider onboardingVersionProvider, AppStateManager appStateManager,
      SubSessionFeature subSessionFeature) {
    return new AppCoordinator(router, onboardingVersionProvider, appStateManager, subSessionFeature);
  }
}

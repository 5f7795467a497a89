/*
 * Provides BottomNavigationFeature to Dagger. It resolves an AndroidTimeCapsule, a UserInteractor
 * and a TabsFactory and passes them to the static
 * BottomNavigationModule.provideBottomNavigationFeature. The factory caches nothing, so each get()
 * calls the module method again. Any single-instance behaviour has to come from whatever wraps
 * this factory.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.TabsFactory;
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomNavigationModule_ProvideBottomNavigationFeatureFactory implements Factory<BottomNavigationFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<TabsFactory> tabsFactoryProvider;

  public BottomNavigationModule_ProvideBottomNavigationFeatureFactory(
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<TabsFactory> tabsFactoryProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.tabsFactoryProvider = tabsFactoryProvider;
  }

  @Override
  public BottomNavigationFeature get() {
    // Providers are resolved in the order time capsule, user interactor, tabs factory, which
    // matches the module method's parameters.
    return provideBottomNavigationFeature(timeCapsuleProvider.get(), userInteractorProvider.get(), tabsFactoryProvider.get());
  }

  public static BottomNavigationModule_ProvideBottomNavigationFeatureFactory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<TabsFactory> tabsFactoryProvider) {
    return new BottomNavigationModule_ProvideBottomNavigationFeatureFactory(timeCapsuleProvider, userInteractorProvider, tabsFactoryProvider);
  }

  /**
   * Static form for callers that already hold the three values and need no providers.
   */
  public static BottomNavigationFeature provideBottomNavigationFeature(
      AndroidTimeCapsule timeCapsule, UserInteractor userInteractor, TabsFactory tabsFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null feature.
    return Preconditions.checkNotNullFromProvides(BottomNavigationModule.provideBottomNavigationFeature(timeCapsule, userInteractor, tabsFactory));
  }
}

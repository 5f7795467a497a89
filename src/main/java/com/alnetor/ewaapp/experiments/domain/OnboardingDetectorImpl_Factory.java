/*
 * Dagger factory that builds an OnboardingDetectorImpl from an AppStateManager. Each call to get
 * reads the manager from its provider and constructs a new detector, so nothing is cached at this
 * level.
 */
package com.alnetor.ewaapp.experiments.domain;

import com.alnetor.ewaapp.utils.appstate.AppStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingDetectorImpl_Factory implements Factory<OnboardingDetectorImpl> {
  private final Provider<AppStateManager> appStateStateManagerProvider;

  public OnboardingDetectorImpl_Factory(Provider<AppStateManager> appStateStateManagerProvider) {
    this.appStateStateManagerProvider = appStateStateManagerProvider;
  }

  @Override
  public OnboardingDetectorImpl get() {
    return newInstance(appStateStateManagerProvider.get());
  }

  public static OnboardingDetectorImpl_Factory create(
      Provider<AppStateManager> appStateStateManagerProvider) {
    return new OnboardingDetectorImpl_Factory(appStateStateManagerProvider);
  }

  /**
   * Static path that builds straight from a ready AppStateManager without a provider; get
   * delegates here, so both paths construct the detector the same way.
   */
  public static OnboardingDetectorImpl newInstance(AppStateManager appStateStateManager) {
    return new OnboardingDetectorImpl(appStateStateManager);
  }
}

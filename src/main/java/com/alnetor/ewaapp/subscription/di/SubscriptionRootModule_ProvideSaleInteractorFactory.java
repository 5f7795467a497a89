/*
 * Supplies SaleInteractor through SubscriptionRootModule.provideSaleInteractor, which needs a
 * PreferencesManager. get() reads the manager from its provider on each call and delegates to the
 * static provideSaleInteractor. That method can also be called directly when the manager is
 * already at hand.
 */
package com.alnetor.ewaapp.subscription.di;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionRootModule_ProvideSaleInteractorFactory implements Factory<SaleInteractor> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SubscriptionRootModule_ProvideSaleInteractorFactory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SaleInteractor get() {
    return provideSaleInteractor(preferencesManagerProvider.get());
  }

  public static SubscriptionRootModule_ProvideSaleInteractorFactory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SubscriptionRootModule_ProvideSaleInteractorFactory(preferencesManagerProvider);
  }

  public static SaleInteractor provideSaleInteractor(PreferencesManager preferencesManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no null interactor ever leaves this factory.
    return Preconditions.checkNotNullFromProvides(SubscriptionRootModule.provideSaleInteractor(preferencesManager));
  }
}

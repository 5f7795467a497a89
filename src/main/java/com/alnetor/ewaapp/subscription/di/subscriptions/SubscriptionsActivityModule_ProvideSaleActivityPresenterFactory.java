/*
 * Dagger Factory for SaleActivityPresenter with no inputs: create always returns one shared
 * factory object, yet each get calls the module method again and returns its non-null result.
 */
package com.alnetor.ewaapp.subscription.di.subscriptions;

import com.alnetor.ewaapp.sales.presentation.container.SaleActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionsActivityModule_ProvideSaleActivityPresenterFactory implements Factory<SaleActivityPresenter> {
  @Override
  public SaleActivityPresenter get() {
    return provideSaleActivityPresenter();
  }

  public static SubscriptionsActivityModule_ProvideSaleActivityPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaleActivityPresenter provideSaleActivityPresenter() {
    return Preconditions.checkNotNullFromProvides(SubscriptionsActivityModule.provideSaleActivityPresenter());
  }

  // The nested class is loaded on first access to INSTANCE, so the shared factory is made lazily,
  // once per class loader.
  private static final class InstanceHolder {
    private static final SubscriptionsActivityModule_ProvideSaleActivityPresenterFactory INSTANCE = new SubscriptionsActivityModule_ProvideSaleActivityPresenterFactory();
  }
}

/*
 * Supplies the sale FragmentBuilder. It obtains the SaleComponent from a Provider and passes it to
 * SaleModule.provideSaleFragmentBuilder.
 */
package com.alnetor.ewaapp.sales.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaleModule_ProvideSaleFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<SaleComponent> componentProvider;

  public SaleModule_ProvideSaleFragmentBuilderFactory(Provider<SaleComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // Each call runs the module method again. Sharing one builder comes only from the DoubleCheck
    // wrapper that DaggerSaleComponent puts around this factory.
    return provideSaleFragmentBuilder(componentProvider.get());
  }

  public static SaleModule_ProvideSaleFragmentBuilderFactory create(
      Provider<SaleComponent> componentProvider) {
    return new SaleModule_ProvideSaleFragmentBuilderFactory(componentProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so no caller receives a null
   * builder.
   */
  public static FragmentBuilder<?> provideSaleFragmentBuilder(SaleComponent component) {
    return Preconditions.checkNotNullFromProvides(SaleModule.provideSaleFragmentBuilder(component));
  }
}

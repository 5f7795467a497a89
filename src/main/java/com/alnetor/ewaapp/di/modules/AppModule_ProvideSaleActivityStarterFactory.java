/*
 * Builds a SaleActivityStarter from an Android Context through
 * AppModule.provideSaleActivityStarter. A fresh Context is read from the provider on each get, and
 * a null result is turned into a NullPointerException.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.sales.SaleActivityStarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class AppModule_ProvideSaleActivityStarterFactory implements Factory<SaleActivityStarter> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSaleActivityStarterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SaleActivityStarter get() {
    return provideSaleActivityStarter(contextProvider.get());
  }

  public static AppModule_ProvideSaleActivityStarterFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSaleActivityStarterFactory(contextProvider);
  }

  /**
   * Usable without a Provider when a Context is already at hand. It applies the same null check as
   * get.
   */
  public static SaleActivityStarter provideSaleActivityStarter(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSaleActivityStarter(context));
  }
}

/*
 * Supplies an InternetState built from an Android Context through AppModule.provideInternetState.
 * Each get reads the Context provider again, and a null result is rejected.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.utils.InternetState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class AppModule_ProvideInternetStateFactory implements Factory<InternetState> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideInternetStateFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InternetState get() {
    return provideInternetState(contextProvider.get());
  }

  public static AppModule_ProvideInternetStateFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideInternetStateFactory(contextProvider);
  }

  /**
   * Static entry point for code that already has a Context. It performs the same null check as
   * get.
   */
  public static InternetState provideInternetState(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideInternetState(context));
  }
}

/*
 * Supplies an EwaRouter to Dagger by calling the static AppFragmentModule.provideRouter, which
 * needs no inputs, through one shared factory object.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di;

import com.alnetor.navigation.EwaRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppFragmentModule_ProvideRouterFactory
    implements Factory<EwaRouter> {
  @Override
  public EwaRouter get() {
    return provideRouter();
  }

  public static AppFragmentModule_ProvideRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EwaRouter provideRouter() {
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.provideRouter());
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: INSTANCE is built the first time create() touches this class, and JVM class
     * initialization keeps it single.
     */
    private static final AppFragmentModule_ProvideRouterFactory INSTANCE = new AppFragmentModule_ProvideRouterFactory();
  }
}

/*
 * Supplies an EwaRouter from the module companion's provideRouter on every get() with a null
 * check. The factory has no state, so one shared instance serves all callers.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di;

import com.alnetor.navigation.EwaRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class AppFragmentModule_Companion_ProvideRouterFactory implements Factory<EwaRouter> {
  @Override
  public EwaRouter get() {
    return provideRouter();
  }

  public static AppFragmentModule_Companion_ProvideRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EwaRouter provideRouter() {
    // checkNotNullFromProvides throws NullPointerException rather than returning a null router.
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.Companion.provideRouter());
  }

  /**
   * Holder class whose INSTANCE is created on first use and shared thereafter.
   */
  private static final class InstanceHolder {
    private static final AppFragmentModule_Companion_ProvideRouterFactory INSTANCE = new AppFragmentModule_Companion_ProvideRouterFactory();
  }
}

/*
 * Supplies a Cicerone NavigatorHolder from the static AppFragmentModule.provideNavigatorHolder,
 * calling it on each get() and rejecting null. The factory has no state, so a single shared
 * instance is handed out by create().
 */
package com.alnetor.ewaapp.testpackage.appfragment.di;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class AppFragmentModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder();
  }

  public static AppFragmentModule_ProvideNavigatorHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigatorHolder provideNavigatorHolder() {
    // A null holder causes checkNotNullFromProvides to throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.provideNavigatorHolder());
  }

  /**
   * INSTANCE is initialized once, on first access, under the JVM's class-initialization guarantee.
   */
  private static final class InstanceHolder {
    private static final AppFragmentModule_ProvideNavigatorHolderFactory INSTANCE = new AppFragmentModule_ProvideNavigatorHolderFactory();
  }
}

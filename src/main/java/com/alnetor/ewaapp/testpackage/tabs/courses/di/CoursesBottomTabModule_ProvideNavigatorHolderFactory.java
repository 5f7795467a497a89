/*
 * Provides the courses tab's NavigatorHolder. It takes a Cicerone<FlowRouter> from its provider,
 * passes it to CoursesBottomTabModule.provideNavigatorHolder and rejects a null result.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses.di;

import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesBottomTabModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final Provider<Cicerone<FlowRouter>> ciceroneProvider;

  public CoursesBottomTabModule_ProvideNavigatorHolderFactory(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * Each call resolves the Cicerone provider again. The holder connects to the router only if that
   * provider returns the same Cicerone the router came from.
   */
  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder(ciceroneProvider.get());
  }

  public static CoursesBottomTabModule_ProvideNavigatorHolderFactory create(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    return new CoursesBottomTabModule_ProvideNavigatorHolderFactory(ciceroneProvider);
  }

  public static NavigatorHolder provideNavigatorHolder(Cicerone<FlowRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(CoursesBottomTabModule.provideNavigatorHolder(cicerone));
  }
}

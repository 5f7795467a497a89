/*
 * Obtains the courses tab's FlowRouter from the Cicerone that ciceroneProvider yields, through
 * CoursesBottomTabModule.provideRouter. Nothing is cached here, so sharing one router depends on
 * the provider handed in.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses.di;

import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesBottomTabModule_ProvideRouterFactory implements Factory<FlowRouter> {
  private final Provider<Cicerone<FlowRouter>> ciceroneProvider;

  public CoursesBottomTabModule_ProvideRouterFactory(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FlowRouter get() {
    return provideRouter(ciceroneProvider.get());
  }

  public static CoursesBottomTabModule_ProvideRouterFactory create(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    return new CoursesBottomTabModule_ProvideRouterFactory(ciceroneProvider);
  }

  public static FlowRouter provideRouter(Cicerone<FlowRouter> cicerone) {
    // Fails fast with a NullPointerException if the module returns no router.
    return Preconditions.checkNotNullFromProvides(CoursesBottomTabModule.provideRouter(cicerone));
  }
}

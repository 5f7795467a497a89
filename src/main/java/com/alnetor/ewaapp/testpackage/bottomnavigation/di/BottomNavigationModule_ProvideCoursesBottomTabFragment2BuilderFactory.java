/*
 * Provides the FragmentBuilder for the courses bottom tab by passing the BottomNavigationComponent
 * to BottomNavigationModule.provideCoursesBottomTabFragment2Builder. The result is typed
 * FragmentBuilder<?>, the same type the games, settings and words tab factories return.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomNavigationModule_ProvideCoursesBottomTabFragment2BuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<BottomNavigationComponent> componentProvider;

  public BottomNavigationModule_ProvideCoursesBottomTabFragment2BuilderFactory(
      Provider<BottomNavigationComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // The component is fetched from its provider on each call, and the module method runs again
    // every time. Nothing is cached here.
    return provideCoursesBottomTabFragment2Builder(componentProvider.get());
  }

  public static BottomNavigationModule_ProvideCoursesBottomTabFragment2BuilderFactory create(
      Provider<BottomNavigationComponent> componentProvider) {
    return new BottomNavigationModule_ProvideCoursesBottomTabFragment2BuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideCoursesBottomTabFragment2Builder(
      BottomNavigationComponent component) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(BottomNavigationModule.provideCoursesBottomTabFragment2Builder(component));
  }
}

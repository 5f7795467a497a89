/*
 * Provides the FragmentBuilder for the games bottom tab. It hands the BottomNavigationComponent to
 * BottomNavigationModule.provideGamesBottomTabFragmentBuilder and returns the result as
 * FragmentBuilder<?>, like the other tab builder factories.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomNavigationModule_ProvideGamesBottomTabFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<BottomNavigationComponent> componentProvider;

  public BottomNavigationModule_ProvideGamesBottomTabFragmentBuilderFactory(
      Provider<BottomNavigationComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // Every get() resolves the component again and calls the module method again. This factory
    // keeps no builder between calls.
    return provideGamesBottomTabFragmentBuilder(componentProvider.get());
  }

  public static BottomNavigationModule_ProvideGamesBottomTabFragmentBuilderFactory create(
      Provider<BottomNavigationComponent> componentProvider) {
    return new BottomNavigationModule_ProvideGamesBottomTabFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideGamesBottomTabFragmentBuilder(
      BottomNavigationComponent component) {
    // checkNotNullFromProvides turns a null builder from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BottomNavigationModule.provideGamesBottomTabFragmentBuilder(component));
  }
}

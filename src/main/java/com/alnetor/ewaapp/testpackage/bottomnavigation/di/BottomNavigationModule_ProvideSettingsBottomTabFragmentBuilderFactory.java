/*
 * Provides the FragmentBuilder for the settings bottom tab by handing the
 * BottomNavigationComponent to BottomNavigationModule.provideSettingsBottomTabFragmentBuilder. It
 * exposes the result as FragmentBuilder<?>, matching the courses, games and words tab factories.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomNavigationModule_ProvideSettingsBottomTabFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<BottomNavigationComponent> componentProvider;

  public BottomNavigationModule_ProvideSettingsBottomTabFragmentBuilderFactory(
      Provider<BottomNavigationComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // The component comes from its provider at call time, and the module method runs once per
    // get(). No builder is cached.
    return provideSettingsBottomTabFragmentBuilder(componentProvider.get());
  }

  public static BottomNavigationModule_ProvideSettingsBottomTabFragmentBuilderFactory create(
      Provider<BottomNavigationComponent> componentProvider) {
    return new BottomNavigationModule_ProvideSettingsBottomTabFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideSettingsBottomTabFragmentBuilder(
      BottomNavigationComponent component) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(BottomNavigationModule.provideSettingsBottomTabFragmentBuilder(component));
  }
}

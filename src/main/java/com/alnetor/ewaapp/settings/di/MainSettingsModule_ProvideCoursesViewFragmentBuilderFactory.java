/*
 * Produces a FragmentBuilder for CoursesViewFragment by passing a MainSettingsComponent to
 * MainSettingsModule.provideCoursesViewFragmentBuilder and rejecting a null result.
 */
package com.alnetor.ewaapp.settings.di;

import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.CoursesViewFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainSettingsModule_ProvideCoursesViewFragmentBuilderFactory implements Factory<FragmentBuilder<CoursesViewFragment>> {
  private final Provider<MainSettingsComponent> componentProvider;

  public MainSettingsModule_ProvideCoursesViewFragmentBuilderFactory(
      Provider<MainSettingsComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<CoursesViewFragment> get() {
    // In DaggerMainSettingsComponent the component provider is an InstanceFactory over the
    // enclosing component. The builder therefore receives the same component that injects
    // MainSettingsFragment.
    return provideCoursesViewFragmentBuilder(componentProvider.get());
  }

  public static MainSettingsModule_ProvideCoursesViewFragmentBuilderFactory create(
      Provider<MainSettingsComponent> componentProvider) {
    return new MainSettingsModule_ProvideCoursesViewFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<CoursesViewFragment> provideCoursesViewFragmentBuilder(
      MainSettingsComponent component) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null builder never reaches the fragment.
    return Preconditions.checkNotNullFromProvides(MainSettingsModule.provideCoursesViewFragmentBuilder(component));
  }
}

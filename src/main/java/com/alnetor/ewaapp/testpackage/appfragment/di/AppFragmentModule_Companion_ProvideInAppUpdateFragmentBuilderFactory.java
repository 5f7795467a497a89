/*
 * Produces the FragmentBuilder<?> for the in-app update screen by handing the AppFragmentComponent
 * from its provider to the module companion's provideInAppUpdateFragmentBuilder. The component is
 * fetched on each get(), and the module method runs on each call as well, with a null result
 * rejected.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AppFragmentModule_Companion_ProvideInAppUpdateFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<AppFragmentComponent> componentProvider;

  public AppFragmentModule_Companion_ProvideInAppUpdateFragmentBuilderFactory(
      Provider<AppFragmentComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideInAppUpdateFragmentBuilder(componentProvider.get());
  }

  public static AppFragmentModule_Companion_ProvideInAppUpdateFragmentBuilderFactory create(
      Provider<AppFragmentComponent> componentProvider) {
    // Each call returns a separate factory bound to the given component provider. No shared
    // instance is kept, because the provider differs per wiring.
    return new AppFragmentModule_Companion_ProvideInAppUpdateFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideInAppUpdateFragmentBuilder(AppFragmentComponent component) {
    // checkNotNullFromProvides turns a null builder from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.Companion.provideInAppUpdateFragmentBuilder(component));
  }
}

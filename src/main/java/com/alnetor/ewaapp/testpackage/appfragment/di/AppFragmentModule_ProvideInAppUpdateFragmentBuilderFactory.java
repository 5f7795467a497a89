/*
 * Creates the in-app update FragmentBuilder<?> by calling the static
 * AppFragmentModule.provideInAppUpdateFragmentBuilder. The AppFragmentComponent is read from its
 * provider on each get(), and a null builder is refused.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AppFragmentModule_ProvideInAppUpdateFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<AppFragmentComponent> componentProvider;

  public AppFragmentModule_ProvideInAppUpdateFragmentBuilderFactory(
      Provider<AppFragmentComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideInAppUpdateFragmentBuilder(componentProvider.get());
  }

  public static AppFragmentModule_ProvideInAppUpdateFragmentBuilderFactory create(
      Provider<AppFragmentComponent> componentProvider) {
    // A separate factory is made per call because it is bound to this specific component provider.
    return new AppFragmentModule_ProvideInAppUpdateFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideInAppUpdateFragmentBuilder(AppFragmentComponent component) {
    // If the module returns null, checkNotNullFromProvides raises NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.provideInAppUpdateFragmentBuilder(component));
  }
}

/*
 * Supplies the fast-launch FragmentBuilder by handing a SplashComponent to
 * SplashModule.provideFastLaunchFragmentBuilder. get() first resolves the component from its
 * provider. DaggerSplashComponent skips that step and calls the static method with itself.
 */
package com.alnetor.ewaapp.splash.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideFastLaunchFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<SplashComponent> componentProvider;

  public SplashModule_ProvideFastLaunchFragmentBuilderFactory(
      Provider<SplashComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideFastLaunchFragmentBuilder(componentProvider.get());
  }

  public static SplashModule_ProvideFastLaunchFragmentBuilderFactory create(
      Provider<SplashComponent> componentProvider) {
    return new SplashModule_ProvideFastLaunchFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideFastLaunchFragmentBuilder(SplashComponent component) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null builder.
    return Preconditions.checkNotNullFromProvides(SplashModule.provideFastLaunchFragmentBuilder(component));
  }
}

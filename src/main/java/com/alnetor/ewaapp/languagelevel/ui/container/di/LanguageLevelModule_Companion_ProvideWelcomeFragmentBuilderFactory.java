/*
 * Supplies the welcome-screen FragmentBuilder by handing the component, read from its Provider on
 * each get, to LanguageLevelModule.Companion.provideWelcomeFragmentBuilder. Caching, if any, must
 * come from a wrapper around this factory.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelModule_Companion_ProvideWelcomeFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelComponent> componentProvider;

  public LanguageLevelModule_Companion_ProvideWelcomeFragmentBuilderFactory(
      Provider<LanguageLevelComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideWelcomeFragmentBuilder(componentProvider.get());
  }

  public static LanguageLevelModule_Companion_ProvideWelcomeFragmentBuilderFactory create(
      Provider<LanguageLevelComponent> componentProvider) {
    return new LanguageLevelModule_Companion_ProvideWelcomeFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideWelcomeFragmentBuilder(LanguageLevelComponent component) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LanguageLevelModule.Companion.provideWelcomeFragmentBuilder(component));
  }
}

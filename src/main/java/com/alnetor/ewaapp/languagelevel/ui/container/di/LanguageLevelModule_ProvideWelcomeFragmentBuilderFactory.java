/*
 * Supplies the welcome-screen FragmentBuilder. get() resolves the LanguageLevelComponent and
 * passes it to LanguageLevelModule.provideWelcomeFragmentBuilder, and it produces a result per
 * call because this class does no caching.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelModule_ProvideWelcomeFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelComponent> componentProvider;

  public LanguageLevelModule_ProvideWelcomeFragmentBuilderFactory(
      Provider<LanguageLevelComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideWelcomeFragmentBuilder(componentProvider.get());
  }

  public static LanguageLevelModule_ProvideWelcomeFragmentBuilderFactory create(
      Provider<LanguageLevelComponent> componentProvider) {
    return new LanguageLevelModule_ProvideWelcomeFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideWelcomeFragmentBuilder(LanguageLevelComponent component) {
    // Rejects a null return from the module method with a NullPointerException, so callers can
    // rely on getting a non-null builder.
    return Preconditions.checkNotNullFromProvides(LanguageLevelModule.provideWelcomeFragmentBuilder(component));
  }
}

/*
 * Supplies the result-screen FragmentBuilder through the static
 * LanguageLevelModule.provideLanguageLevelResultFragmentBuilder, resolving the component from its
 * Provider on each get. DaggerLanguageLevelComponent wraps this factory in DoubleCheck, so the
 * builder it places in the fragment builder set is created once per component.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelModule_ProvideLanguageLevelResultFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelComponent> componentProvider;

  public LanguageLevelModule_ProvideLanguageLevelResultFragmentBuilderFactory(
      Provider<LanguageLevelComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideLanguageLevelResultFragmentBuilder(componentProvider.get());
  }

  public static LanguageLevelModule_ProvideLanguageLevelResultFragmentBuilderFactory create(
      Provider<LanguageLevelComponent> componentProvider) {
    return new LanguageLevelModule_ProvideLanguageLevelResultFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideLanguageLevelResultFragmentBuilder(
      LanguageLevelComponent component) {
    // Rejects a null module result with NullPointerException instead of passing it on.
    return Preconditions.checkNotNullFromProvides(LanguageLevelModule.provideLanguageLevelResultFragmentBuilder(component));
  }
}

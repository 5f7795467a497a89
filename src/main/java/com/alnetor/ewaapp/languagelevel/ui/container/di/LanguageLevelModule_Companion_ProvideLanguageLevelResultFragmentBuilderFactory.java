/*
 * Supplies the result-screen FragmentBuilder by resolving the component from its Provider and
 * handing it to LanguageLevelModule.Companion.provideLanguageLevelResultFragmentBuilder. The
 * factory caches nothing, so each get runs the module method again.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelModule_Companion_ProvideLanguageLevelResultFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelComponent> componentProvider;

  public LanguageLevelModule_Companion_ProvideLanguageLevelResultFragmentBuilderFactory(
      Provider<LanguageLevelComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideLanguageLevelResultFragmentBuilder(componentProvider.get());
  }

  public static LanguageLevelModule_Companion_ProvideLanguageLevelResultFragmentBuilderFactory create(
      Provider<LanguageLevelComponent> componentProvider) {
    return new LanguageLevelModule_Companion_ProvideLanguageLevelResultFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideLanguageLevelResultFragmentBuilder(
      LanguageLevelComponent component) {
    // Throws NullPointerException when the module returns null, so callers of get never receive
    // null.
    return Preconditions.checkNotNullFromProvides(LanguageLevelModule.Companion.provideLanguageLevelResultFragmentBuilder(component));
  }
}

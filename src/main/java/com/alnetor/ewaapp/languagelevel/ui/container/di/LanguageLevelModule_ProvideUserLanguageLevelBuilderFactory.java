/*
 * Supplies the user-language-level FragmentBuilder by resolving a LanguageLevelComponent from its
 * provider and passing it to LanguageLevelModule.provideUserLanguageLevelBuilder. Nothing is
 * cached here, so each get() asks the provider again.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelModule_ProvideUserLanguageLevelBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelComponent> componentProvider;

  public LanguageLevelModule_ProvideUserLanguageLevelBuilderFactory(
      Provider<LanguageLevelComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideUserLanguageLevelBuilder(componentProvider.get());
  }

  public static LanguageLevelModule_ProvideUserLanguageLevelBuilderFactory create(
      Provider<LanguageLevelComponent> componentProvider) {
    return new LanguageLevelModule_ProvideUserLanguageLevelBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideUserLanguageLevelBuilder(LanguageLevelComponent component) {
    // A null result from the module method becomes a NullPointerException here instead of being
    // returned as the builder.
    return Preconditions.checkNotNullFromProvides(LanguageLevelModule.provideUserLanguageLevelBuilder(component));
  }
}

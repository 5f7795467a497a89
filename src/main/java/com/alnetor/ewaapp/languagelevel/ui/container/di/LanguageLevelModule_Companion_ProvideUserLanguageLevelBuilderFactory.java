/*
 * Supplies the user-level FragmentBuilder: get pulls the component from its Provider and passes it
 * to LanguageLevelModule.Companion.provideUserLanguageLevelBuilder. No result is kept, so each get
 * can yield a new builder.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelModule_Companion_ProvideUserLanguageLevelBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelComponent> componentProvider;

  public LanguageLevelModule_Companion_ProvideUserLanguageLevelBuilderFactory(
      Provider<LanguageLevelComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideUserLanguageLevelBuilder(componentProvider.get());
  }

  public static LanguageLevelModule_Companion_ProvideUserLanguageLevelBuilderFactory create(
      Provider<LanguageLevelComponent> componentProvider) {
    return new LanguageLevelModule_Companion_ProvideUserLanguageLevelBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideUserLanguageLevelBuilder(LanguageLevelComponent component) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(LanguageLevelModule.Companion.provideUserLanguageLevelBuilder(component));
  }
}

/*
 * Supplies the language-level container FragmentBuilder by resolving a
 * LanguageLevelInteropComponent and passing it to the module's Companion method. get() requests
 * the component on each call and keeps no result, so any reuse depends on the caller caching what
 * this factory returns.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelInteropModule_Companion_ProvideLanguageLevelContainerFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelInteropComponent> componentProvider;

  public LanguageLevelInteropModule_Companion_ProvideLanguageLevelContainerFragmentBuilderFactory(
      Provider<LanguageLevelInteropComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideLanguageLevelContainerFragmentBuilder(componentProvider.get());
  }

  public static LanguageLevelInteropModule_Companion_ProvideLanguageLevelContainerFragmentBuilderFactory create(
      Provider<LanguageLevelInteropComponent> componentProvider) {
    return new LanguageLevelInteropModule_Companion_ProvideLanguageLevelContainerFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideLanguageLevelContainerFragmentBuilder(
      LanguageLevelInteropComponent component) {
    // A null builder from the Companion method is rejected with NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(LanguageLevelInteropModule.Companion.provideLanguageLevelContainerFragmentBuilder(component));
  }
}

/*
 * Wraps a module provider method in a Dagger Factory that yields a FragmentBuilder for the
 * language-level container screen. The constructor and create() only store the component provider.
 * Nothing is resolved until get(), which pulls a component from that provider on each call and
 * passes it to the static provide method, which delegates to LanguageLevelInteropModule.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelInteropModule_ProvideLanguageLevelContainerFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelInteropComponent> componentProvider;

  public LanguageLevelInteropModule_ProvideLanguageLevelContainerFragmentBuilderFactory(
      Provider<LanguageLevelInteropComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideLanguageLevelContainerFragmentBuilder(componentProvider.get());
  }

  public static LanguageLevelInteropModule_ProvideLanguageLevelContainerFragmentBuilderFactory create(
      Provider<LanguageLevelInteropComponent> componentProvider) {
    return new LanguageLevelInteropModule_ProvideLanguageLevelContainerFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideLanguageLevelContainerFragmentBuilder(
      LanguageLevelInteropComponent component) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller of get() never receives a null builder.
    return Preconditions.checkNotNullFromProvides(LanguageLevelInteropModule.provideLanguageLevelContainerFragmentBuilder(component));
  }
}

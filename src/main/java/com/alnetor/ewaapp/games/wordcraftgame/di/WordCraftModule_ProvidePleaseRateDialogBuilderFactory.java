/*
 * Supplies the please-rate dialog's FragmentBuilder by handing the WordCraftComponent itself to
 * WordCraftModule.providePleaseRateDialogBuilder; the component is fetched anew on each get().
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordCraftModule_ProvidePleaseRateDialogBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<WordCraftComponent> dependenciesProvider;

  public WordCraftModule_ProvidePleaseRateDialogBuilderFactory(
      Provider<WordCraftComponent> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return providePleaseRateDialogBuilder(dependenciesProvider.get());
  }

  public static WordCraftModule_ProvidePleaseRateDialogBuilderFactory create(
      Provider<WordCraftComponent> dependenciesProvider) {
    return new WordCraftModule_ProvidePleaseRateDialogBuilderFactory(dependenciesProvider);
  }

  public static FragmentBuilder<?> providePleaseRateDialogBuilder(WordCraftComponent dependencies) {
    // The builder is typed with a wildcard, so the fragment class it makes is fixed by the module
    // method. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WordCraftModule.providePleaseRateDialogBuilder(dependencies));
  }
}

/*
 * Supplies the rate dialog's FragmentBuilder from WordCraftModule.provideRateDiaogBuilder, giving
 * it the WordCraftComponent fetched anew from its provider on each get().
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordCraftModule_ProvideRateDiaogBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<WordCraftComponent> dependenciesProvider;

  public WordCraftModule_ProvideRateDiaogBuilderFactory(
      Provider<WordCraftComponent> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideRateDiaogBuilder(dependenciesProvider.get());
  }

  public static WordCraftModule_ProvideRateDiaogBuilderFactory create(
      Provider<WordCraftComponent> dependenciesProvider) {
    return new WordCraftModule_ProvideRateDiaogBuilderFactory(dependenciesProvider);
  }

  public static FragmentBuilder<?> provideRateDiaogBuilder(WordCraftComponent dependencies) {
    // Same shape as the please-rate and share dialog factories; only the module method differs,
    // and a null from it throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WordCraftModule.provideRateDiaogBuilder(dependencies));
  }
}

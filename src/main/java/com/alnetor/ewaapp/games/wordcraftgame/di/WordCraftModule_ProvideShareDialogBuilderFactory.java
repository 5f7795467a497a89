/*
 * Supplies the share dialog's FragmentBuilder: on each get() the WordCraftComponent is fetched
 * from its provider and passed to WordCraftModule.provideShareDialogBuilder.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordCraftModule_ProvideShareDialogBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<WordCraftComponent> dependenciesProvider;

  public WordCraftModule_ProvideShareDialogBuilderFactory(
      Provider<WordCraftComponent> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideShareDialogBuilder(dependenciesProvider.get());
  }

  public static WordCraftModule_ProvideShareDialogBuilderFactory create(
      Provider<WordCraftComponent> dependenciesProvider) {
    return new WordCraftModule_ProvideShareDialogBuilderFactory(dependenciesProvider);
  }

  public static FragmentBuilder<?> provideShareDialogBuilder(WordCraftComponent dependencies) {
    // The wildcard builder type leaves the choice of fragment to the module method;
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WordCraftModule.provideShareDialogBuilder(dependencies));
  }
}

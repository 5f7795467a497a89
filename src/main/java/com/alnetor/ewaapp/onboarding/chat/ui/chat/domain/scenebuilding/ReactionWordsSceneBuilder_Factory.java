/*
 * Wires ReactionWordsSceneBuilder for Dagger. Two stored providers, for localization resources and
 * a SceneIdsGenerator, are resolved on each get and passed through newInstance to the builder's
 * constructor.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding;

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReactionWordsSceneBuilder_Factory implements Factory<ReactionWordsSceneBuilder> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  // The generator is fetched anew on every get, so whether builders share one SceneIdsGenerator
  // depends on how that provider is scoped, not on this class.
  private final Provider<SceneIdsGenerator> generatorProvider;

  public ReactionWordsSceneBuilder_Factory(Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SceneIdsGenerator> generatorProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.generatorProvider = generatorProvider;
  }

  @Override
  public ReactionWordsSceneBuilder get() {
    return newInstance(l10nResourcesProvider.get(), generatorProvider.get());
  }

  public static ReactionWordsSceneBuilder_Factory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SceneIdsGenerator> generatorProvider) {
    return new ReactionWordsSceneBuilder_Factory(l10nResourcesProvider, generatorProvider);
  }

  // Static entry point that constructs the builder directly from ready values, bypassing both
  // providers.
  public static ReactionWordsSceneBuilder newInstance(L10nResourcesProvider l10nResourcesProvider,
      SceneIdsGenerator generator) {
    return new ReactionWordsSceneBuilder(l10nResourcesProvider, generator);
  }
}

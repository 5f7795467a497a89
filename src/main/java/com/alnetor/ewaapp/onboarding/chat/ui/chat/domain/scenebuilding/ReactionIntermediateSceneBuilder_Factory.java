/*
 * Produces ReactionIntermediateSceneBuilder instances for Dagger from providers of localized
 * resources and of scene ids. The stored providers stay unresolved until get runs, which fetches
 * one value from each and passes both to newInstance. Code that already has the two objects can
 * call newInstance itself and skip the providers.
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
public final class ReactionIntermediateSceneBuilder_Factory implements Factory<ReactionIntermediateSceneBuilder> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<SceneIdsGenerator> generatorProvider;

  // Stores both providers as given with no null check, so a missing binding surfaces only when get
  // later dereferences it.
  public ReactionIntermediateSceneBuilder_Factory(
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SceneIdsGenerator> generatorProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.generatorProvider = generatorProvider;
  }

  @Override
  public ReactionIntermediateSceneBuilder get() {
    return newInstance(l10nResourcesProvider.get(), generatorProvider.get());
  }

  public static ReactionIntermediateSceneBuilder_Factory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SceneIdsGenerator> generatorProvider) {
    return new ReactionIntermediateSceneBuilder_Factory(l10nResourcesProvider, generatorProvider);
  }

  public static ReactionIntermediateSceneBuilder newInstance(
      L10nResourcesProvider l10nResourcesProvider, SceneIdsGenerator generator) {
    return new ReactionIntermediateSceneBuilder(l10nResourcesProvider, generator);
  }
}

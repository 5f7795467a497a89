/*
 * Creates ReactionAdvancedSceneBuilder objects for Dagger from two providers, localized resources
 * and the scene id generator. Like ReactionBeginnerSceneBuilder_Factory, it takes no EventsLogger.
 * get resolves both providers and calls newInstance.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding;

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionAdvancedSceneBuilder_Factory implements Factory<ReactionAdvancedSceneBuilder> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<SceneIdsGenerator> generatorProvider;

  public ReactionAdvancedSceneBuilder_Factory(Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SceneIdsGenerator> generatorProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.generatorProvider = generatorProvider;
  }

  /**
   * Resolves the resources before the generator, matching the constructor, and returns a new
   * builder on every call.
   */
  @Override
  public ReactionAdvancedSceneBuilder get() {
    return newInstance(l10nResourcesProvider.get(), generatorProvider.get());
  }

  public static ReactionAdvancedSceneBuilder_Factory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SceneIdsGenerator> generatorProvider) {
    return new ReactionAdvancedSceneBuilder_Factory(l10nResourcesProvider, generatorProvider);
  }

  /**
   * Builds from the two resolved values, with no providers involved.
   */
  public static ReactionAdvancedSceneBuilder newInstance(
      L10nResourcesProvider l10nResourcesProvider, SceneIdsGenerator generator) {
    return new ReactionAdvancedSceneBuilder(l10nResourcesProvider, generator);
  }
}

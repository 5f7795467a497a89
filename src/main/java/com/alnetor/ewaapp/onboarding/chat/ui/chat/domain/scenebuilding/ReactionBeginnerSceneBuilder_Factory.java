/*
 * Creates ReactionBeginnerSceneBuilder objects for Dagger from a localized-resources provider and
 * a scene id generator provider. Its dependencies are the same as
 * ReactionAdvancedSceneBuilder_Factory's and it has no events logger. Both providers are resolved
 * only in get and forwarded to newInstance.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding;

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionBeginnerSceneBuilder_Factory implements Factory<ReactionBeginnerSceneBuilder> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<SceneIdsGenerator> generatorProvider;

  public ReactionBeginnerSceneBuilder_Factory(Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SceneIdsGenerator> generatorProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.generatorProvider = generatorProvider;
  }

  /**
   * Resolves the resources first and the generator second, in constructor order. Each call yields
   * a separate builder instance.
   */
  @Override
  public ReactionBeginnerSceneBuilder get() {
    return newInstance(l10nResourcesProvider.get(), generatorProvider.get());
  }

  public static ReactionBeginnerSceneBuilder_Factory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SceneIdsGenerator> generatorProvider) {
    return new ReactionBeginnerSceneBuilder_Factory(l10nResourcesProvider, generatorProvider);
  }

  /**
   * Takes resolved values and passes them straight to the constructor.
   */
  public static ReactionBeginnerSceneBuilder newInstance(
      L10nResourcesProvider l10nResourcesProvider, SceneIdsGenerator generator) {
    return new ReactionBeginnerSceneBuilder(l10nResourcesProvider, generator);
  }
}

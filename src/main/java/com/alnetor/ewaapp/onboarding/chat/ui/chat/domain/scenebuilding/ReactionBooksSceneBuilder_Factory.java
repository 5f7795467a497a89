/*
 * Supplies ReactionBooksSceneBuilder instances to Dagger from two providers, one for localized
 * resources and one for a SceneIdsGenerator. The providers are stored once. Each get call resolves
 * both and hands them to newInstance, which also serves callers that already hold ready objects.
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
public final class ReactionBooksSceneBuilder_Factory implements Factory<ReactionBooksSceneBuilder> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<SceneIdsGenerator> generatorProvider;

  public ReactionBooksSceneBuilder_Factory(Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SceneIdsGenerator> generatorProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.generatorProvider = generatorProvider;
  }

  @Override
  public ReactionBooksSceneBuilder get() {
    // Each call asks both providers again and constructs a new builder, so no instance is cached
    // here. A null provider fails with NullPointerException at this point rather than at
    // construction.
    return newInstance(l10nResourcesProvider.get(), generatorProvider.get());
  }

  public static ReactionBooksSceneBuilder_Factory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SceneIdsGenerator> generatorProvider) {
    return new ReactionBooksSceneBuilder_Factory(l10nResourcesProvider, generatorProvider);
  }

  public static ReactionBooksSceneBuilder newInstance(L10nResourcesProvider l10nResourcesProvider,
      SceneIdsGenerator generator) {
    return new ReactionBooksSceneBuilder(l10nResourcesProvider, generator);
  }
}

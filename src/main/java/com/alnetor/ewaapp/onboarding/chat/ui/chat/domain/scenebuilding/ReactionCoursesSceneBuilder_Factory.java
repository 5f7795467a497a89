/*
 * Creates ReactionCoursesSceneBuilder objects for Dagger by pairing a localization resources
 * provider with a SceneIdsGenerator provider. create and the constructor only store the two
 * providers. get resolves them and delegates to newInstance, the single place that calls the
 * builder's constructor.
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
public final class ReactionCoursesSceneBuilder_Factory implements Factory<ReactionCoursesSceneBuilder> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<SceneIdsGenerator> generatorProvider;

  public ReactionCoursesSceneBuilder_Factory(Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SceneIdsGenerator> generatorProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.generatorProvider = generatorProvider;
  }

  @Override
  public ReactionCoursesSceneBuilder get() {
    // Resolution order is l10n first, then the generator, matching the constructor's parameters.
    // Because the two types differ, swapped arguments would not compile.
    return newInstance(l10nResourcesProvider.get(), generatorProvider.get());
  }

  public static ReactionCoursesSceneBuilder_Factory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SceneIdsGenerator> generatorProvider) {
    return new ReactionCoursesSceneBuilder_Factory(l10nResourcesProvider, generatorProvider);
  }

  public static ReactionCoursesSceneBuilder newInstance(
      L10nResourcesProvider l10nResourcesProvider, SceneIdsGenerator generator) {
    return new ReactionCoursesSceneBuilder(l10nResourcesProvider, generator);
  }
}

/*
 * Creates LearningDirectionSceneBuilder objects for Dagger from three providers: localized
 * resources, events logger and scene id generator. The providers are kept unresolved until get,
 * which passes one value from each to newInstance in constructor order.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningDirectionSceneBuilder_Factory implements Factory<LearningDirectionSceneBuilder> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SceneIdsGenerator> generatorProvider;

  public LearningDirectionSceneBuilder_Factory(
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<SceneIdsGenerator> generatorProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.generatorProvider = generatorProvider;
  }

  /**
   * Each call resolves all three providers and constructs a new builder. This factory keeps no
   * instance between calls.
   */
  @Override
  public LearningDirectionSceneBuilder get() {
    return newInstance(l10nResourcesProvider.get(), eventsLoggerProvider.get(), generatorProvider.get());
  }

  public static LearningDirectionSceneBuilder_Factory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<SceneIdsGenerator> generatorProvider) {
    return new LearningDirectionSceneBuilder_Factory(l10nResourcesProvider, eventsLoggerProvider, generatorProvider);
  }

  /**
   * Constructs the builder from values that are already resolved. get routes through here, so this
   * is the one place in this factory where the constructor is called.
   */
  public static LearningDirectionSceneBuilder newInstance(
      L10nResourcesProvider l10nResourcesProvider, EventsLogger eventsLogger,
      SceneIdsGenerator generator) {
    return new LearningDirectionSceneBuilder(l10nResourcesProvider, eventsLogger, generator);
  }
}

/*
 * Creates AgeRangeSceneBuilder objects for Dagger from four providers: localized resources, events
 * logger, scene id generator and preferences manager. The providers are stored at construction and
 * only resolved inside get, which passes the four values to newInstance in constructor order.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgeRangeSceneBuilder_Factory implements Factory<AgeRangeSceneBuilder> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SceneIdsGenerator> generatorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AgeRangeSceneBuilder_Factory(Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<SceneIdsGenerator> generatorProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.generatorProvider = generatorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Every call constructs a new AgeRangeSceneBuilder and no instance is cached here, so any reuse
   * comes from how Dagger scopes the binding.
   */
  @Override
  public AgeRangeSceneBuilder get() {
    return newInstance(l10nResourcesProvider.get(), eventsLoggerProvider.get(), generatorProvider.get(), preferencesManagerProvider.get());
  }

  public static AgeRangeSceneBuilder_Factory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<SceneIdsGenerator> generatorProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AgeRangeSceneBuilder_Factory(l10nResourcesProvider, eventsLoggerProvider, generatorProvider, preferencesManagerProvider);
  }

  /**
   * Takes values that are already resolved. get builds its result through this method, and a
   * caller can also use it to build the scene builder without providers.
   */
  public static AgeRangeSceneBuilder newInstance(L10nResourcesProvider l10nResourcesProvider,
      EventsLogger eventsLogger, SceneIdsGenerator generator,
      PreferencesManager preferencesManager) {
    return new AgeRangeSceneBuilder(l10nResourcesProvider, eventsLogger, generator, preferencesManager);
  }
}

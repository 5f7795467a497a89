/*
 * Builds ActiveProfileSceneBuilder objects for Dagger from five providers: language use case,
 * localized resources, events logger, scene id generator and preferences manager. The constructor
 * and create only store the providers, and nothing is resolved until get runs. get pulls one value
 * from each provider and hands them to newInstance. Within this factory newInstance is the only
 * constructor call, so a change to the builder's constructor parameters has to be mirrored there
 * and in the argument order of get.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding;

import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveProfileSceneBuilder_Factory implements Factory<ActiveProfileSceneBuilder> {
  private final Provider<LanguageUseCase> languageUseCaseProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SceneIdsGenerator> generatorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ActiveProfileSceneBuilder_Factory(Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<SceneIdsGenerator> generatorProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.languageUseCaseProvider = languageUseCaseProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.generatorProvider = generatorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Resolves the providers left to right in the same order as the constructor parameters. Each
   * call yields a fresh builder, and its dependencies are only as shared as each provider's scope
   * makes them.
   */
  @Override
  public ActiveProfileSceneBuilder get() {
    return newInstance(languageUseCaseProvider.get(), l10nResourcesProvider.get(), eventsLoggerProvider.get(), generatorProvider.get(), preferencesManagerProvider.get());
  }

  public static ActiveProfileSceneBuilder_Factory create(
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<SceneIdsGenerator> generatorProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ActiveProfileSceneBuilder_Factory(languageUseCaseProvider, l10nResourcesProvider, eventsLoggerProvider, generatorProvider, preferencesManagerProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the scene builder without going
   * through any Provider.
   */
  public static ActiveProfileSceneBuilder newInstance(LanguageUseCase languageUseCase,
      L10nResourcesProvider l10nResourcesProvider, EventsLogger eventsLogger,
      SceneIdsGenerator generator, PreferencesManager preferencesManager) {
    return new ActiveProfileSceneBuilder(languageUseCase, l10nResourcesProvider, eventsLogger, generator, preferencesManager);
  }
}

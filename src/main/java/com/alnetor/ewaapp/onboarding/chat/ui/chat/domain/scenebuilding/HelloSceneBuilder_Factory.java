/*
 * Creates HelloSceneBuilder objects for Dagger from five providers: system language, events
 * logger, scene id generator, language use case and preferences manager. Among the scene builder
 * factories shown, it is the only one that takes a SystemLanguageProvider, and it has no
 * L10nResourcesProvider. The providers are held until get, which resolves them and forwards the
 * values to newInstance.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding;

import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator;
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelloSceneBuilder_Factory implements Factory<HelloSceneBuilder> {
  private final Provider<SystemLanguageProvider> systemLanguageProvider;

  /**
   * Named eventLoggerProvider, in the singular, unlike eventsLoggerProvider in the sibling
   * factories, but it carries the same EventsLogger type.
   */
  private final Provider<EventsLogger> eventLoggerProvider;

  private final Provider<SceneIdsGenerator> generatorProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public HelloSceneBuilder_Factory(Provider<SystemLanguageProvider> systemLanguageProvider,
      Provider<EventsLogger> eventLoggerProvider, Provider<SceneIdsGenerator> generatorProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.systemLanguageProvider = systemLanguageProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.generatorProvider = generatorProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Resolution follows the constructor order, from the system language provider first to the
   * preferences manager last. Each call returns a new HelloSceneBuilder.
   */
  @Override
  public HelloSceneBuilder get() {
    return newInstance(systemLanguageProvider.get(), eventLoggerProvider.get(), generatorProvider.get(), languageUseCaseProvider.get(), preferencesManagerProvider.get());
  }

  public static HelloSceneBuilder_Factory create(
      Provider<SystemLanguageProvider> systemLanguageProvider,
      Provider<EventsLogger> eventLoggerProvider, Provider<SceneIdsGenerator> generatorProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new HelloSceneBuilder_Factory(systemLanguageProvider, eventLoggerProvider, generatorProvider, languageUseCaseProvider, preferencesManagerProvider);
  }

  /**
   * Builds from resolved values in the same five-argument order as the constructor, with no
   * providers involved.
   */
  public static HelloSceneBuilder newInstance(SystemLanguageProvider systemLanguageProvider,
      EventsLogger eventLogger, SceneIdsGenerator generator, LanguageUseCase languageUseCase,
      PreferencesManager preferencesManager) {
    return new HelloSceneBuilder(systemLanguageProvider, eventLogger, generator, languageUseCase, preferencesManager);
  }
}

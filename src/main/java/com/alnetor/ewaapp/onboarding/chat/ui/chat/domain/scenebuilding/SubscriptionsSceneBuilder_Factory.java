/*
 * Constructs SubscriptionsSceneBuilder for Dagger from four providers: an events logger, a
 * SceneIdsGenerator, a UserInteractor and localized resources. The constructor and create only
 * store them. get resolves all four and hands them to newInstance, which holds the one constructor
 * call.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionsSceneBuilder_Factory implements Factory<SubscriptionsSceneBuilder> {
  // Parameter order is logger, generator, user interactor, then l10n, in the constructor, create
  // and newInstance alike. Keep them aligned when adding a dependency; since all four types
  // differ, a mismatch fails to compile.
  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SceneIdsGenerator> generatorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  public SubscriptionsSceneBuilder_Factory(Provider<EventsLogger> eventsLoggerProvider,
      Provider<SceneIdsGenerator> generatorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.generatorProvider = generatorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public SubscriptionsSceneBuilder get() {
    // Providers are queried left to right on every call, so each call yields a new builder. A
    // failing provider stops construction before later ones are asked.
    return newInstance(eventsLoggerProvider.get(), generatorProvider.get(), userInteractorProvider.get(), l10nResourcesProvider.get());
  }

  public static SubscriptionsSceneBuilder_Factory create(
      Provider<EventsLogger> eventsLoggerProvider, Provider<SceneIdsGenerator> generatorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new SubscriptionsSceneBuilder_Factory(eventsLoggerProvider, generatorProvider, userInteractorProvider, l10nResourcesProvider);
  }

  public static SubscriptionsSceneBuilder newInstance(EventsLogger eventsLogger,
      SceneIdsGenerator generator, UserInteractor userInteractor,
      L10nResourcesProvider l10nResourcesProvider) {
    return new SubscriptionsSceneBuilder(eventsLogger, generator, userInteractor, l10nResourcesProvider);
  }
}

/*
 * Creates EmailSceneBuilder objects for Dagger from four providers: localized resources, events
 * logger, scene id generator and a SendEmailDelegate. Where AgeRangeSceneBuilder_Factory takes a
 * PreferencesManager as its fourth dependency, this factory takes the email delegate. get resolves
 * all four and calls newInstance.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailSceneBuilder_Factory implements Factory<EmailSceneBuilder> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SceneIdsGenerator> generatorProvider;

  private final Provider<SendEmailDelegate> sendEmailDelegateProvider;

  public EmailSceneBuilder_Factory(Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<SceneIdsGenerator> generatorProvider,
      Provider<SendEmailDelegate> sendEmailDelegateProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.generatorProvider = generatorProvider;
    this.sendEmailDelegateProvider = sendEmailDelegateProvider;
  }

  /**
   * Resolves the four providers in argument order on each call and returns a new builder. If any
   * provider's get throws, the exception propagates before the builder is constructed.
   */
  @Override
  public EmailSceneBuilder get() {
    return newInstance(l10nResourcesProvider.get(), eventsLoggerProvider.get(), generatorProvider.get(), sendEmailDelegateProvider.get());
  }

  public static EmailSceneBuilder_Factory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<SceneIdsGenerator> generatorProvider,
      Provider<SendEmailDelegate> sendEmailDelegateProvider) {
    return new EmailSceneBuilder_Factory(l10nResourcesProvider, eventsLoggerProvider, generatorProvider, sendEmailDelegateProvider);
  }

  /**
   * Constructs the builder from resolved values. The argument order must match the
   * EmailSceneBuilder constructor, because the values are passed straight through.
   */
  public static EmailSceneBuilder newInstance(L10nResourcesProvider l10nResourcesProvider,
      EventsLogger eventsLogger, SceneIdsGenerator generator, SendEmailDelegate sendEmailDelegate) {
    return new EmailSceneBuilder(l10nResourcesProvider, eventsLogger, generator, sendEmailDelegate);
  }
}

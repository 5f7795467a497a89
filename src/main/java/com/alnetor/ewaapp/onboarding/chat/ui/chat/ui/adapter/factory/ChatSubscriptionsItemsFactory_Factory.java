/*
 * Creates ChatSubscriptionsItemsFactory objects for Dagger from three providers: subscription
 * parameters, chat languages and localized resources. The providers are only resolved in get,
 * which passes the three values to newInstance in constructor order. The result is the dependency
 * that ChatItemsFactory_Factory resolves.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.factory;

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.languages.ChatLanguagesProvider;
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSubscriptionsItemsFactory_Factory implements Factory<ChatSubscriptionsItemsFactory> {
  private final Provider<SubscriptionsParamsProvider> subscriptionsParamsProvider;

  private final Provider<ChatLanguagesProvider> chatLanguagesProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  public ChatSubscriptionsItemsFactory_Factory(
      Provider<SubscriptionsParamsProvider> subscriptionsParamsProvider,
      Provider<ChatLanguagesProvider> chatLanguagesProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.subscriptionsParamsProvider = subscriptionsParamsProvider;
    this.chatLanguagesProvider = chatLanguagesProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  /**
   * Each call resolves all three providers and builds a new items factory. If any provider throws,
   * no instance is created.
   */
  @Override
  public ChatSubscriptionsItemsFactory get() {
    return newInstance(subscriptionsParamsProvider.get(), chatLanguagesProvider.get(), l10nResourcesProvider.get());
  }

  public static ChatSubscriptionsItemsFactory_Factory create(
      Provider<SubscriptionsParamsProvider> subscriptionsParamsProvider,
      Provider<ChatLanguagesProvider> chatLanguagesProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new ChatSubscriptionsItemsFactory_Factory(subscriptionsParamsProvider, chatLanguagesProvider, l10nResourcesProvider);
  }

  /**
   * Builds from resolved values. Subscription parameters, chat languages and localized resources
   * must come in this order, matching the constructor.
   */
  public static ChatSubscriptionsItemsFactory newInstance(
      SubscriptionsParamsProvider subscriptionsParamsProvider,
      ChatLanguagesProvider chatLanguagesProvider, L10nResourcesProvider l10nResourcesProvider) {
    return new ChatSubscriptionsItemsFactory(subscriptionsParamsProvider, chatLanguagesProvider, l10nResourcesProvider);
  }
}

/*
 * Creates ChatItemsFactory objects for Dagger from a single provider of
 * ChatSubscriptionsItemsFactory, which get resolves and passes to newInstance.
 * ChatSubscriptionsItemsFactory has its own Dagger factory in the same package, so depending on
 * how it is bound, each get here may also construct that dependency.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatItemsFactory_Factory implements Factory<ChatItemsFactory> {
  private final Provider<ChatSubscriptionsItemsFactory> chatSubscriptionsItemsFactoryProvider;

  public ChatItemsFactory_Factory(
      Provider<ChatSubscriptionsItemsFactory> chatSubscriptionsItemsFactoryProvider) {
    this.chatSubscriptionsItemsFactoryProvider = chatSubscriptionsItemsFactoryProvider;
  }

  @Override
  public ChatItemsFactory get() {
    return newInstance(chatSubscriptionsItemsFactoryProvider.get());
  }

  public static ChatItemsFactory_Factory create(
      Provider<ChatSubscriptionsItemsFactory> chatSubscriptionsItemsFactoryProvider) {
    return new ChatItemsFactory_Factory(chatSubscriptionsItemsFactoryProvider);
  }

  public static ChatItemsFactory newInstance(
      ChatSubscriptionsItemsFactory chatSubscriptionsItemsFactory) {
    return new ChatItemsFactory(chatSubscriptionsItemsFactory);
  }
}

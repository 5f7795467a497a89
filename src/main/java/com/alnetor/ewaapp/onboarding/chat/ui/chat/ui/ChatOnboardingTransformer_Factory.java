/*
 * Supplies ChatOnboardingTransformer to Dagger from providers of a ChatItemsFactory and a
 * SubscriptionsParamsProvider. get resolves both, items factory first, and passes them to
 * newInstance, which calls the transformer's constructor. create and the constructor only keep the
 * providers.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui;

import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.factory.ChatItemsFactory;
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ChatOnboardingTransformer_Factory implements Factory<ChatOnboardingTransformer> {
  private final Provider<ChatItemsFactory> chatItemsFactoryProvider;

  /**
   * Holds a Provider of SubscriptionsParamsProvider, not the params source itself, so get must
   * unwrap it before use.
   */
  private final Provider<SubscriptionsParamsProvider> subscriptionsParamsProvider;

  public ChatOnboardingTransformer_Factory(Provider<ChatItemsFactory> chatItemsFactoryProvider,
      Provider<SubscriptionsParamsProvider> subscriptionsParamsProvider) {
    this.chatItemsFactoryProvider = chatItemsFactoryProvider;
    this.subscriptionsParamsProvider = subscriptionsParamsProvider;
  }

  @Override
  public ChatOnboardingTransformer get() {
    // No instance is cached here, so each call builds a new transformer with freshly requested
    // dependencies.
    return newInstance(chatItemsFactoryProvider.get(), subscriptionsParamsProvider.get());
  }

  public static ChatOnboardingTransformer_Factory create(
      Provider<ChatItemsFactory> chatItemsFactoryProvider,
      Provider<SubscriptionsParamsProvider> subscriptionsParamsProvider) {
    return new ChatOnboardingTransformer_Factory(chatItemsFactoryProvider, subscriptionsParamsProvider);
  }

  public static ChatOnboardingTransformer newInstance(ChatItemsFactory chatItemsFactory,
      SubscriptionsParamsProvider subscriptionsParamsProvider) {
    return new ChatOnboardingTransformer(chatItemsFactory, subscriptionsParamsProvider);
  }
}

/*
 * Builds SubscriptionsParamsProviderImpl objects from a ChatLanguagesProvider and the remote
 * config use case. get resolves both, languages first, and passes them to newInstance, which calls
 * the constructor.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment;

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.languages.ChatLanguagesProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsParamsProviderImpl_Factory implements Factory<SubscriptionsParamsProviderImpl> {
  private final Provider<ChatLanguagesProvider> chatLanguagesProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public SubscriptionsParamsProviderImpl_Factory(
      Provider<ChatLanguagesProvider> chatLanguagesProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.chatLanguagesProvider = chatLanguagesProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  /**
   * A new params provider is made on each call, and both providers are resolved again each time.
   */
  @Override
  public SubscriptionsParamsProviderImpl get() {
    return newInstance(chatLanguagesProvider.get(), remoteConfigUseCaseProvider.get());
  }

  public static SubscriptionsParamsProviderImpl_Factory create(
      Provider<ChatLanguagesProvider> chatLanguagesProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new SubscriptionsParamsProviderImpl_Factory(chatLanguagesProvider, remoteConfigUseCaseProvider);
  }

  /**
   * For callers that already hold both dependencies. The argument order follows the constructor,
   * languages before remote config.
   */
  public static SubscriptionsParamsProviderImpl newInstance(
      ChatLanguagesProvider chatLanguagesProvider, RemoteConfigUseCase remoteConfigUseCase) {
    return new SubscriptionsParamsProviderImpl(chatLanguagesProvider, remoteConfigUseCase);
  }
}

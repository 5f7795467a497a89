/*
 * Supplies the FlowRouter of the chat onboarding Cicerone through
 * ChatOnboardingContainerModule.provideRouter, using the Cicerone from its provider.
 */
package com.alnetor.ewaapp.onboarding.chat.di;

import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatOnboardingContainerModule_ProvideRouterFactory implements Factory<FlowRouter> {
  private final Provider<Cicerone<FlowRouter>> ciceroneProvider;

  public ChatOnboardingContainerModule_ProvideRouterFactory(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * Commands sent to this router reach the navigator set on the NavigatorHolder of the same
   * Cicerone, so both should come from one Cicerone instance.
   */
  @Override
  public FlowRouter get() {
    return provideRouter(ciceroneProvider.get());
  }

  public static ChatOnboardingContainerModule_ProvideRouterFactory create(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    return new ChatOnboardingContainerModule_ProvideRouterFactory(ciceroneProvider);
  }

  /**
   * A null from the module raises a NullPointerException.
   */
  public static FlowRouter provideRouter(Cicerone<FlowRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(ChatOnboardingContainerModule.provideRouter(cicerone));
  }
}

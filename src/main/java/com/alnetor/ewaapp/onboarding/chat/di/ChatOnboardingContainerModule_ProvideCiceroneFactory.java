/*
 * Supplies the Cicerone that holds a FlowRouter, built by
 * ChatOnboardingContainerModule.provideCicerone from the EwaRouter its provider returns. No
 * instance is kept here; each get asks the provider and the module again.
 */
package com.alnetor.ewaapp.onboarding.chat.di;

import com.alnetor.navigation.EwaRouter;
import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatOnboardingContainerModule_ProvideCiceroneFactory implements Factory<Cicerone<FlowRouter>> {
  private final Provider<EwaRouter> routerProvider;

  public ChatOnboardingContainerModule_ProvideCiceroneFactory(Provider<EwaRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public Cicerone<FlowRouter> get() {
    return provideCicerone(routerProvider.get());
  }

  public static ChatOnboardingContainerModule_ProvideCiceroneFactory create(
      Provider<EwaRouter> routerProvider) {
    return new ChatOnboardingContainerModule_ProvideCiceroneFactory(routerProvider);
  }

  /**
   * Fails with a NullPointerException if the module returns null instead of a Cicerone.
   */
  public static Cicerone<FlowRouter> provideCicerone(EwaRouter router) {
    return Preconditions.checkNotNullFromProvides(ChatOnboardingContainerModule.provideCicerone(router));
  }
}

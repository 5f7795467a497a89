/*
 * Supplies the chat fragment builder by passing the container component from its provider to
 * ChatOnboardingContainerModule.provideChatBuilder. get resolves the component on each call and
 * delegates to the static provideChatBuilder.
 */
package com.alnetor.ewaapp.onboarding.chat.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatOnboardingContainerModule_ProvideChatBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<ChatOnboardingContainerComponent> componentProvider;

  public ChatOnboardingContainerModule_ProvideChatBuilderFactory(
      Provider<ChatOnboardingContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideChatBuilder(componentProvider.get());
  }

  public static ChatOnboardingContainerModule_ProvideChatBuilderFactory create(
      Provider<ChatOnboardingContainerComponent> componentProvider) {
    return new ChatOnboardingContainerModule_ProvideChatBuilderFactory(componentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null builder does not reach consumers through this path.
   */
  public static FragmentBuilder<?> provideChatBuilder(ChatOnboardingContainerComponent component) {
    return Preconditions.checkNotNullFromProvides(ChatOnboardingContainerModule.provideChatBuilder(component));
  }
}

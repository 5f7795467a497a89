/*
 * Supplies the welcome blue fragment builder through
 * ChatOnboardingContainerModule.provideWelcomeBlueBuilder, using the container component from its
 * provider.
 */
package com.alnetor.ewaapp.onboarding.chat.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatOnboardingContainerModule_ProvideWelcomeBlueBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<ChatOnboardingContainerComponent> componentProvider;

  public ChatOnboardingContainerModule_ProvideWelcomeBlueBuilderFactory(
      Provider<ChatOnboardingContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  /**
   * The component is resolved on each call and then passed on. The result is typed
   * FragmentBuilder<?>, so callers cannot see which fragment type it builds.
   */
  @Override
  public FragmentBuilder<?> get() {
    return provideWelcomeBlueBuilder(componentProvider.get());
  }

  public static ChatOnboardingContainerModule_ProvideWelcomeBlueBuilderFactory create(
      Provider<ChatOnboardingContainerComponent> componentProvider) {
    return new ChatOnboardingContainerModule_ProvideWelcomeBlueBuilderFactory(componentProvider);
  }

  /**
   * Throws a NullPointerException when the module returns null, so a null builder is not passed
   * on.
   */
  public static FragmentBuilder<?> provideWelcomeBlueBuilder(
      ChatOnboardingContainerComponent component) {
    return Preconditions.checkNotNullFromProvides(ChatOnboardingContainerModule.provideWelcomeBlueBuilder(component));
  }
}

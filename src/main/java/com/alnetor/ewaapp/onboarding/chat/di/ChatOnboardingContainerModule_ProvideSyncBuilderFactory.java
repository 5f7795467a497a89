/*
 * Supplies the sync fragment builder through ChatOnboardingContainerModule.provideSyncBuilder,
 * using the container component from its provider.
 */
package com.alnetor.ewaapp.onboarding.chat.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatOnboardingContainerModule_ProvideSyncBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<ChatOnboardingContainerComponent> componentProvider;

  public ChatOnboardingContainerModule_ProvideSyncBuilderFactory(
      Provider<ChatOnboardingContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  /**
   * The component is resolved on each call and then passed on. The result is typed
   * FragmentBuilder<?>, so callers cannot see which fragment type it builds.
   */
  @Override
  public FragmentBuilder<?> get() {
    return provideSyncBuilder(componentProvider.get());
  }

  public static ChatOnboardingContainerModule_ProvideSyncBuilderFactory create(
      Provider<ChatOnboardingContainerComponent> componentProvider) {
    return new ChatOnboardingContainerModule_ProvideSyncBuilderFactory(componentProvider);
  }

  /**
   * Throws a NullPointerException when the module returns null.
   */
  public static FragmentBuilder<?> provideSyncBuilder(ChatOnboardingContainerComponent component) {
    return Preconditions.checkNotNullFromProvides(ChatOnboardingContainerModule.provideSyncBuilder(component));
  }
}

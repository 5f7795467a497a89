/*
 * Sets two fields on a ChatOnboardingSyncFragment: the bindings provider, which is stored
 * unresolved, and an OnboardingCoordinator, which is resolved during injection. Keeping the
 * bindings as a Provider means injection creates no bindings object, and the fragment resolves it
 * later. Both setters are static, direct field writes and can be used without an injector
 * instance.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.sync;

import com.alnetor.ewaapp.onboarding.OnboardingCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatOnboardingSyncFragment_MembersInjector implements MembersInjector<ChatOnboardingSyncFragment> {
  private final Provider<ChatOnboardingSyncBindings> bindingsProvider;

  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  public ChatOnboardingSyncFragment_MembersInjector(
      Provider<ChatOnboardingSyncBindings> bindingsProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider) {
    this.bindingsProvider = bindingsProvider;
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
  }

  public static MembersInjector<ChatOnboardingSyncFragment> create(
      Provider<ChatOnboardingSyncBindings> bindingsProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider) {
    return new ChatOnboardingSyncFragment_MembersInjector(bindingsProvider, onboardingCoordinatorProvider);
  }

  /**
   * The bindings provider is stored first, and the coordinator is resolved after it. If resolving
   * the coordinator throws, the bindings provider is already set.
   */
  @Override
  public void injectMembers(ChatOnboardingSyncFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
    injectOnboardingCoordinator(instance, onboardingCoordinatorProvider.get());
  }

  public static void injectBindingsProvider(ChatOnboardingSyncFragment instance,
      Provider<ChatOnboardingSyncBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectOnboardingCoordinator(ChatOnboardingSyncFragment instance,
      OnboardingCoordinator onboardingCoordinator) {
    instance.onboardingCoordinator = onboardingCoordinator;
  }
}

/*
 * Fills the two injectable fields of ChatOnboardingFragment. The coordinator is resolved at
 * injection time, while the bindings are handed over as an unresolved Provider. The fragment
 * therefore decides when ChatOnboardingBindings is built and obtains it later through that
 * provider.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui;

import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatOnboardingFragment_MembersInjector implements MembersInjector<ChatOnboardingFragment> {
  private final Provider<ChatOnboardingCoordinator> chatOnboardingCoordinatorProvider;

  private final Provider<ChatOnboardingBindings> bindingsProvider;

  public ChatOnboardingFragment_MembersInjector(
      Provider<ChatOnboardingCoordinator> chatOnboardingCoordinatorProvider,
      Provider<ChatOnboardingBindings> bindingsProvider) {
    this.chatOnboardingCoordinatorProvider = chatOnboardingCoordinatorProvider;
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<ChatOnboardingFragment> create(
      Provider<ChatOnboardingCoordinator> chatOnboardingCoordinatorProvider,
      Provider<ChatOnboardingBindings> bindingsProvider) {
    return new ChatOnboardingFragment_MembersInjector(chatOnboardingCoordinatorProvider, bindingsProvider);
  }

  @Override
  public void injectMembers(ChatOnboardingFragment instance) {
    injectChatOnboardingCoordinator(instance, chatOnboardingCoordinatorProvider.get());
    // Passing the provider rather than calling get here defers building the bindings and their
    // nine dependencies until the fragment asks for them.
    injectBindingsProvider(instance, bindingsProvider);
  }

  public static void injectChatOnboardingCoordinator(ChatOnboardingFragment instance,
      ChatOnboardingCoordinator chatOnboardingCoordinator) {
    // Fields are written directly, so they must stay visible to this class in the same package;
    // making them private breaks injection.
    instance.chatOnboardingCoordinator = chatOnboardingCoordinator;
  }

  public static void injectBindingsProvider(ChatOnboardingFragment instance,
      Provider<ChatOnboardingBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }
}

/*
 * Fills the dependency fields of a ChatOnboardingContainerFragment that already exists: router,
 * navigator holder, fragment factory, coordinator and a bindings provider. injectMembers resolves
 * the first four providers and writes their values, but stores the bindings provider itself, so
 * the fragment decides when and how often to obtain bindings. Each inject method is a static field
 * assignment, which requires the fragment's fields to be visible from this package.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.container;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatOnboardingContainerFragment_MembersInjector implements MembersInjector<ChatOnboardingContainerFragment> {
  private final Provider<FlowRouter> routerProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  private final Provider<ChatOnboardingCoordinator> coordinatorProvider;

  private final Provider<ChatOnboardingContainerBindings> bindingsProvider;

  public ChatOnboardingContainerFragment_MembersInjector(Provider<FlowRouter> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<ChatOnboardingCoordinator> coordinatorProvider,
      Provider<ChatOnboardingContainerBindings> bindingsProvider) {
    this.routerProvider = routerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<ChatOnboardingContainerFragment> create(
      Provider<FlowRouter> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<ChatOnboardingCoordinator> coordinatorProvider,
      Provider<ChatOnboardingContainerBindings> bindingsProvider) {
    return new ChatOnboardingContainerFragment_MembersInjector(routerProvider, navigatorHolderProvider, fragmentFactoryProvider, coordinatorProvider, bindingsProvider);
  }

  /**
   * Assignments run in a fixed order, from router to bindings. If a provider throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(ChatOnboardingContainerFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
    // Unlike the four lines above, the Provider is passed through unresolved, so no bindings
    // object is created during injection.
    injectBindingsProvider(instance, bindingsProvider);
  }

  public static void injectRouter(ChatOnboardingContainerFragment instance, FlowRouter router) {
    instance.router = router;
  }

  public static void injectNavigatorHolder(ChatOnboardingContainerFragment instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectFragmentFactory(ChatOnboardingContainerFragment instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectCoordinator(ChatOnboardingContainerFragment instance,
      ChatOnboardingCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  /**
   * Accepts the Provider rather than a ChatOnboardingContainerBindings, so code that injects by
   * hand must supply a provider too.
   */
  public static void injectBindingsProvider(ChatOnboardingContainerFragment instance,
      Provider<ChatOnboardingContainerBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }
}

/*
 * Fills the injected fields of LibraryMainContainerFragment once the fragment already exists.
 * injectMembers sets seven fields in a fixed order, and each field also has a static inject method
 * that assigns it on its own. The bindings field gets the Provider itself rather than an instance,
 * while the other six are resolved at injection time. All fields are assigned directly, so they
 * have to stay reachable from this package.
 */
package com.alnetor.library.ui.container;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.library.ui.container.feature.BookChooserFeature;
import com.alnetor.library.utils.SubscriptionContract;
import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryMainContainerFragment_MembersInjector implements MembersInjector<LibraryMainContainerFragment> {
  private final Provider<LibraryMainContainerBindings> bindingsProvider;

  private final Provider<FlowRouter> routerProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<LibraryCoordinator> coordinatorProvider;

  private final Provider<SubscriptionContract> subscriptionContractProvider;

  private final Provider<BookChooserFeature> bookChooserFeatureProvider;

  public LibraryMainContainerFragment_MembersInjector(
      Provider<LibraryMainContainerBindings> bindingsProvider, Provider<FlowRouter> routerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<LibraryCoordinator> coordinatorProvider,
      Provider<SubscriptionContract> subscriptionContractProvider,
      Provider<BookChooserFeature> bookChooserFeatureProvider) {
    this.bindingsProvider = bindingsProvider;
    this.routerProvider = routerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.subscriptionContractProvider = subscriptionContractProvider;
    this.bookChooserFeatureProvider = bookChooserFeatureProvider;
  }

  public static MembersInjector<LibraryMainContainerFragment> create(
      Provider<LibraryMainContainerBindings> bindingsProvider, Provider<FlowRouter> routerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<LibraryCoordinator> coordinatorProvider,
      Provider<SubscriptionContract> subscriptionContractProvider,
      Provider<BookChooserFeature> bookChooserFeatureProvider) {
    return new LibraryMainContainerFragment_MembersInjector(bindingsProvider, routerProvider, fragmentFactoryProvider, navigatorHolderProvider, coordinatorProvider, subscriptionContractProvider, bookChooserFeatureProvider);
  }

  @Override
  public void injectMembers(LibraryMainContainerFragment instance) {
    // Passing the provider defers creating LibraryMainContainerBindings, so none of its nine
    // dependencies are resolved by this line.
    injectBindingsProvider(instance, bindingsProvider);
    // The remaining fields are resolved in the order listed; if a provider throws, injection stops
    // and the fields after it stay unset.
    injectRouter(instance, routerProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
    injectSubscriptionContract(instance, subscriptionContractProvider.get());
    // bookChooserFeature is also a constructor argument of LibraryMainContainerBindings; whether
    // the fragment and the bindings hold the same instance depends on the scope of its binding.
    injectBookChooserFeature(instance, bookChooserFeatureProvider.get());
  }

  /**
   * Each static setter assigns one field directly, with no null check.
   */
  public static void injectBindingsProvider(LibraryMainContainerFragment instance,
      Provider<LibraryMainContainerBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }

  /**
   * The router is resolved once, at injection, and kept for the fragment's lifetime.
   */
  public static void injectRouter(LibraryMainContainerFragment instance, FlowRouter router) {
    instance.router = router;
  }

  public static void injectFragmentFactory(LibraryMainContainerFragment instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectNavigatorHolder(LibraryMainContainerFragment instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectCoordinator(LibraryMainContainerFragment instance,
      LibraryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectSubscriptionContract(LibraryMainContainerFragment instance,
      SubscriptionContract subscriptionContract) {
    instance.subscriptionContract = subscriptionContract;
  }

  public static void injectBookChooserFeature(LibraryMainContainerFragment instance,
      BookChooserFeature bookChooserFeature) {
    instance.bookChooserFeature = bookChooserFeature;
  }
}
